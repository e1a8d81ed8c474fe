package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * An invitation to register, as given when a user registers against it.
 * The invitation manager's remote interface passes it by value; it has no members yet.
 */
public class Invitation implements Serializable {

    private static final long serialVersionUID = 446836276506034572L;
}
