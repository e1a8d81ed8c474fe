package com.ellavia.memsvc.impl.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Stored passwords are MD5 digests in lower-case hex of the UTF-8 bytes; both ways of
 * computing them must give the same text.
 */
public class MD5Test {

	@Test
	public void knownDigests() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.encrypt(""));
		assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", MD5.encrypt("password"));
		assertEquals("21232f297a57a5a743894a0e4a801fc3", new MD5("admin").asHex());
		assertEquals("92d4347b33b107e79914a95d3ee6172f", new MD5("m\u00fcller").asHex());
		assertEquals(MD5.encrypt("m\u00fcller"), new MD5("m\u00fcller").asHex());
	}
}
