/*
 * Stand-in for the APK expansion zip library's APKExpansionSupport, which no package registry
 * serves. It finds the expansion files where Google Play puts them, in
 * <shared storage>/Android/obb/<package>/ as main.<version>.<package>.obb and
 * patch.<version>.<package>.obb.
 */
package com.android.vending.expansion.zipfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {

	/**
	 * Opens the main and patch expansion files of these versions, whichever exist; the patch's
	 * entries win over the main file's. Returns null when neither exists.
	 */
	public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion)
			throws IOException {
		String packageName = ctx.getPackageName();
		File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
		File main = new File(obbDir, "main." + mainVersion + "." + packageName + ".obb");
		File patch = new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb");
		ZipResourceFile resourceFile = null;
		// Unlike the library, which skips versions of 0 or less and unmounted storage, this stub
		// checks only that each file exists.
		for (File file : new File[] { main, patch }) {
			if (file.isFile()) {
				if (resourceFile == null) {
					resourceFile = new ZipResourceFile(file.getPath());
				} else {
					resourceFile.addPatchFile(file.getPath());
				}
			}
		}
		return resourceFile;
	}
}
