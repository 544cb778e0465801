/*
 * Offers only a decode method, which throws an IOException whatever its arguments, so no call ever
 * returns bytes.
 */
package com.dratevan.apehs.pitchapp.util;

import java.io.IOException;

/**
 * The decoder that Utility.decriptFiles calls for the expansion file's "encrypted" entries. Those
 * entries hide the app's own resources, and by the project's rule they are not revealed here: every
 * call is refused with an IOException, which decriptFiles reports.
 */
public class Base64 {

	public static byte[] decode(String source, int offset, int length) throws IOException {
		throw new IOException("The expansion file's encrypted entries are not decoded in this build");
	}
}
