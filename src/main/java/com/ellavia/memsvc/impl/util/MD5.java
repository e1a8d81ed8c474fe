package com.ellavia.memsvc.impl.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a string, written as 32 lower-case hex digits.
 * The string is digested as its UTF-8 bytes. This text is what the passwd columns hold,
 * so {@link #encrypt} and {@link #asHex} must always give the same result.
 */
public class MD5 {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private byte[] digest;

	/**
	 * @param	s	the string to digest
	 */
	public MD5(String s) {
		try {
			digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not available: " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException("UTF-8 is not available: " + e.getMessage());
		}
	}

	/**
	 * @return	the digest as 32 lower-case hex digits
	 */
	public String asHex() {
		StringBuffer buf = new StringBuffer(digest.length * 2);
		for (int i = 0; i < digest.length; i++) {
			buf.append(HEX_DIGITS[(digest[i] >> 4) & 0x0f]);
			buf.append(HEX_DIGITS[digest[i] & 0x0f]);
		}
		return buf.toString();
	}

	/**
	 * @param	s	the string to digest
	 * @return	the same text as <code>new MD5(s).asHex()</code>
	 */
	public static String encrypt(String s) {
		return new MD5(s).asHex();
	}
}
