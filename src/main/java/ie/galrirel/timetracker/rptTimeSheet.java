/*
 * Defines the time sheet report, bound to TimeSheet.xml and the TIMESHEET abbreviation in its
 * constructor. main sets up the timetracker connection and loads one employee's entries for a date
 * range. It then previews the resulting time-sheet table model as PDF.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DCSReportJfree8;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * rptTimeSheet
 *
 *
 */


public class rptTimeSheet extends DCSReportJfree8 {
    // for testing
    public static void main(String[] args) {
        ConnectDB.useJData(true, "config.ini", "timetracker");
        rptTimeSheet report = new rptTimeSheet();
        TimeSheet ts = new TimeSheet();
        ts.setEmployee(5);
        // The range crosses a month boundary, from 29 September to 10 October 2003, which is
        // twelve days counting both ends.
        ts.loadDateRange(
            new GregorianCalendar(2003, Calendar.SEPTEMBER, 29),
            new GregorianCalendar(2003, Calendar.OCTOBER, 10) );

        report.setTableModel( ts.getTimeSheetTM());
        report.previewPDF();
    }


    public String getReportName() {
        return "Time Sheet";
    }


    public void setXMLFile() {
        super.setXMLFile("TimeSheet.xml");
    }



    public void setReportAbbreviatedName() {
        abbreviation = "TIMESHEET";
    }


    public rptTimeSheet() {
        setXMLFile();
        this.setReportAbbreviatedName();
    }
}
