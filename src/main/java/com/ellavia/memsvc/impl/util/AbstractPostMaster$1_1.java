/*
 * Empty class used as the type of a SendMailThread constructor parameter, which receives null.
 */
package com.ellavia.memsvc.impl.util;

class AbstractPostMaster$1_1 {}
