package ie.galrirel.timetracker;

import ie.galrirel.common.DCException;
import ie.galrirel.common.DCSTableModel;
import ie.galrirel.common.DCSUtils;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * <p>Title: The Time Sheet Class </p>
 *
 * <p>Description: A class to hold many employee tasks and accumulate the hours for
 * A given employee for any given week</p>
 */
public class TimeSheet
{
  private List tasks;
  private int employeeCode;
  private double HOURS_PER_WEEK;

  public void setEmployee(int code)
  {
    employeeCode = code;
  }


  /**
   * Accumulate all of the hours for this weeks tasks
   * @return double
   */
  public double getElapsedHours()
  {
    double tsd = 0;
    for (Iterator i = tasks.iterator(); i.hasNext(); )
    {
      Task j = (Task)i.next();
      tsd += j.getElapsedHours();
    }
    return tsd;
  }



  /**
   * Get the total hours for this timesheet
   * @return String
   */
  public String getElapsedHoursDescription()
  {
    return DCSUtils.getElapsedTimeDescription(getElapsedHours());
  }



  /**
   * Analyse the hours this employee has used on each project
   * @return a SORTED MAP with one entry per project(xxx) -> hours(xxx)
   */
  private final SortedMap analyseByProject()
  {
    SortedMap projects = new TreeMap();
    for (Iterator i = tasks.iterator(); i.hasNext(); )
    {
      Task j = (Task)i.next();
      double tsd = j.getElapsedHours();
      Integer projectCode = new Integer(j.getProject());
      double pd = 0;
      // A TreeMap needs its keys to compare against each other. Integer project codes sort
      // numerically, so rows come out in project-code order. The old total is read and replaced,
      // so each project ends with the sum of its tasks' hours.
      if (projects.containsKey(projectCode))
      {
        pd = ( (Double) projects.get(projectCode)).doubleValue();
        projects.remove(projectCode);
      }
      projects.put(projectCode, new Double(pd + tsd));
    }

    return projects;
  }


  /**
   * Get the tasks of one project, with the total hours spent on that project.
   * @param pCode the project code
   * @return DCSTableModel
   */
  public DCSTableModel getProjectBreakdownTM(int pCode)
  {
    String[] columnNames =
      {
        "Employee", "Start", "Finished", "Elapsed", "Project", "Task",
        "Total Hours"};
    Class[] columnClasses =
      {String[].class, String[].class, String[].class, String[].class,
      String[].class, String[].class, String[].class};
      String[] rowObjectNames = {     "Task Object"};
      Class[] rowObjectClasses =
        {
          Task[].class};
        DCSTableModel tm = new DCSTableModel(columnNames, columnClasses,
                                             rowObjectNames, rowObjectClasses);

      // The project total is found in a first pass because every row of the second pass shows it
      // in "Total Hours".
      double tsd = 0;
      for (Iterator i = tasks.iterator(); i.hasNext(); )
      {
        Task j = (Task)i.next();
        if (j.getProject() == pCode)
          tsd += j.getElapsedHours();
      }
      String tts = DCSUtils.getElapsedTimeDescription(tsd);

      java.text.SimpleDateFormat sf = new
           java.text.SimpleDateFormat("MMM-dd HH:mm");
      for (Iterator i = tasks.iterator(); i.hasNext(); )
      {
        Task j = (Task)i.next();
        if (j.getProject() == pCode)
        {
          // Every row names the timesheet's employee, not the task's own employee, so this view
          // assumes the tasks were loaded for employeeCode.
          Object[] row =
            {
              Employee.getEmployee(employeeCode).getName(),
              sf.format(j.getStartTimeStamp().getTime()),
              sf.format(j.getStopTimeStamp().getTime()),
              j.getElapsedTimeDescription(),
              Project.getProjectDescription(j.getProject()),
              j.getDescription(), tts, null};
          Object[] ro =
            {
              j};
          tm.addDataRow(row, ro);
        }
      }

      return tm;
  }


  /**
   * Get the breakdown of the project
   * @return DCSTableModel
   */
  public DCSTableModel getAnalysisByProjectTM()
  {
    SortedMap hoursByProject = analyseByProject();
    Set projects = hoursByProject.entrySet();
    String[] cn =
      {
        "Employee", "Project", "Estimated", "Elapsed","Total Hours", "Percent"};
      Class[] cc = {     String[].class, String[].class, BigDecimal[].class, BigDecimal[].class, BigDecimal[].class, BigDecimal[].class};
String[] rn = {"Project Object"}; 
Class[] rc = {Project[].class};
      DCSTableModel tm = new DCSTableModel(cn, cc, rn, rc);

      java.text.SimpleDateFormat sf = new
           java.text.SimpleDateFormat("MMM-dd HH:mm");
      // This is the grand total over all loaded tasks. It is the same in every row and is the base
      // for "Percent", which is 0 where the tasks hold no hours at all.
      BigDecimal totalElapsed = new BigDecimal(this.getElapsedHours());

      for (Iterator i = projects.iterator(); i.hasNext(); )
      {
        Map.Entry j = (Map.Entry)i.next();
        // The employee is looked up once per project row, and the name is the same in every row.
        String employeeName = Employee.getEmployee(employeeCode).getName();
        Project project = Project.getInstance( (Integer) j.getKey());
        Object[] row =
          {
             employeeName,
             project.getDescription(),
             new BigDecimal(project.getEstimatedHours()),
             new BigDecimal(( (Double) j.getValue()).doubleValue()),
             totalElapsed,
             new BigDecimal(totalElapsed.signum() == 0 ? 0 : ( (Double) j.getValue()).doubleValue() * 100.0 /
                            totalElapsed.doubleValue()).setScale(2,
                                                                 BigDecimal.
                                                                 ROUND_HALF_UP),
             null};
        Object[] ro =
          {
          project
          };
          tm.addDataRow(row, ro);
      }

      return tm;
  }


