package com.ellavia.memsvc.impl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Properties;

import org.junit.Test;

/**
 * The admin shell passes its command properties as "k=v,k=v"; the startup code loads
 * cata-sec.properties through Misc and must learn when it is missing.
 */
public class MiscTest {

	@Test
	public void parsesCommaSeparatedPairs() {
		Properties p = Misc.parseProperties("cmd=set,name=logLevel,value=2");
		assertEquals(3, p.size());
		assertEquals("set", p.getProperty("cmd"));
		assertEquals("logLevel", p.getProperty("name"));
		assertEquals("2", p.getProperty("value"));

		p = Misc.parseProperties(" q = a=b , ,flag,empty=");
		assertEquals(3, p.size());
		assertEquals("a=b", p.getProperty("q"));
		assertEquals("", p.getProperty("flag"));
		assertEquals("", p.getProperty("empty"));

		assertEquals(0, Misc.parseProperties(null).size());
	}

	@Test
	public void missingStreamIsAnIOException() {
		try {
			Misc.loadProperties((java.io.InputStream) null);
			fail("no IOException");
		} catch (IOException expected) {
		}
		assertEquals(0, Misc.loadProperties("/memsvc/no-such-file.properties").size());
	}
}
