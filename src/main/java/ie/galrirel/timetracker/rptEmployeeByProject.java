/*
 * Defines an employee-by-project report on top of DCSReportJfree8, binding it to the
 * EmployeeByProject.xml layout and the EMPBYPROJ abbreviation in its constructor. main fills it
 * from a TimeSheet's analysis-by-project table model for one employee and date range, then
 * previews it as PDF.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.DCSReportJfree8;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 *  rptEmployeeByProject
 *
 *  This report can be run standalone for testing purposes
 *
 *
 */
public class rptEmployeeByProject extends DCSReportJfree8
{
    // for testing
    public static void main(String[] args)
    {

        rptEmployeeByProject report = new rptEmployeeByProject();

        TimeSheet ts = new TimeSheet();
        ts.setEmployee(24);
        // Months are given as Calendar constants because GregorianCalendar months count from zero;
        // this range runs from 4 to 10 October 2003.
        ts.loadDateRange(
            new GregorianCalendar(2003, Calendar.OCTOBER, 4),
            new GregorianCalendar(2003, Calendar.OCTOBER, 10) );


        report.setTableModel(ts.getAnalysisByProjectTM());
        report.previewPDF();

    }


    public String getReportName()
    {
        return "Employee Analysis By Project";
    }

    public void setXMLFile()
    {
        super.setXMLFile("EmployeeByProject.xml");
    }


    public void setReportAbbreviatedName()
    {
        abbreviation = "EMPBYPROJ";
    }


    /**
     * Both setters run here, so the layout file and abbreviation are in place before a caller
     * supplies a table model.
     */
    public rptEmployeeByProject()
    {
        setXMLFile();
        this.setReportAbbreviatedName();
    }
}
