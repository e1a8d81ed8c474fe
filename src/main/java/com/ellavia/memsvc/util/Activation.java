package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * The activation data a user gives to activate an account.
 * The invitation manager's remote interface passes it by value; it has no members yet.
 */
public class Activation implements Serializable {

    private static final long serialVersionUID = 3082647684176028359L;
}
