/*
 * Stand-in for the APK expansion zip library's ZipResourceFile, which no package registry serves.
 * A working replacement over java.util.zip: it lists the entries of one or more zip files and
 * opens any of them by name.
 */
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {

	/** One entry of an expansion file; mFileName is its path inside the zip. */
	public static final class ZipEntryRO {
		public final String mFileName;
		final ZipFile mZipFile;
		final ZipEntry mEntry;

		ZipEntryRO(ZipFile zipFile, ZipEntry entry) {
			mZipFile = zipFile;
			mEntry = entry;
			mFileName = entry.getName();
		}
	}

	private final LinkedHashMap<String, ZipEntryRO> mEntries = new LinkedHashMap<String, ZipEntryRO>();

	public ZipResourceFile(String zipFileName) throws IOException {
		addPatchFile(zipFileName);
	}

	/** Adds a zip file whose entries replace those of the same name already read. */
	void addPatchFile(String zipFileName) throws IOException {
		ZipFile zipFile = new ZipFile(zipFileName);
		java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			if (!entry.isDirectory()) {
				mEntries.put(entry.getName(), new ZipEntryRO(zipFile, entry));
			}
		}
	}

	public ZipEntryRO[] getAllEntries() {
		return mEntries.values().toArray(new ZipEntryRO[mEntries.size()]);
	}

	/** The entry's contents, or null when no file holds an entry of that name. */
	public InputStream getInputStream(String assetPath) throws IOException {
		ZipEntryRO entry = mEntries.get(assetPath);
		return entry == null ? null : entry.mZipFile.getInputStream(entry.mEntry);
	}
}
