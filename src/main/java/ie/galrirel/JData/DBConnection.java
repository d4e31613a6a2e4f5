package ie.galrirel.JData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The program's database connection, opened from a section of the Configuration (driver, url,
 * user, password).
 */
public class DBConnection	{

	private static Connection current;

	public static Connection newConnection(String section)	{
		// Needs Configuration.create first, since retrieve gives null before it.
		Configuration conf = Configuration.retrieve();
		// Leaves the shared section set to this one, so later getValue calls read it too.
		conf.setCurrent(section);
		try	{
			Class.forName(conf.getValue("driver"));
			// Replaces the connection that getCurrent hands back.
			current = DriverManager.getConnection(conf.getValue("url"), conf.getValue("user"), conf.getValue("password"));
		}
		catch (ClassNotFoundException | SQLException e)	{
			throw new IllegalStateException("Cannot connect to the database of [" + section + "]: " + e.getMessage(), e);
		}
		return current;
	}

	/**
	 * @return the connection last opened, or null when none is
	 */
	public static Connection getCurrent()	{
		return current;
	}
}
