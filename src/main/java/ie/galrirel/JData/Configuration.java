package ie.galrirel.JData;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.ini4j.Ini;

/**
 * The program's settings: an INI file of sections. create reads the file for the whole program,
 * retrieve hands back that same instance, and setCurrent picks the section that getValue reads.
 */
public class Configuration	{

	private static Configuration instance;

	private final Ini ini;
	private String current;

	/**
	 * Reads the named file; where it is missing (the Windows paths the programs name), the file of
	 * the same base name in the working directory.
	 */
	public static Configuration create(String fileName)	{
		File file = new File(fileName);
		// Cuts after the later of the last slash and backslash, so "C:\\dcs-java\\config.ini"
		// gives "config.ini". A name with neither has lastIndexOf -1 and is kept whole.
		if (!file.exists())
			file = new File(fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1));
		try	{
			// Each call replaces the instance that retrieve hands back.
			instance = new Configuration(new Ini(file));
		}
		catch (IOException e)	{
			throw new UncheckedIOException("Cannot read " + file.getAbsolutePath(), e);
		}
		return instance;
	}

	public static Configuration retrieve()	{
		// Null until create has run once.
		return instance;
	}

	public void setCurrent(String section)	{
		current = section;
	}

	public String getValue(String key)	{
		return ini.get(current, key);
	}

	private Configuration(Ini ini)	{
		this.ini = ini;
	}
}
