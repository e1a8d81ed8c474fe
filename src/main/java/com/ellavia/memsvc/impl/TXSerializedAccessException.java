/*
 * Declares a CataSecurityException subtype that adds no members.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataSecurityException;

public class TXSerializedAccessException extends CataSecurityException {
}
