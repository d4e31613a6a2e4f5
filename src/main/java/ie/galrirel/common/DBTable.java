package ie.galrirel.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One row of a database table, held as column name -> value. Subclasses name the table in
 * setTableName and read and write its columns through the typed getters and setters.
 */
public abstract class DBTable	{

	/**
	 * Set by each subclass in setTableName, which every constructor runs before building any SQL.
	 */
	protected String tableName;

	/**
	 * Keys are column labels from the result set, and insert writes exactly these keys.
	 */
	private final HashMap<String, Object> columns = new HashMap<String, Object>();

	protected abstract void setTableName();

	public Object getColumn(String name)	{
		return columns.get(name);
	}

	public int getInt(String name)	{
		// Throws NullPointerException for an unset or null column, and ClassCastException for a
		// value that is not a Number.
		return ((Number) columns.get(name)).intValue();
	}

	public double getDouble(String name)	{
		return ((Number) columns.get(name)).doubleValue();
	}

	public String getString(String name)	{
		Object value = columns.get(name);
		return (value == null ? null : value.toString());
	}

	public void setInteger(String name, int value)	{
		columns.put(name, new Integer(value));
	}

	public void setDouble(String name, double value)	{
		columns.put(name, new Double(value));
	}

	public void setString(String name, String value)	{
		columns.put(name, value);
	}

	/**
	 * Writes the set columns as a new row. A ser of 0 is left to the database, which assigns the
	 * next serial; that serial is read back into this row.
	 */
	public void insert() throws DCException	{
		// Works on a copy, so removing ser leaves this row's own columns as they were.
		HashMap<String, Object> values = new HashMap<String, Object>(columns);
		// Only an Integer 0 counts. Any other ser value is written as it stands.
		boolean newSerial = new Integer(0).equals(values.get("ser"));
		if (newSerial)
			values.remove("ser");
		// One list fixes the order of both names and placeholders: [a, b] gives "(a, b) values (?,
		// ?)".
		List<String> names = new ArrayList<String>(values.keySet());
		String sql = "insert into " + tableName + " (" + String.join(", ", names) + ") values ("
				+ String.join(", ", Collections.nCopies(names.size(), "?")) + ")";
		try (PreparedStatement ps = ConnectDB.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS))	{
			for (int i = 0; i < names.size(); i++)
				ps.setObject(i + 1, values.get(names.get(i)));
			ps.executeUpdate();
			// The key set closes with the statement at the end of the try.
			ResultSet keys = ps.getGeneratedKeys();
			if (newSerial && keys.next())
				setInteger("ser", keys.getInt(1));
		}
		catch (SQLException e)	{
			// The driver's error code becomes the DCException number.
			throw new DCException(e.getErrorCode(), e.getMessage());
		}
	}

	/*****************************************************************************
	 * 							 CONSTRUCTORS
	 *****************************************************************************/
	public DBTable()	{
		// Runs before the subclass's own field initialisers, so setTableName may rely only on
		// constants.
		setTableName();
	}

	/**
	 * Loads the row whose columns equal the values of the map (Integer or String).
	 * @throws DCException when no row matches or the query fails
	 */
	public DBTable(HashMap whereParams) throws DCException	{
		this();
		// With an empty map there is no where clause, and the first row the query returns is
		// loaded.
		List<Object> names = new ArrayList<Object>(whereParams.keySet());
		StringBuilder sql = new StringBuilder("select * from " + tableName);
		for (int i = 0; i < names.size(); i++)
			sql.append(i == 0 ? " where " : " and ").append(names.get(i)).append(" = ?");
		try (PreparedStatement ps = ConnectDB.getConnection().prepareStatement(sql.toString()))	{
			for (int i = 0; i < names.size(); i++)
				ps.setObject(i + 1, whereParams.get(names.get(i)));
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				throw new DCException(100, "No " + tableName + " row where " + whereParams);
			ResultSetMetaData md = rs.getMetaData();
			// Only the first matching row is read.
			for (int i = 1; i <= md.getColumnCount(); i++)
				columns.put(md.getColumnLabel(i), rs.getObject(i));
		}
		catch (SQLException e)	{
			throw new DCException(e.getErrorCode(), e.getMessage());
		}
	}
}
