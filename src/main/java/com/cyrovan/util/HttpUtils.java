/*
 * Sends a string body by HTTP POST as UTF-8 and returns the response body decoded as UTF-8,
 * opening a new connection on each call.
 */
package com.cyrovan.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;

public class HttpUtils {
	public static String post(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// For a 4xx or 5xx status getInputStream throws an IOException, so such replies surface as
		// exceptions, not returned text.
		try (InputStream in = conn.getInputStream()) {
			return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
		}
	}
}
