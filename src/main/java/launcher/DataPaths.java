/*
 * Locates the launcher's hidden data folder in the user's home directory.
 */
package launcher;

import java.io.File;

public class DataPaths {

	/**
	 * Returns the path with a trailing separator, creating the folder if needed, or prints a
	 * message and returns null if it cannot be created.
	 */
	public static String getDataDirectory() {
		String homepath = System.getProperty("user.home");
		String fileseparator = System.getProperty("file.separator");
		String dirname = "." + "SpawnPK".toLowerCase() + "-data";
		String datadir = homepath + fileseparator + dirname + fileseparator;
		File directory = new File(datadir);
		if(directory.exists()) {
			return datadir;
		}
		if(directory.mkdir()) {
			return datadir;
		}
		System.out.println("Couldn't find data directory!");
		return null;
	}

}
