package launcher;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

/**
 * HOME_PREFIX ends with a separator, so file names can be appended directly. BLACK and TEXT_BLACK
 * hold the same value (0, 0, 0).
 */
public class UiConstants {
	
	// Where the user's home directory is located on disk
	
	public static final String HOME_PREFIX = System.getProperty("user.home") + File.separator;
	
	public static final Dimension GAME_SIZE = new Dimension(895, 445);
	
	// Pure black color
	
	public static final Color BLACK = new Color(0, 0, 0);
	
	// Pure dark-grey color
	
	public static final Color DARK_GREY = new Color(10, 10, 10);
	
	// Vermillion red
	
	public static final Color RED = new Color(255, 54, 47);
	
	// Black color
	
	public static final Color TEXT_BLACK = new Color(0, 0, 0);
	
	// Pure white color
	
	public static final Color WHITE = new Color(255, 255, 255);

	// Address of the site (news, forums, version list, client download), set with -Dsite.url

	public static String getSiteUrl() {
		return System.getProperty("site.url", "https://emberfall.example");
	}

}
