/*
 * Maps rows of the ss_activity table onto the DBTable base, reading and writing the cod and descr
 * columns through inherited helpers. getInstance builds a one-entry search map keyed ser and
 * passes it to the map constructor, returning null on a DCException, while getComboModel reads
 * every row directly through the shared connection to fill a combo box.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DBTable;
import ie.galrirel.common.DCException;
import ie.galrirel.common.DCSComboBoxModel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

public class Activity extends DBTable	{

	
	/* (non-Javadoc)
	 * @see ie.galrirel.common.DBTable#setTableName()
	 */
	protected void setTableName() {
		tableName = "ss_activity";
	}

	
	/*
	 * ACCESSORS
	 */
	public int getCode()	{
		return getInt("cod");
		}
	
	public void setCode(int a)	{
		setInteger("cod", a);
	}
	
	public String getDescription()	{
		return getString("descr");
	}
	
	public void setDescription(String a)	{
		setString("descr", a);
	}
	
	/**
	 * Builds two parallel collections: v holds descriptions in descr order, and hmParams maps each
	 * list position to that row's cod, so rows (5, Build) and (3, Admin) give v = [Admin, Build]
	 * and {0→3, 1→5}. On an SQLException the message is printed and the model is built from the
	 * rows read before it, possibly none.
	 */
	public static DCSComboBoxModel getComboModel()	{
		HashMap 	hmParams = new HashMap();
		Vector 		v = new Vector();
		String		query = null;
		int row	= 0;
		Statement s = null;
		ResultSet rs = null;
		
		query = "select cod, descr from ss_activity order by descr";
				
		try	{
			s = ConnectDB.getConnection().createStatement();
			s.executeQuery(query);
	
			for (rs = s.getResultSet(); rs.next();)	{
				v.add(row, rs.getString(2));
				hmParams.put(new Integer(row), new Integer(rs.getInt(1)));	
				row++;
			}
			s.close();
		}
		catch (SQLException e)	{
			System.out.println(e.getMessage());	
		}
		
		return new DCSComboBoxModel(v, hmParams);
	}
	
	  /**
	   * getInstance
	   *
	   * @param serial
	   * @return the Activity, or null if it could not be loaded
	   */
	  public static Activity getInstance(int serial) {
	    HashMap hmSearch = new HashMap();
	    hmSearch.put("ser", new Integer(serial));
	    try {
	      return new Activity(hmSearch);
	    }
	    catch (DCException ex) {
	      return null;
	    }
	  }
	/*****************************************************************************
	 * 							 CONSTRUCTORS
	 *****************************************************************************/
	public Activity()	{
		super();
	}

	/**
	 * @param whereParams
	 * @throws DCException
	 */
	public Activity(HashMap whereParams) throws DCException {
		super(whereParams);
	}

	

}
