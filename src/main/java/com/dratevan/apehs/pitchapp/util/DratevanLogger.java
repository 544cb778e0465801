/*
 * Static wrappers over android.util.Log that write at error, verbose, debug, info or warning level
 * only while the shared showlog flag is true. The flag starts false, so nothing is logged until
 * showLogs(true) is called.
 */
package com.dratevan.apehs.pitchapp.util;

import android.util.Log;

public class DratevanLogger
{

	public static boolean showlog = false;

	public static void showErrorLog(String tag, String message)
	{
		if (showlog)
		{
			Log.e(tag, message);
		}
	}

	public static void showVerboesLog(String tag, String message)
	{
		if (showlog)
		{
			Log.v(tag, message);
		}
	}

	public static void showDebugLog(String tag, String message)
	{
		if (showlog)
		{
			Log.d(tag, message);
		}
	}

	public static void showInfoLog(String tag, String message)
	{
		if (showlog)
		{
			Log.i(tag, message);
		}
	}

	public static void showWarningLog(String tag, String message)
	{
		if (showlog)
		{
			Log.w(tag, message);
		}
	}

	public static void showLogs(boolean show)
	{
		showlog = show;
	}
}
