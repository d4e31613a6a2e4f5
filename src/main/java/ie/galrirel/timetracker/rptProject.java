/*
 * Defines a project analysis report on DCSReportJfree8. Its constructor points it at the
 * EmployeeByProject layout, written as "/EmployeeByProject.xml" with a leading slash, and at the
 * PROJECT abbreviation. main configures the timetracker connection from config.ini, loads one
 * employee's analysis-by-project data for a date range, then previews the PDF.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DCSReportJfree8;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class rptProject extends DCSReportJfree8
{

    public static void main(String[] args)
    {
        // Runs before any TimeSheet is built or loaded.
        ConnectDB.useJData(true, "config.ini", "timetracker");


        rptProject report = new rptProject();

        TimeSheet ts = new TimeSheet();
        ts.setEmployee(5);
        ts.loadDateRange(
            new GregorianCalendar(2003, Calendar.OCTOBER, 4),
            new GregorianCalendar(2003, Calendar.OCTOBER, 10) );


        report.setTableModel(ts.getAnalysisByProjectTM());
        report.previewPDF();

    }


    public String getReportName()
    {
        return "Project Analysis";
    }

    public void setXMLFile()
    {
        super.setXMLFile("/EmployeeByProject.xml");
    }


    public void setReportAbbreviatedName()
    {
        abbreviation = "PROJECT";
    }


    public rptProject()
    {
        setXMLFile();
        this.setReportAbbreviatedName();
    }
}