  /**
   * Analyse the hours this employee has used on each activity
   * @return a SORTED MAP with one entry per activity(xxx) -> hours(xxx)
   */
  private final SortedMap analyseByActivity()
  {
    SortedMap activities = new TreeMap();
    for (Iterator i = tasks.iterator(); i.hasNext(); )
    {
      Task j = (Task)i.next();
      double tsd = j.getElapsedHours();
      Activity activity = Activity.getInstance(j.getActivity());
      double pd = 0;
      // Activity objects are TreeMap keys, so they must be mutually comparable or put throws
      // ClassCastException. Tasks only merge into one entry when their activities compare equal.
      if (activities.containsKey(activity))
      {
        pd = ( (Double) activities.get(activity)).doubleValue();
        activities.remove(activity);
      }
      activities.put(activity, new Double(pd + tsd));
    }

    return activities;
  }






  /**
   * The Date range is inclusive both date from and date to
   * @param dateFrom
   * @param dateTo
   */
  public void loadDateRange(GregorianCalendar dateFrom, GregorianCalendar dateTo)
  {
      // A copy is used so the caller's dateFrom is not advanced. It starts at midnight of
      // dateFrom's day, so the day of dateTo is loaded whatever either time of day. If that day is
      // after dateTo, nothing is loaded.
      GregorianCalendar c = new GregorianCalendar(dateFrom.get(Calendar.YEAR),
        dateFrom.get(Calendar.MONTH), dateFrom.get(Calendar.DATE));
      while (!c.after(dateTo))
      {
        loadDay(c);
        c.add(Calendar.DAY_OF_YEAR, 1);
      }
  }



  /**
   * Load the rows of the week containing the given date
   * @param weekStart
   */
  private final void loadWeek(GregorianCalendar weekStart)
  {
    // move back to the first day of the week
    weekStart.add(Calendar.DAY_OF_WEEK, - (weekStart.get(Calendar.DAY_OF_WEEK) - 1));
    for (int i = 0; i < 7; i++)
    {
      // Each day is rebuilt from year, month and date, so it starts at midnight and the moved
      // calendar is not changed further by the add below.
      GregorianCalendar day = new GregorianCalendar(weekStart.get(weekStart.
        YEAR), weekStart.get(weekStart.MONTH), weekStart.get(weekStart.
        DATE));
      day.add(Calendar.DAY_OF_YEAR, i);
      loadDay(day);
    }
  }



  /**
   * Load one day
   * @param sDay
   */
  private final void loadDay(GregorianCalendar sDay)
  {
      // The task lookup gets its own copy, so it cannot alter the loop calendar passed in.
      GregorianCalendar day = new GregorianCalendar();
      day.setTime(sDay.getTime());
      tasks.addAll(Task.getTasksForDate(employeeCode, day));
  }


  /**
   * Get all the tasks for this project
   * @param projectCode
   */
  public void loadProject(int projectCode)
  {
      // Tasks for the project are loaded regardless of employeeCode.
      tasks.addAll(Task.getTasksForProject(projectCode));
  }


  /**
   * Determine if the employee has worked a full week
   * @return String
   */
  public String getWeeklyShortFall()
  {
    // For example, 37.5 - 30 leaves 7.5 hours short.
    double r = HOURS_PER_WEEK - getElapsedHours();
    // Anything under 0.01 hours counts as complete. Weeks over the target also fall here, so
    // overtime is never reported.
    if (r < 0.01)
      return "Full Week";
    else
      return DCSUtils.getElapsedTimeDescription(r);
  }



