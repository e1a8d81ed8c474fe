package com.ellavia.memsvc.impl.util;

import java.io.IOException;
import java.net.URL;
import java.util.Properties;

/**
 * HTTP requests whose answer is wanted as text, as the Docent session code parses it.
 * The text is the whole response: the status line, the header lines (so a redirect's Location
 * and the Set-Cookie headers are part of it), an empty line and the body.
 * Redirects are not followed. The transport is {@link com.bravoria.memsvc.util.HttpUtil}.
 */
public class HttpUtil {

	/**
	 * POSTs form parameters to a URL, with no timeout.
	 */
	public static String doPost(String url, Properties formParams) throws IOException {
		return doPost(url, null, formParams);
	}

	/**
	 * POSTs form parameters to a URL, with no timeout.
	 *
	 * @param	url	the full URL
	 * @param	headers	request headers to send, e.g. Cookie; may be null
	 * @param	formParams	the form parameters
	 * @return	the response as text
	 */
	public static String doPost(String url, Properties headers, Properties formParams) throws IOException {
		return com.bravoria.memsvc.util.HttpUtil.doPost(new URL(url), 0, headers, formParams).toString();
	}

	/**
	 * POSTs form parameters to http://host:port/path.
	 *
	 * @param	timeout	connect and read timeout in milliseconds; 0 waits for ever
	 * @param	headers	request headers to send; may be null
	 * @return	the response as text
	 */
	public static String doPost(String host, int port, String path, int timeout,
			Properties headers, Properties formParams) throws IOException {
		return com.bravoria.memsvc.util.HttpUtil.doPost(host, port, path, timeout, headers, formParams).toString();
	}

	/**
	 * GETs http://host:port/pathAndQuery.
	 *
	 * @param	timeout	connect and read timeout in milliseconds; 0 waits for ever
	 * @param	headers	request headers to send; may be null
	 * @return	the response as text
	 */
	public static String doGet(String host, int port, String pathAndQuery, int timeout,
			Properties headers) throws IOException {
		String path = (pathAndQuery == null || pathAndQuery.length() == 0) ? "/"
			: (pathAndQuery.charAt(0) == '/' ? pathAndQuery : "/" + pathAndQuery);
		return com.bravoria.memsvc.util.HttpUtil.doGet(new URL("http", host, port, path), timeout, headers).toString();
	}
}
