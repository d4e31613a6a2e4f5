/*
 * Represents one timesheet row as a DBTable record, with typed getters and setters over its named
 * columns. Start and stop times are each stored twice: once as "yyyy-MM-dd HH:mm:ss" and once as
 * compact "yyyyMMdd.HHmmss". The getters rebuild calendars only from the compact columns, by fixed
 * character positions and to the minute. Static helpers query the tsheet table by employee, day or
 * project, and build each Task from a map holding only its ser. They return lists or DCSTableModel
 * rows that pair display strings with the Task itself. Most query failures are printed to standard
 * output or ignored, and whatever was gathered so far is returned.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.DBTable;
import ie.galrirel.common.DCException;
import ie.galrirel.common.DCSTableModel;
import ie.galrirel.common.DCSUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Task extends DBTable
{

    /**
     * Names the table the DBTable base works on; the static SQL below repeats this name literally,
     * so both must change together.
     */
    protected void setTableName() {tableName = "tsheet" ;}

    /**
     * Called only from the no-argument constructor; setting both timestamps to the current time
     * ensures the compact columns exist for the getters to parse on a fresh task.
     */
    private final void defaults()
    {
        setSer(0);
        setStartTimeStamp(new GregorianCalendar());
        setStopTimeStamp(new GregorianCalendar());

    }

    public int getSer(){return this.getInt("ser");}
    public void setSer(int ii){this.setInteger("ser", ii);}

    /**
     * An unset project column reads as 0 instead of being passed to getInt, so callers such as
     * toString and getTimeSheetTM can hand the result straight to Project.getProjectDescription.
     */
    public int getProject()
    {
        // Check for project being null.
        //
        if(this.getColumn("project") == null)
            return 0;
        else
            return this.getInt("project");
    }
    public void setProject(int projectid){this.setInteger("project", projectid);}

    public int getEmployee(){return this.getInt("employee");}
    public void setEmployee(int empno){this.setInteger("employee", empno);}

    /**
     * Subtracts epoch milliseconds and divides by 3,600,000; the 60.0 forces floating-point
     * division. For example, 09:15 to 11:45 gives 9,000,000 ms and 2.5 hours. Seconds are already
     * dropped by the getters, and a stop before the start gives a negative result.
     */
    public double getElapsedHours()
    {
        return (this.getStopTimeStamp().getTime().getTime() 
                - this.getStartTimeStamp().getTime().getTime())/(1000*60*60.0);
    }
    public String getElapsedTimeDescription()
    {
        return DCSUtils.getElapsedTimeDescription(this.getElapsedHours());
    }

    /**
     * Built from the compact starttimestamp column alone: year from characters 0-3, month 4-5, day
     * 6-7, hour 9-10 and minute 11-12, so seconds are lost.
     */
    public GregorianCalendar getStartTimeStamp()
    {
        return new GregorianCalendar(
            this.startYear(), 
            this.startMonth(), 
            this.startDay(), 
            this.startHour(), 
            this.startMinute());
    }

    public GregorianCalendar getStopTimeStamp()
    {
        return new GregorianCalendar(
            this.stopYear(), 
            this.stopMonth(), 
            this.stopDay(), 
            this.stopHour(), 
            this.stopMinute());
    }

    /**
     * Both columns come from the same instant in the default time zone. The compact form must keep
     * exactly this pattern, because the start helpers below read it by character position.
     */
    public void setStartTimeStamp(GregorianCalendar gc)
    {
        // Set the string portion...
        //
        SimpleDateFormat sdf = null;

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.setString("start_time", sdf.format(gc.getTime()));

        sdf = new SimpleDateFormat("yyyyMMdd.HHmmss");
        this.setString("starttimestamp", sdf.format(gc.getTime()));
    }

    /**
     * Mirrors setStartTimeStamp for the finish_time and stoptimestamp columns.
     */
    public void setStopTimeStamp(GregorianCalendar gc)
    {
        // Set the string portion...
        //
        SimpleDateFormat sdf = null;

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.setString("finish_time", sdf.format(gc.getTime()));
        
        sdf = new SimpleDateFormat("yyyyMMdd.HHmmss");
        this.setString("stoptimestamp", sdf.format(gc.getTime()));
    }

    /**
     * Each helper parses a fixed substring, so a column shorter than 13 characters or holding
     * non-digits makes substring or Integer parsing throw.
     */
    private final int startYear()
    {
        return new Integer(this.getString("starttimestamp").substring(0,4)).intValue();
    }

    /**
     * For example, month characters "12" become 11, which is Calendar's December.
     */
    private final int startMonth()
    {
        // zero based Java months!
        //
        return new Integer(this.getString("starttimestamp").substring(4,6)).intValue() - 1; 
    }

    private final int startDay()
    {
        return new Integer(this.getString("starttimestamp").substring(6,8)).intValue();
    }

    private final int startHour()
    {
        // Index 8 holds the '.' separator, so the hour starts at 9.
        return new Integer(this.getString("starttimestamp").substring(9,11)).intValue();
    }

    private final int startMinute()
    {
        // Characters 13-14 hold the seconds, and no helper reads them.
        return new Integer(this.getString("starttimestamp").substring(11,13)).intValue();
    }

    /**
     * These five helpers parse stoptimestamp at the same positions as the start helpers.
     */
    private final int stopYear()
    {
        return new Integer(this.getString("stoptimestamp").substring(0,4)).intValue();
    }

    private final int stopMonth()
    {
        // zero based Java months!
        //
        return new Integer(this.getString("stoptimestamp").substring(4,6)).intValue() - 1; 
    }

    private final int stopDay()
    {
        return new Integer(this.getString("stoptimestamp").substring(6,8)).intValue();
    }

    private final int stopHour()
    {
        return new Integer(this.getString("stoptimestamp").substring(9,11)).intValue();
    }

    private final int stopMinute()
    {
        return new Integer(this.getString("stoptimestamp").substring(11,13)).intValue();
    }

    public String getDescription(){return this.getString("descr");}
    public void setDescription(String desc){this.setString("descr", desc);}

    public int getActivity()
    {
        if(this.getColumn("activity") == null)
            return 0;
        else
            return this.getInt("activity");
    }
    public void setActivity(int acty){this.setInteger("activity", acty);}

    /**
     * The status value is kept in the "started" column.
     */
    public int getStatus(){return this.getInt("started");}
    public void setStatus(int statusid){this.setInteger("started", statusid);}

    /**
     * A missing customer code reads as an empty string, so display code needs no null check.
     */
    public String getCustomer()
    {
        if(this.getString("cust") == null)
            return "";
        else
            return this.getString("cust");
    }

    /**
     * Returns the depot for the customer, or 0 when no depot is set.
     */
    public int getCustomerDepot()
    {
        if(this.getColumn("depot") == null)
            return 0;
        else
            return this.getInt("depot");
    }

    /**
     * Expects the key "depot" to map to an Integer and "cod" to a String. A missing depot fails on
     * unboxing with a NullPointerException, and a different value type fails with a
     * ClassCastException.
     */
    public void setCustomer(HashMap hm)
    {
        int store = ((Integer)hm.get("depot")).intValue();
        String accountCode = (String)hm.get("cod");
        this.setInteger("depot", store);
        this.setString("cust", accountCode);
    }
    public void setCustomerAccountCode(String custAccountNo){this.setString("cust", custAccountNo);}
    public void setCustomerDepot(int dpt){this.setInteger("depot", dpt);}

    /**
     * Builds a five-column model for one employee's day. Each data row carries the formatted
     * values alongside the Task itself in the single object column, so a selected row can be
     * mapped back to its record.
     */
    static public DCSTableModel getTimeSheetTM(int empNumber, GregorianCalendar gc)
    {
        String[] 
            columnTitle = new String[] {"Start", "Finished", "Elapsed", "Project", "Task"};
        Class[] 
            columnTypes = new Class[]{String.class, String.class, String.class, String.class, String.class};

        String[]
            objects = {"Task Object"};
        Class[]
            objectTypes = new Class[] {Task.class};

        DCSTableModel dtm = new DCSTableModel(
            columnTitle, 
            columnTypes, 
            objects, 
            objectTypes);
        
        Task tsk = null;
        // Only hours and minutes are shown, so tasks within the same minute display identical
        // times.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Iterator
            it = Task.getTasksForDate(empNumber, gc).iterator();

        while(it.hasNext())
        {
            tsk = (Task)it.next();
            Object[] crow = new Object[6];
            Object[] orow = new Object[1];
            crow[0] = sdf.format(tsk.getStartTimeStamp().getTime());
            crow[1] = sdf.format(tsk.getStopTimeStamp().getTime());
            crow[2] = tsk.getElapsedTimeDescription();
            // Performs one project description lookup per task row.
            crow[3] = Project.getProjectDescription(tsk.getProject());
            crow[4] = tsk.getDescription();
            orow[0] = tsk;                  
            dtm.addDataRow(crow, orow);
        }
        return dtm;
    }

    /**
     * Truncates the given calendar to midnight and bounds the query by the yyyyMMdd strings of
     * that day and the next. Because stored timestamps look like yyyyMMdd.HHmmss and the bounds
     * are unquoted, the database compares them as numbers that fall between the two day values.
     */
    static public java.util.List getTasksForDate(int empNumber, GregorianCalendar GC)
    {
        Vector 
            tasks = new Vector(); 
        GregorianCalendar 
            gc = new GregorianCalendar(GC.get(GC.YEAR), GC.get(GC.MONTH), GC.get(GC.DATE));

        System.out.println(gc.getTime().toString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        String mindate = sdf.format(gc.getTime());
        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a year yields
        // the first day of the next.
        gc.add(GC.DAY_OF_YEAR, 1);
        String maxdate = sdf.format(gc.getTime());

        String SQL = "select ser, starttimestamp from tsheet where employee = "+empNumber+" and starttimestamp >= "+mindate+" and starttimestamp <= "+maxdate+" order by starttimestamp";
        System.out.println(SQL);
        ResultSet
            rs = DCSUtils.getRecords(SQL);
        HashMap 
            ht = null;

        try
        {
            while(rs.next())
            {
                // A fresh map per row is needed because each Task is built from its own map, which
                // holds only ser.
                ht = new HashMap();
                ht.put("ser", new Integer(rs.getInt(1)));
                tasks.addElement(new Task(ht));
            }
        }
        catch(SQLException sqle)
        {
            System.out.println(sqle.getMessage());
        }
        catch(DCException dcEx)
        {
            System.out.println(dcEx.getMessage());
        }
        return tasks;
    }

    /**
     * Orders by employee and then by starttimestamp (select columns 2 and 3), so each person's
     * tasks on the project come out together in time order.
     */
    static public java.util.List getTasksForProject(int projectNumber)
    {
        Vector 
            tasks = new Vector(); 

        String SQL = "select ser, employee, starttimestamp from tsheet where project = "+projectNumber+" order by 2,3";

        System.out.println(SQL);
        ResultSet
            rs = DCSUtils.getRecords(SQL);
        HashMap 
            ht = null;

        try
        {
            while(rs.next())
            {
                ht = new HashMap();
                ht.put("ser", new Integer(rs.getInt(1)));
                tasks.addElement(new Task(ht));
            }
        }
        catch(SQLException sqle)
        {
            System.out.println(sqle.getMessage());
        }
        catch(DCException dcEx)
        {
            System.out.println(dcEx.getMessage());
        }
        return tasks;
    }

    /**
     * Returns max(ser)+1, for example 42 when the highest ser is 41. An empty table returns SQL
     * NULL, which JDBC getInt reads as 0, giving 1. The value stays -1 if no row comes back or an
     * SQLException occurs.
     */
    public static int getNextSer()
    {
        int 
            serial = -1;
        ResultSet 
            rs = DCSUtils.getRecords("select max(ser) from tsheet");
        try
        {
            while(rs.next())
            {
                serial = rs.getInt(1) + 1;
            }
        }
        catch(SQLException sqle) {}
        return serial;
    }

    /**
     * Truncates the project name to 14 characters when it is 15 or longer, and the description to
     * 39 characters when it is 40 or longer, then joins them with '/'. A 20-character project name
     * therefore shows only its first 14 characters.
     */
    public String toString() 
    {
        String result = "" ;
        String proj = Project.getProjectDescription(this.getProject());
        if(proj.length() >= 15) proj = proj.substring(0, 14);

        // A task with no description yet, such as a new one, shows none.
        String desc = (this.getDescription() == null ? "" : this.getDescription());
        if(desc.length() >= 40) result = proj+'/'+desc.subSequence(0, 39);
        else result = proj+'/'+desc;
        
        return result ;
    }

    /**
     * Lists up to 30 of the employee's tasks, newest start first, each shown through toString.
     */
    public static DCSTableModel getRecentTasks(int employeeNumber)
    {
        String[] 
            columnTitle = new String[] {"Task"};
        Class[] 
            columnTypes = new Class[]{String.class};
        String[]
            objects = {"Task Object"};
        Class[]
            objectTypes = new Class[] {Task.class};

        DCSTableModel dtm = new DCSTableModel(
            columnTitle, 
            columnTypes, 
            objects, 
            objectTypes);

        ResultSet
            rs = null;
        HashMap 
            ht = null;
    
        try
        {
            int
                cnt = 0;
            rs = DCSUtils.getRecords(
                "select ser, starttimestamp from tsheet "
                    + "where employee = "+employeeNumber + " "
                    + "order by 2 desc");

            // The count rises only after a row is added, so rows whose Task construction throws
            // DCException are skipped, print their error number and do not count toward the 30.
            while(rs.next() && cnt < 30)
            {
                ht = new HashMap();
                try
                {
                    // Here ser goes into the map as the column's string form, unlike the Integer
                    // used by the date and project queries.
                    ht.put("ser", rs.getString(1));
                    Task
                        tsk = new Task(ht);
                    Object[] 
                        crow = new Object[1];
                    Object[] 
                        orow = new Object[1];

                    crow[0] = tsk.toString();
                    orow[0] = tsk;                  
                    dtm.addDataRow(crow, orow);
                    ++cnt;
                }
                catch(DCException dcex)
                {
                    System.out.println(dcex.getErrorNumber());
                }
            }
        }
        catch(SQLException sqle)
        {
            System.out.println(sqle.getMessage());
        }
        return dtm;
    }

    /**
     * Runs the same newest-first query as getRecentTasks but shows each task's project
     * description. One row is added per task, so a project appears once for each of its recent
     * tasks, and the object column holds the Task.
     */
    public static DCSTableModel getRecentProjects(int employeeNumber)
    {
        String[] 
            columnTitle = new String[] {"Project"};
        Class[] 
            columnTypes = new Class[]{String.class};
        String[]
            objects = {"Project Object"};
        Class[]
            objectTypes = new Class[] {Project.class};

        DCSTableModel dtm = new DCSTableModel(
            columnTitle, 
            columnTypes, 
            objects, 
            objectTypes);

        ResultSet
            rs = null;
        HashMap 
            ht = null;
    
        try
        {
            int
                cnt = 0;
            rs = DCSUtils.getRecords("select ser, starttimestamp from tsheet "+ "where employee = "+employeeNumber + " order by 2 desc");

            while(rs.next() && cnt < 30)
            {
                ht = new HashMap();
                try
                {
                    ht.put("ser", rs.getString(1));
                    Task
                        tsk = new Task(ht);
                    Object[] 
                        crow = new Object[1];
                    Object[] 
                        orow = new Object[1];

                    crow[0] = Project.getProjectDescription(tsk.getProject());
                    orow[0] = tsk;                  
                    dtm.addDataRow(crow, orow);
                    ++cnt;
                }
                catch(DCException dcex)
                {
                    System.out.println(dcex.getErrorNumber());
                }
            }
        }
        catch(SQLException sqle)
        {
            System.out.println(sqle.getMessage());
        }
        return dtm;
    }

    /**
     * Returns null when building the Task throws DCException, so callers must check the result.
     */
    public static Task getTask(int serial)
    {
        Task
            task = null;
        HashMap
            ht = new HashMap();
        ht.put("ser", new Integer(serial));
        try
        {
            task = new Task(ht);
        }
        catch(DCException dcex) {}
        
        return task;
    }
    /**
     * Runs the base setup first and then the defaults, so a new task has a ser of 0 and parseable
     * timestamps.
     */
    public Task()
    {
        super();
        this.defaults();
    }

    /**
     * Skips defaults(), so the columns hold only what the DBTable constructor sets from the map.
     */
    public Task(HashMap hm) throws DCException
    {
        super(hm);
    }
}
