/*
 * Reads a string value by key from the "settings" resource bundle; a missing key throws
 * MissingResourceException.
 */
package nl.cyrator.logic.settings;

import java.util.ResourceBundle;

public class Settings
{
	public static String get(final String key)
	{
		return ResourceBundle.getBundle("settings").getString(key);
	}
}
