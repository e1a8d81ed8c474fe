package com.bravoria.memsvc;

/**
 * Turns a clear-text password into the form stored in the passwd columns and compared at
 * login. The class is chosen by <code>memsvc.encryption.class</code> in cata-sec.properties
 * (default {@link com.ellavia.memsvc.impl.MD5Encrypter}) and needs a public no-argument
 * constructor.
 */
public interface Encrypt {

    /**
     * @param loginName the login of the user whose password it is
     * @param password the clear-text password
     * @return the stored form of the password
     */
    String encrypt(String loginName, String password);
}
