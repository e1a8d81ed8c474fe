/*
 * Implements Encrypt by returning the result of MD5.encrypt applied to the password argument.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.impl.util.MD5;
import com.bravoria.memsvc.Encrypt;

public class MD5Encrypter implements Encrypt {

	/* (non-Javadoc)
	 * @see com.bravoria.memsvc.Encrypt#encrypt(java.lang.String, java.lang.String)
	 */
	public String encrypt(String loginName, String password) {
		return MD5.encrypt(password);
	}
}
