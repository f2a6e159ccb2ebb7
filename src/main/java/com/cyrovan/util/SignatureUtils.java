/*
 * Builds an MD5 signature: non-empty params sorted by key are joined as k=v&, then key= and the
 * key are appended, and the hex digest is upper-cased.
 */
package com.cyrovan.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.DigestUtils;

public class SignatureUtils {
	public static String signature(Map<String, String> params, String key) {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts keys in natural String order, so the result does not depend on the
		// caller's map order.
		for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
			// Null and empty values are dropped: {b=2, a=1, c=""} with key K hashes
			// "a=1&b=2&key=K".
			if (StringUtils.isNotEmpty(param.getValue())) {
				sb.append(param.getKey()).append('=').append(param.getValue()).append('&');
			}
		}
		sb.append("key=").append(key);
		return DigestUtils.md5DigestAsHex(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
	}
}
