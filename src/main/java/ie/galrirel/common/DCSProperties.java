/*
 * Reads and writes string settings in a properties file in the user's home directory. Every call
 * reloads the file, so a read sees the latest stored values, and setProperty loads all keys,
 * changes one and writes them all back.
 */
package ie.galrirel.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Settings kept across runs (the wallpaper, the mail server), in dcs.properties in the user's home.
 */
public class DCSProperties	{

	private static final File FILE = new File(System.getProperty("user.home"), "dcs.properties");

	public static String getStringProperty(String key, String defaultValue)	{
		return load().getProperty(key, defaultValue);
	}

	public static void setProperty(String key, String value)	{
		Properties properties = load();
		properties.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(FILE))	{
			properties.store(out, "Time tracker settings");
		}
		catch (IOException e)	{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A missing file yields empty Properties, so getStringProperty returns the default and the
	 * first setProperty creates the file.
	 */
	private static Properties load()	{
		Properties properties = new Properties();
		if (FILE.exists())
			try (InputStream in = new FileInputStream(FILE))	{
				properties.load(in);
			}
			catch (IOException e)	{
				throw new UncheckedIOException(e);
			}
		return properties;
	}
}
