/*
 * Wraps a row of the employee table, with accessors over inherited column helpers, a default-task
 * link resolved through Task, a name-ordered combo model and a weekly hours summary. The busy
 * column does double duty: zero means idle, and any other value is returned as the current task.
 * getWeeklySummaryTM walks a date range week by week, loading one TimeSheet per week and putting
 * its hours and shortfall in a visible row, with the TimeSheet itself in a hidden column.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DBTable;
import ie.galrirel.common.DCException;
import ie.galrirel.common.DCSComboBoxModel;
import ie.galrirel.common.DCSTableModel;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

public class Employee extends DBTable	{

	
	protected void setTableName() {
		tableName = "employee";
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
	
	public String getName()	{
		// A null nam column comes back as an empty string rather than null, and getUserName does
		// the same for username.
		return (getColumn("nam") != null ? getString("nam") : "");
	}
	
	public void setName(String a)	{
		setString("nam", a);
	}
	
	public double getCostPerHour()	{
		return getDouble("cph");
	}
	
	public void setCostPerHour(double a)	{
		setDouble("cph", a);
	}
	
	/**
	 * Any nonzero busy value, such as 12, counts as busy, and getCurrentTask returns that same 12.
	 */
	public boolean isBusy()	{
		if (getInt("busy") == 0) return false;
		return true;
	}
	
	public int getCurrentTask()	{
		return getInt("busy");
	}
	
	public void setDefaultTask(Task task)	{
		// Stores only the task's serial, and a null task throws NullPointerException before
		// anything is set.
		setInteger("default_task", task.getSer());
	}
	
	public void setBusy(int a)	{
		setInteger("busy", a);
	}

	public int getPermission()	{
		return getInt("permission");
	}
	
	public void setPermission(int a)	{
		setInteger("permission", a);
	}

	public String getUserName()	{
		return (getColumn("username") != null ? getString("username") : "");
	}
	
	public void setUserName(String a)	{
		setString("username", a);
	}

	public void clearDefaultTask() {
		// Zero is the no-default marker that getDefaultTask and hasDefaultTask check for.
		setInteger("default_task", 0);
	}


	/**
	 * @return the default task serial, or 0 if none is set
	 */
	public int getDefaultTask() {
		return (getColumn("default_task") == null ? 0 : getInt("default_task"));
	}
	
	
	/**
	 * @return true if this records has a default task and if that tasks exists
	 * in the db
	 */
	public boolean hasDefaultTask()	{
		// Skips the database lookup when no serial is stored. Otherwise Task.getTask runs on every
		// call, so a serial whose task is no longer in the database reads as false.
		if (getDefaultTask() == 0) return false;
		if (getDefaultTaskInstance() != null) return true;
		return false;
	}


	/**
	 * @return the default task loaded from the db
	 */
	public Task getDefaultTaskInstance() {
		return Task.getTask(getDefaultTask());
	}


	/**
	 * Each list index i shows nam, and hmParams maps i to cod. A failing query yields a model
	 * holding only the rows read before the error.
	 */
	public static DCSComboBoxModel getComboModel()	{
		HashMap 	hmParams = new HashMap();
		Vector 		v = new Vector();
		String		query = null;
		int row	= 0;
		Statement s = null;
		ResultSet rs = null;
		
		query = "select cod, nam from employee order by nam";
				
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
	   * getEmployee
	   *
	   * @param empCode
	   * @return the Employee, or null if it could not be loaded
	   */
	public static Employee getEmployee(int empCode) {
	    HashMap hmSearch = new HashMap();
	    hmSearch.put("cod", new Integer(empCode));
	    try {
	      return new Employee(hmSearch);
	    }
	    catch (DCException ex) {
	      return null;
	    }
	}
	
	/**
	 * Reads empCode from the argument, not from this record's cod. Windows start at gcStart and
	 * step forward 7 days at a time, and each ends 6 days after its start, cut back to gcEnd. For
	 * a start on day 1 and an end on day 10, the windows are days 1–7 and 8–10; the next start,
	 * day 15, is past gcEnd, so the loop stops. If gcStart is after gcEnd, the model comes back
	 * empty.
	 */
	public DCSTableModel getWeeklySummaryTM(int empCode, GregorianCalendar gcStart, GregorianCalendar gcEnd)	{
		
		String[] colNames = new String[] {"Week", "Number Of Hours", "Shortfall"};
		Class[] colClasses = new Class[] {String.class, BigDecimal.class, String.class};
	
		String[] duColNames = {"Timesheet Object"};
		Class[] duColClasses = new Class[] {TimeSheet.class};
		
		DCSTableModel retTM = new DCSTableModel(colNames, colClasses, duColNames, duColClasses);
	
		GregorianCalendar gcCheckDateMax = new GregorianCalendar();
		GregorianCalendar gcCheckDateMin = new GregorianCalendar();
		GregorianCalendar gc = new GregorianCalendar();
		
		gcCheckDateMax.setTime(gcStart.getTime());
		gcCheckDateMin.setTime(gcStart.getTime());
		SimpleDateFormat sdf= new SimpleDateFormat("E dd.MM.yyyy");
		
		while (gcCheckDateMin.getTimeInMillis() <= gcEnd.getTimeInMillis())	{
			gcCheckDateMax.setTime(gcCheckDateMin.getTime());
			gcCheckDateMax.add(Calendar.DAY_OF_YEAR, 6);
			if (gcCheckDateMax.getTimeInMillis() > gcEnd.getTimeInMillis())	// Overflow end date this week
				gcCheckDateMax.setTime(gcEnd.getTime());
			
			TimeSheet ts = new TimeSheet();
			
			ts.setEmployee(empCode);
			ts.loadDateRange(gcCheckDateMin, gcCheckDateMax);
	
			Object[] obj = new Object[3];
			Object[] duObj = new Object[1];
			
			obj[0] = sdf.format(gcCheckDateMin.getTime()) + " - " + sdf.format(gcCheckDateMax.getTime());;
			// Rounds the elapsed hours half-up to two places, so 37.456 shows as 37.46.
			obj[1] = new BigDecimal(ts.getElapsedHours()).setScale(2, BigDecimal.ROUND_HALF_UP);
			obj[2] = ts.getWeeklyShortFall();
	
			duObj[0] = ts;		
			
			retTM.addDataRow(obj, duObj);
			
			
			// Add a week for the next loop round
			gcCheckDateMin.add(Calendar.DAY_OF_YEAR, 7);
		}
		
		return retTM;
	}


/******************************************************************************
 * 							CONSTRUCTORS
 ******************************************************************************/	
	public Employee()	{
		super();
	}

	public Employee(HashMap params)	throws DCException	{
		super(params);
	}

	
}
