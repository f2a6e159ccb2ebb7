/*
 * Reads one key from a classpath properties file, loading the file again on every call.
 */
package com.cyrovan.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
	public static String getValue(String fileName, String key) {
		Properties props = new Properties();
		try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(fileName)) {
			// A missing resource leaves props empty, so the lookup returns null. A read error is
			// logged under the file name and the lookup still runs.
			if (in != null) {
				props.load(in);
			}
		} catch (IOException e) {
			Log.error(fileName, e);
		}
		return props.getProperty(key);
	}
}
