/*
 * Looks up text by key in the palio.application.util.commons bundle; a missing key throws
 * MissingResourceException.
 */
package palio.application.util;

import java.util.ResourceBundle;

public class CommonsLanguage {
	public static String getText(String key) {
		return ResourceBundle.getBundle("palio.application.util.commons").getString(key);
	}
}
