/*
 * Reads and writes whole files as byte arrays inside a per-user folder on external storage. The
 * constructor builds the folder path once from the external storage root and AppConstants.userId,
 * creating the folder if it is absent. Each method appends the given file name directly to that
 * path. I/O errors are printed and swallowed rather than thrown, so a failed write is silent and a
 * failed read returns null.
 */
package com.lanvatia.lib;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class ExternalFileStore implements FileStore {

	private String directory = "";

	public ExternalFileStore() {
		final String externalRoot =
			Environment.getExternalStorageDirectory().getPath();
		// The trailing separator lets file names be appended directly; a root of /sdcard and
		// userId 42 gives /sdcard/42/.
		directory = externalRoot + File.separator + AppConstants.userId + File.separator;

		final File dirObject = new File(directory);
		// mkdirs also creates any missing parent folders on the way.
		if (!dirObject.exists())
			dirObject.mkdirs(); //create
	} //end constructor

	@Override
	public final boolean fileExists(String fileName) {
		final File file = new File(directory + fileName);
		return file.exists();
	} //end method

	@Override
	public final void writeFile(String fileName, byte[] fileContent) {
		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(directory + fileName);
			fos.write(fileContent);
			fos.close();

		} //end try
		catch (Exception e) { e.printStackTrace(); }
		finally { try { if (fos != null) fos.close(); } catch (Exception e) { e.printStackTrace(); } }
	} //end method

	@Override
	public final byte[] readFile(String fileName) {
		FileInputStream fis = null;
		byte[] fileContent = null;
		try {

			fis = new FileInputStream(directory + fileName);

			fileContent = new byte[fis.available()];
			fis.read(fileContent);

			fis.close();
		} //end try
		catch (Exception e) { e.printStackTrace(); fileContent = null; }
		finally { try { if (fis != null) fis.close(); } catch (Exception e) { e.printStackTrace(); } }
		return fileContent;
	} //end method

} //end class
