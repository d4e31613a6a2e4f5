/*
 * Wraps a row of the project table, with column accessors over inherited helpers, two combo-box
 * builders and two lookups by the ser column. The getters for ser, est_hours, income and cost
 * return 0 when the column is null instead of reading it. Both lookups build a one-entry search
 * map keyed ser and pass it to the map constructor. A DCException becomes null in getInstance and
 * a placeholder text in getProjectDescription.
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

public class Project extends DBTable {
	
	
	protected void setTableName() {
		tableName = "project";
	}

	/*
	 * Accessors
	 */
	public int getSer()	{
		return (getColumn("ser")== null ? 0 : getInt("ser"));
	}
	
	public void setSer(int a)	{
		setInteger("ser", a);
	}
	
	public String getMRQ()	{
		return getString ("mrq");
	}
	
	public void setMRQ(String a)	{
		setString("mrq", a);
	}
	
	public String getDescription()	{
		return getString("descr");
	}
	
	public void setDescription(String a)	{
		setString("descr", a);
	}
	
	public int getDepot()	{
		return getInt("depot");
	}
	
	public void setDepot(int a)	{
		setInteger("depot", a);
	}
	
	public String getCustomerCode()	{
		return getString("cust");
	}
	
	public void setCustomerCode(String a)	{
		setString("cust", a);
	}
	
	public double getEstimatedHours()	{
		return (getColumn("est_hours") != null ? getDouble("est_hours") : 0);
	}
	
	public void setEstimatedHours(double d)	{
		setDouble("est_hours", d);
	}
	
	public double getIncome()	{
		return (getColumn("income") != null ? getDouble("income") : 0);
	}
	
	public void setIncome(double d)	{
		setDouble("income", d);
	}
	
	public double getCost()	{
		return (getColumn("cost") != null ? getDouble("cost") : 0);
	}
	
	public void setCost(double d)	{
		setDouble("cost", d);
	}
	
	
	/**
	 * Leaves out projects whose status is 2. List position i shows descr, and hmParams maps i to
	 * ser, so the selected position gives back the project serial. An SQLException is printed, and
	 * the model keeps the rows read before it.
	 */
	public static DCSComboBoxModel getComboModel()	{
		HashMap 	hmParams = new HashMap();
		Vector 		v = new Vector();
		String		query = null;
		int row	= 0;
		Statement s = null;
		ResultSet rs = null;
		
		query = "select ser, descr from project where status <> 2 order by descr";
				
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
	
	// Lists every project regardless of status; the argument is not used
	public static DCSComboBoxModel getComboModel(int nope)	{
		HashMap 	hmParams = new HashMap();
		Vector 		v = new Vector();
		String		query = null;
		int row	= 0;
		Statement s = null;
		ResultSet rs = null;
		
		// The build is the same as in the no-argument version; only the status filter is absent.
		query = "select ser, descr from project order by descr";
				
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
	 * @param key
	 * @return the project description, or "** Not Found **"
	 */
	public static String getProjectDescription(int key) {
		// Loads the whole record just to read one column, and a DCException returns the
		// placeholder text instead of propagating.
		HashMap hmSearch = new HashMap();
	    hmSearch.put("ser", new Integer(key));
	    
	    try {
	    	Project p = new Project(hmSearch);
	    	return p.getDescription();
	    }
	    catch (DCException ex) {
	      return "** Not Found **";
	    }
	}

	/**
	 * @param serial
	 * @return the Project, or null if it could not be loaded
	 */
	public static Project getInstance(int serial) {
		HashMap hmSearch = new HashMap();
	    hmSearch.put("ser", new Integer(serial));
	    try {
	      return new Project(hmSearch);
	    }
	    catch (DCException ex) {
	      return null;
	    }
	}

	
	
	/*****************************************************************            
	 ******************  CONSTRUCTORS  **********************************
	 ******************************************************************/
	public Project(HashMap whereParams)	throws DCException	{
      super(whereParams);
	}
	
	public Project()	{
	      super();
	}
}
