/*
 * Looks up text by key in the solvitix.util.language bundle; a missing key throws
 * MissingResourceException.
 */
package solvitix.util;

import java.util.ResourceBundle;

public class Language {
	public static String getText(String key) {
		return ResourceBundle.getBundle("solvitix.util.language").getString(key);
	}
}
