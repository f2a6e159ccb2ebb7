/*
 * Logs a message and throwable at SEVERE level on the com.cyrovan java.util.logging logger.
 */
package com.cyrovan.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {
	public static void error(String msg, Throwable e) {
		Logger.getLogger("com.cyrovan").log(Level.SEVERE, msg, e);
	}
}
