package ie.galrirel.common;

import ie.galrirel.JData.Configuration;
import ie.galrirel.JData.DBConnection;

import java.sql.Connection;

/**
 * Hands out the program's database connection: the one JData's DBConnection opened last, or,
 * where none is open yet, one opened from the file and section that useJData named.
 */
public class ConnectDB	{

	private static String configFile = "config.ini";
	private static String section = "timetracker";

	/**
	 * Names the settings file and section the connection is opened from through JData.
	 */
	public static void useJData(boolean useJData, String file, String sect)	{
		// With false, the earlier file and section stay, at first config.ini and timetracker.
		if (useJData)	{
			configFile = file;
			section = sect;
		}
	}

	public static Connection getConnection()	{
		// Settings are read only while no connection is open. After that, useJData has no effect
		// on this.
		if (DBConnection.getCurrent() == null)	{
			Configuration.create(configFile);
			DBConnection.newConnection(section);
		}
		return DBConnection.getCurrent();
	}
}
