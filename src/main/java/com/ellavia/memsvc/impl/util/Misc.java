package com.ellavia.memsvc.impl.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Loading and parsing of properties.
 */
public class Misc {

	/**
	 * Loads a properties resource from the classpath.
	 * A resource that is missing or unreadable gives an empty Properties, and the problem is
	 * printed on System.err, so callers can always look keys up.
	 *
	 * @param	resourceName	absolute resource name, e.g. "/memsvc/sql/oracle.properties"
	 * @return	the properties read, never null
	 */
	public static Properties loadProperties(String resourceName) {
		InputStream in = Misc.class.getResourceAsStream(resourceName);
		if (in == null) {
			System.err.println("Misc: could not find " + resourceName + " in CLASSPATH");
			return new Properties();
		}
		try {
			return loadProperties(in);
		} catch (IOException e) {
			System.err.println("Misc: could not read " + resourceName + ": " + e);
			return new Properties();
		}
	}

	/**
	 * Loads properties from a stream and closes the stream.
	 *
	 * @param	in	the stream; null stands for a resource that was not found
	 * @return	the properties read
	 * @exception	IOException	if the stream is null or cannot be read
	 */
	public static Properties loadProperties(InputStream in) throws IOException {
		if (in == null) {
			throw new FileNotFoundException("properties resource not found");
		}
		Properties props = new Properties();
		try {
			props.load(in);
		} finally {
			try { in.close(); } catch (IOException ignore) {}
		}
		return props;
	}

	/**
	 * Parses properties written as "name=value" pairs separated by commas, e.g.
	 * "cmd=set,name=logLevel,value=2".
	 * Names and values are trimmed, a value may contain '=' after the first one, a pair
	 * without '=' gives the name an empty value, and empty pairs are skipped.
	 *
	 * @param	s	the pairs; null gives an empty result
	 * @return	the properties, never null
	 */
	public static Properties parseProperties(String s) {
		Properties props = new Properties();
		if (s == null) {
			return props;
		}
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String pair = st.nextToken().trim();
			if (pair.length() == 0) {
				continue;
			}
			int i = pair.indexOf('=');
			if (i < 0) {
				props.put(pair, "");
			} else {
				props.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
			}
		}
		return props;
	}
}
