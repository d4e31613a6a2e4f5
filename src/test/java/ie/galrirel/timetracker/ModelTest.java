/*
 * Checks the model classes against the sample rows through the connection ConnectDB opens. Most
 * tests only read, so they rely on those rows being unchanged, and the two that insert a task
 * delete it again by its serial in a finally block. The helpers flatten a table column or combo
 * labels into lists, so one assertEquals checks both the values and their order.
 */
package ie.galrirel.timetracker;

import static org.junit.Assert.*;

import ie.galrirel.JData.Configuration;
import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DCException;
import ie.galrirel.common.DCSComboBoxModel;
import ie.galrirel.common.DCSTableModel;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.TableModel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The model classes on the sample rows of setup-db.sh: employee 5 works 09:00-11:00 on project 243,
 * 11:00-12:30 on 244 and 13:30-17:00 on 245 each weekday from 29 September to 10 October 2003,
 * plus 17:00-19:30 on 243 on 10 October; employee 24 works 7 hours on 243 and 3 on 244 that week.
 */
public class ModelTest {

	/**
	 * Midnight of that day in the sample year; the month is zero-based like Calendar's constants,
	 * so pass Calendar.OCTOBER rather than 10.
	 */
	static GregorianCalendar day(int month, int date) {
		return new GregorianCalendar(2003, month, date);
	}

	static List<Object> column(TableModel model, int column) {
		List<Object> values = new ArrayList<Object>();
		for (int row = 0; row < model.getRowCount(); row++)
			values.add(model.getValueAt(row, column));
		return values;
	}

