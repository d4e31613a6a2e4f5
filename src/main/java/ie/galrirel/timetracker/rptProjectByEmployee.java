/*
 * Defines the project-by-employee report, bound to ProjectByEmployee.xml and the PROJBYEMP
 * abbreviation at construction. main configures the timetracker connection, then loads one
 * project's entries into a TimeSheet by project id rather than by employee and date range. It
 * previews the time-sheet table model as PDF.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DCSReportJfree8;

/**
 * rptProjectByEmployee
 *
 *
 */


public class rptProjectByEmployee extends DCSReportJfree8 {
    // for testing
    public static void main(String[] args) {
        ConnectDB.useJData(true, "config.ini", "timetracker");
        rptProjectByEmployee report = new rptProjectByEmployee();
        TimeSheet ts = new TimeSheet();
        ts.loadProject(243);
        report.setTableModel( ts.getTimeSheetTM());
        report.previewPDF();
    }


    public String getReportName() {
        return "Project Analysis By Employee";
    }


    public void setXMLFile() {
        super.setXMLFile("ProjectByEmployee.xml");
    }



    public void setReportAbbreviatedName() {
        abbreviation = "PROJBYEMP";
    }


    public rptProjectByEmployee() {
        setXMLFile();
        this.setReportAbbreviatedName();
    }
}
