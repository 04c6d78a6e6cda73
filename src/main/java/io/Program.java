/*
 * Entry point for a repair tool that opens the repair window, plus shared helpers the repair steps
 * use to find hidden folders in the user's home directory and delete them with their contents.
 */
package io;

import java.io.File;
import java.net.URISyntaxException;

public class Program {
	
	public static void main(String[] args) {
		try {
			new RepairFrame();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public static String getSpawnpkPath() {
		return getHomeSubdirectory(".spawnpk");
	}

	public static String getSpawnpkDataPath() {
		return getHomeSubdirectory(".spawnpk-data");
	}

	/**
	 * Returns home + separator + name + separator, creating the folder if it is absent; the result
	 * is null only when the folder is missing and mkdir fails.
	 */
	public static String getHomeSubdirectory(String subdirectory) {
		String homePath = System.getProperty("user.home");
		String fileSep = System.getProperty("file.separator");
		String path = homePath + fileSep + subdirectory + fileSep;
		File directory = new File(path);
		if(directory.exists()) {
			return path;
		}
		if(directory.mkdir()) {
			return path;
		}
		return null;
	}

	/**
	 * Empties each directory depth-first so its own delete can succeed; the result reports only
	 * whether the given file itself was removed.
	 */
	public static boolean deleteRecursively(File file) {
		if(file.exists()) {
			File[] files = file.listFiles();
			if(null != files) {
				for(int i = 0; i < files.length; i++) {
					if(files[i].isDirectory()) {
						deleteRecursively(files[i]);
					} else {
						files[i].delete();
					}
				}
			}
		}
		return(file.delete());
	}

}