  /**
   * Returns a detailed time sheet table model
   * @return DCSTableModel
   */
  public DCSTableModel getTimeSheetTM()
  {
    String[] cn =
      {
        "Employee", "Start", "Finished", "Elapsed", "Project", "Task",
        "Total Hours",
        "Cost Per Hour", "Estimated Hours", "Project Income", "Task Cost"
        };
    Class[] cc =
      {
        String[].class, String[].class, String[].class, Double[].class,
        String[].class, String[].class, String[].class,
        Double[].class, Double[].class, Double[].class, Double[].class};
      String[] rn =
        {
          "Task Object"};
        Class[] rc =
          {
            Task[].class};
        DCSTableModel tm = new DCSTableModel(cn, cc, rn, rc);

        java.text.SimpleDateFormat sf = new
             java.text.SimpleDateFormat("MMM-dd HH:mm");
        // The grand total is worked out once and repeated on every row.
        String tts = getElapsedHoursDescription();
        for (Iterator i = tasks.iterator(); i.hasNext(); )
        {
          Task j = (Task) i.next();
          // This table uses each task's own employee, so it stays correct after loadProject pulls
          // in tasks from many employees.
          int taskEmployee = j.getEmployee();
          String employeeName = Employee.getEmployee(taskEmployee).getName();
          String start = sf.format(j.getStartTimeStamp().getTime());
          String stop = sf.format(j.getStopTimeStamp().getTime());
          Double elapsed = new Double(j.getElapsedHours());
          Project project = Project.getInstance(j.getProject());
          System.out.println("The project is: " + project.getDescription());
          String projectDescription = project.getDescription();
          String taskDescription = j.getDescription();
          double costPerHour = Employee.getEmployee(taskEmployee).getCostPerHour();
          Object[] row =
            {
              employeeName,
              start,
              stop,
              elapsed,
              projectDescription,
              taskDescription,
              tts,
              new Double(costPerHour),
                new Double(project.getEstimatedHours()),
              new Double(project.getIncome()),
              new Double(j.getElapsedHours() * costPerHour)
              };
            Object[] ro =
              {
               j
              };
              tm.addDataRow(row, ro);
        }

        return tm;
  }




  /**
   * Return a populated instance of a weekly timesheet
   * @param t Task
   * @return TimeSheet
   */
  public static final TimeSheet getWeeklyInstance(Task t)
  {
    // The sheet belongs to the task's employee and covers the whole week holding the task's start.
    int employeeCode = t.getEmployee();
    TimeSheet ts = new TimeSheet();
    ts.setEmployee(employeeCode);
    ts.loadWeek(t.getStartTimeStamp());

    return ts;
  }




  public DCSTableModel getCompanyBreakdownTM(GregorianCalendar dateFrom,
                                            GregorianCalendar dateTo)
  {
    String[] cn =
      {
        "Company", //0
        "Company Name", //1
        "Project", //2
        "Project Name", //3
        "Employee", //4
        "Employee Name", //5
        "Elapsed"}; //6
    Class[] cc =
      {
        Integer[].class, //0
        String[].class, //1
        Integer[].class, //2
        String[].class, //3
        Integer[].class, //4
        String[].class, //5
        Double[].class}; //6
     String[] rn =
      {
        "Task Object"};
      Class[] rc =
        {
          Task[].class};
      DCSTableModel tm = new DCSTableModel(cn, cc, rn, rc);


      // The fixed suffixes make bounds that cover whole days. For example, a single day gives
      // 20240105.000000 to 20240105.999999, used directly as numbers in the BETWEEN.
      java.text.SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd.000000");
      java.text.SimpleDateFormat sf2 = new SimpleDateFormat("yyyyMMdd.999999");
      String df = sf.format(dateFrom.getTime());
      String dt = sf2.format(dateTo.getTime());

      String SQL =
        "select a.company, a.ser, b.cod, c.ser from "
        +    "project a, employee b, tsheet c where c.starttimestamp between "
        + df + " and " + dt + " "
        + " and a.ser = c.project  "
        + " and b.cod = c.employee  "
        + " and c.employee = " + employeeCode + " order by 1,2,3,4";
      ResultSet rs = DCSUtils.getRecords(SQL);
      try
      {
        // Rows arrive ordered by company, project, employee and task serial, and tm keeps that
        // order.
        while(rs.next())
        {
          HashMap p1 = new HashMap();
          p1.put("ser", new Integer(rs.getInt(4)));
          // The Task is built from the tsheet serial alone. Its elapsed hours come from whatever
          // Task loads for that key.
          Task j = new Task(p1);
              Object[] row =
                {
                  new Integer(rs.getInt(1)),
                      rs.getInt(1) == 1? "DCS": "JPoint",
                  new Integer(rs.getInt(2)),
                  Project.getProjectDescription(rs.getInt(2)),
                  new Integer(rs.getInt(3)),
                  Employee.getEmployee(rs.getInt(3)).getName(),
                  new Double(j.getElapsedHours()),
                  null
                  };
                Object[] ro =
                  {
                   j
                  };
                  tm.addDataRow(row, ro);
                  System.out.println(
                    "There are " + tm.getRowCount() + " rows on the table ");
              }
            }
            catch (SQLException e)
            {throw new RuntimeException(e.getMessage());}
            catch (DCException e)
            {throw new RuntimeException(e.getMessage());}

            System.out.println(" **** There are "+tm.getRowCount()+" rows on the table ");
            return tm;
  }


  /**
   * Init the timesheet attributes
   */
  private final void init()
  {
    // Tasks accumulate across every load call and are never cleared, so loading two overlapping
    // ranges counts the same task twice.
    tasks = new Vector();
    // -1 marks "no employee yet". The employee-based loads and table models use this code, so set
    // it before loading.
    employeeCode = -1;
    HOURS_PER_WEEK = 37.5;
  }



  public TimeSheet()
  {
    init();
  }






}
