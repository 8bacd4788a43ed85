/*
 * Named byte files: an existence check, whole-content writes, and reading back.
 */
package com.lanvatia.lib;

public interface FileStore {

	public boolean fileExists(String fileName);
	public void writeFile(String fileName, byte[] fileContent);
	public byte[] readFile(String fileName);
}