	static List<Object> labels(DCSComboBoxModel model) {
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < model.getSize(); i++)
			values.add(model.getElementAt(i));
		return values;
	}

	/**
	 * DBTable.insert leaves a ser of 0 out of the insert and reads the serial the database assigns
	 * back into the row, which getSer then returns.
	 */
	@Test
	public void taskInsertedWithSerialZeroGetsOneFromTheDatabaseAndReadsBackToTheMinute() throws Exception {
		Task task = new Task();
		task.setEmployee(7);
		task.setProject(245);
		task.setActivity(3);
		task.setDescription("Inventory count across the three warehouses of the north region");
		task.setStartTimeStamp(new GregorianCalendar(2003, Calendar.OCTOBER, 2, 9, 15, 42));
		task.setStopTimeStamp(new GregorianCalendar(2003, Calendar.OCTOBER, 2, 10, 45, 10));
		task.insert();
		try {
			assertTrue(task.getSer() > 0);
			// The next serial is exactly one above the new one, so the insert took the latest
			// serial.
			assertEquals(task.getSer() + 1, Task.getNextSer());
			Task back = Task.getTask(task.getSer());
			// The stored start keeps only the minute: 9:15:42 reads back as 9:15.
			assertEquals(new GregorianCalendar(2003, Calendar.OCTOBER, 2, 9, 15).getTime(), back.getStartTimeStamp().getTime());
			// The stop also loses its seconds, 10:45:10 becoming 10:45, so 9:15 to 10:45 is 90
			// minutes, 1.5 hours, which DCSUtils formats as 1:30.
			assertEquals(1.5, back.getElapsedHours(), 1e-9);
			assertEquals("1:30", back.getElapsedTimeDescription());
			// project and description are cut to 14 and 39 characters
			assertEquals("Website Refres/Inventory count across the three wareho", back.toString());
		} finally {
			// Deleting in finally keeps other tests' counts on the sample rows, even when an
			// assertion above fails.
			try (PreparedStatement ps = ConnectDB.getConnection().prepareStatement("delete from tsheet where ser = ?")) {
				ps.setInt(1, task.getSer());
				ps.executeUpdate();
			}
		}
	}

	@Test
	public void tasksAreFoundByDayByProjectAndMostRecentFirst() {
		// the day runs from its midnight, whatever the time given
		List tasks = Task.getTasksForDate(5, new GregorianCalendar(2003, Calendar.SEPTEMBER, 29, 15, 0));
		// Three tasks, including the morning ones before 15:00.
		assertEquals(3, tasks.size());
		DCSTableModel day = Task.getTimeSheetTM(5, day(Calendar.SEPTEMBER, 29));
		assertEquals(List.of("09:00", "11:00", "2:00", "Payroll Upgrade", "Payroll screens"),
				List.of(day.getValueAt(0, 0), day.getValueAt(0, 1), day.getValueAt(0, 2), day.getValueAt(0, 3), day.getValueAt(0, 4)));

		List project = Task.getTasksForProject(243);
		// Employee 5's rows come first and employee 24's last.
		assertEquals(14, project.size());
		assertEquals(5, ((Task) project.get(0)).getEmployee());
		assertEquals(24, ((Task) project.get(13)).getEmployee());

		// employee 5 has 31 tasks: the lists stop at the 30 latest
		DCSTableModel recent = Task.getRecentTasks(5);
		// The first row is the latest task; its label is the project cut to 14 characters, "/",
		// then the description.
		assertEquals(30, recent.getRowCount());
		assertEquals("Payroll Upgrad/Payroll tests", recent.getValueAt(0, 0));
		assertEquals("Stock Control/Stock review", recent.getValueAt(29, 0));
		DCSTableModel projects = Task.getRecentProjects(5);
		assertEquals(30, projects.getRowCount());
		assertEquals("Payroll Upgrade", projects.getValueAt(0, 0));
	}

	@Test
	public void timeSheetAddsUpAWeekPerProjectAgainstThirtySevenAndAHalfHours() {
		TimeSheet week = new TimeSheet();
		week.setEmployee(5);
		week.loadDateRange(day(Calendar.OCTOBER, 6), day(Calendar.OCTOBER, 10));
		// Each day holds 2 + 1.5 + 3.5 = 7 hours, 35 for five days, plus the 2.5 extra hours on
		// the last day: 37.5, the full week.
		assertEquals(37.5, week.getElapsedHours(), 1e-9);
		assertEquals("Full Week", week.getWeeklyShortFall());

		DCSTableModel byProject = week.getAnalysisByProjectTM();
		assertEquals(List.of("Payroll Upgrade", "Stock Control", "Website Refresh"), column(byProject, 1));
		// Project 243 has 5 × 2 + 2.5 = 12.5 hours, 244 has 5 × 1.5 = 7.5 and 245 has 5 × 3.5 =
		// 17.5; as shares of 37.5 these round to 33.33, 20.00 and 46.67.
		assertEquals(List.of(new BigDecimal("12.5"), new BigDecimal("7.5"), new BigDecimal("17.5")), column(byProject, 3));
		assertEquals(List.of(new BigDecimal("33.33"), new BigDecimal("20.00"), new BigDecimal("46.67")), column(byProject, 5));

		DCSTableModel sheet = week.getTimeSheetTM();
		// Three tasks a day for five days, plus the extra one.
		assertEquals(16, sheet.getRowCount());
		assertEquals("Aoife Byrne", sheet.getValueAt(0, 0));
		assertEquals(80.0, (Double) sheet.getValueAt(0, 10), 1e-9);

		DCSTableModel payroll = week.getProjectBreakdownTM(243);
		// Five days of 243 plus the extra evening row; 12:30 is the 12.5 hours in h:mm.
		assertEquals(6, payroll.getRowCount());
		assertEquals("12:30", payroll.getValueAt(0, 6));

		DCSTableModel companies = week.getCompanyBreakdownTM(day(Calendar.OCTOBER, 6), day(Calendar.OCTOBER, 10));
		assertEquals(16, companies.getRowCount());
		assertEquals("DCS", companies.getValueAt(0, 1));
		assertEquals("JPoint", companies.getValueAt(15, 1));

		TimeSheet shortWeek = new TimeSheet();
		shortWeek.setEmployee(5);
		shortWeek.loadDateRange(day(Calendar.SEPTEMBER, 29), day(Calendar.OCTOBER, 3));
		// Without the extra evening the week has 35 hours, 2.5 short of 37.5, shown as 2:30.
		assertEquals("2:30", shortWeek.getWeeklyShortFall());
	}

	@Test
	public void aTaskJustStartedWithNoDescriptionIsListedAndAnalysed() throws Exception {
		// a new task starts and stops now, and has no description yet
		Task started = new Task();
		started.setEmployee(7);
		started.setProject(245);
		started.insert();
		try {
			// With no description the label ends at the slash.
			assertEquals("Website Refres/", Task.getRecentTasks(7).getValueAt(0, 0));

			// no hours at all: each project has 0 % of them
			TimeSheet today = new TimeSheet();
			today.setEmployee(7);
			today.loadDateRange(started.getStartTimeStamp(), started.getStartTimeStamp());
			// With a total of zero hours the share comes out as 0.00.
			assertEquals(new BigDecimal("0.00"), today.getAnalysisByProjectTM().getValueAt(0, 5));
		} finally {
			try (PreparedStatement ps = ConnectDB.getConnection().prepareStatement("delete from tsheet where ser = ?")) {
				ps.setInt(1, started.getSer());
				ps.executeUpdate();
			}
		}
	}

	@Test
	public void weeklyInstanceAndProjectLoadSpanTheirWholeRange() {
		// Wednesday 8 October: its week runs from Sunday 5 to Saturday 11
		Task wednesday = (Task) Task.getTasksForDate(5, day(Calendar.OCTOBER, 8)).get(0);
		// The week built around one task yields the same 37.5 hours as the loaded week.
		assertEquals(37.5, TimeSheet.getWeeklyInstance(wednesday).getElapsedHours(), 1e-9);

		TimeSheet project = new TimeSheet();
		project.loadProject(243);
		DCSTableModel rows = project.getTimeSheetTM();
		// The same 14 rows getTasksForProject found for 243.
		assertEquals(14, rows.getRowCount());
		assertTrue(column(rows, 0).containsAll(List.of("Aoife Byrne", "Ciaran Walsh", "Niamh Kelly")));
	}

	@Test
	public void employeesListByNameAndLoadByCode() throws Exception {
		DCSComboBoxModel model = Employee.getComboModel();
		assertEquals(List.of("Aoife Byrne", "Ciaran Walsh", "Niamh Kelly"), labels(model));
		// Nothing is selected at first, so there is no key.
		assertNull(model.getSelectedShadow());
		model.setSelectedItem("Ciaran Walsh");
		// The selected label's position maps to employee code 24.
		assertEquals(24, model.getSelectedShadow());

		assertEquals("Aoife Byrne", Employee.getEmployee(5).getName());
		// A missing code gives null rather than an exception.
		assertNull(Employee.getEmployee(99));

		Employee kelly = Employee.getEmployee(7);
		assertFalse(kelly.hasDefaultTask());
		kelly.setDefaultTask(wednesdayTask());
		assertTrue(kelly.hasDefaultTask());
		assertEquals(wednesdayTask().getSer(), kelly.getDefaultTaskInstance().getSer());
		Task missing = new Task();
		missing.setSer(999999);
		// A task whose serial has no row leaves hasDefaultTask false.
		kelly.setDefaultTask(missing);
		assertFalse(kelly.hasDefaultTask());
	}

	private static Task wednesdayTask() {
		return (Task) Task.getTasksForDate(5, day(Calendar.OCTOBER, 8)).get(0);
	}

	@Test
	public void projectListsLeaveOutStatusTwoOnlyWhenAsked() {
		// The plain list leaves out project 246; getComboModel(0) includes it.
		assertEquals(List.of("Payroll Upgrade", "Stock Control", "Website Refresh"), labels(Project.getComboModel()));
		DCSComboBoxModel all = Project.getComboModel(0);
		assertEquals(List.of("Legacy Archive", "Payroll Upgrade", "Stock Control", "Website Refresh"), labels(all));
		all.setSelectedItem("Legacy Archive");
		assertEquals(246, all.getSelectedShadow());

		assertEquals("Payroll Upgrade", Project.getProjectDescription(243));
		// A missing project gives this placeholder text, not null.
		assertEquals("** Not Found **", Project.getProjectDescription(999));
		assertEquals(120.0, Project.getInstance(243).getEstimatedHours(), 1e-9);
		assertNull(Project.getInstance(999));
	}

	@Test
	public void activitiesListByDescriptionAndLoadBySerial() {
		DCSComboBoxModel model = Activity.getComboModel();
		assertEquals(List.of("Analysis", "Development", "Meetings", "Testing"), labels(model));
		model.setSelectedItem("Meetings");
		assertEquals(4, model.getSelectedShadow());
		assertEquals("Development", Activity.getInstance(2).getDescription());
		assertNull(Activity.getInstance(99));
	}

	@Test
	public void loadingAMissingRowThrowsNoData() {
		HashMap key = new HashMap();
		// No project has ser 999, so the loading constructor throws DCException with error number
		// 100.
		key.put("ser", 999);
		try {
			new Project(key);
			fail();
		} catch (DCException e) {
			assertEquals(100, e.getErrorNumber());
		}
	}

	@Test
	public void settingsNamedByAWindowsPathAreReadFromTheWorkingDirectory() {
		// No such file exists, so create falls back to config.ini in the working directory, the
		// part after the last backslash; this also replaces the shared Configuration instance.
		Configuration.create("C:\\dcs-java\\config.ini");
		Configuration conf = Configuration.retrieve();
		conf.setCurrent("timetracker");
		assertEquals("5", conf.getValue("employee"));
	}

	@Test
	public void projectTestSuitePassesOnTheDatabase() throws Exception {
		// Runs ProjectTest as a nested suite; afterwards project 0 is still not found.
		Result result = JUnitCore.runClasses(ProjectTest.class);
		assertTrue(result.getFailures().toString(), result.wasSuccessful());
		assertEquals(17, result.getRunCount());
		assertEquals("** Not Found **", Project.getProjectDescription(0));
	}
}
