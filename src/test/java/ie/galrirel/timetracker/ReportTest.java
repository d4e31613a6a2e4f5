package ie.galrirel.timetracker;

import static ie.galrirel.timetracker.Gui.*;
import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import ie.galrirel.common.DCSProperties;
import ie.galrirel.common.DCSReportJfree8;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.print.PrintServiceLookup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The reports' outputs, reached as the program reaches them, on the sample rows (see ModelTest).
 * Mail goes to a GreenMail server on a free port of localhost, named in the stored settings.
 */
public class ReportTest {

	private static final GreenMail mailServer = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

	@BeforeClass
	public static void startMailServer() {
		mailServer.start();
		useMailServer();
	}

	private static void useMailServer() {
		DCSProperties.setProperty("SMTP_PORT", String.valueOf(mailServer.getSmtp().getPort()));
	}

	@AfterClass
	public static void stopMailServer() {
		mailServer.stop();
	}

	@After
	public void closeWindows() throws Exception {
		mailServer.purgeEmailFromAllMailboxes();
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** The admin desktop with the breakdown of employee 24, 4-10 October 2003, filled in. */
	private static ifrmEmployeeProjectBreakdown breakdown() throws Exception {
		frmAdminDesktop admin = get(frmAdminDesktop::new);
		edt(() -> {
			admin.setBounds(0, 0, 1000, 800);
			admin.setVisible(true);
			admin.AddIFrame(new ifrmEmployeeProjectBreakdown());
		});
		ifrmEmployeeProjectBreakdown form = await(ifrmEmployeeProjectBreakdown.class, f -> true);
		edt(() -> {
			((JComboBox) field(form, "cboEmployee")).setSelectedItem("Ciaran Walsh");
			((JTextField) field(form, "txtFromDate")).setText("04/10/2003");
			((JTextField) field(form, "txtToDate")).setText("10/10/2003");
		});
		return form;
	}

	private static void click(Object form, String button) throws Exception {
		later(((JButton) field(form, button))::doClick);
	}

	/** Answers the report's question for an e-mail address on the desktop. */
	private static void answerAddress(String address) throws Exception {
		JOptionPane question = await(JOptionPane.class, JOptionPane::getWantsInput);
		JTextField input = await(JTextField.class, t -> javax.swing.SwingUtilities.isDescendingFrom(t, question));
		edt(() -> input.setText(address));
		press(question, "OK");
	}

	/** Waits for the one mail, checks its subject and attachment, and gives the PDF's text. */
	private static String mailedReport(String subject, String attachment) throws Exception {
		assertTrue(mailServer.waitForIncomingEmail(30000, 1));
		MimeMessage mail = mailServer.getReceivedMessages()[0];
		assertEquals(subject, mail.getSubject());
		Part pdf = ((Multipart) mail.getContent()).getBodyPart(0);
		assertEquals(attachment, pdf.getFileName());
		try (var document = Loader.loadPDF(pdf.getInputStream().readAllBytes())) {
			return new PDFTextStripper().getText(document);
		}
	}

	private static TableModel previewed(String title) throws Exception {
		PreviewFrame preview = await(PreviewFrame.class, f -> title.equals(f.getTitle()));
		until(() -> preview.getBase().getReportPane().getNumberOfPages() == 1);
		return preview.getBase().getReport().getData();
	}

	@Test
	public void breakdownPrintPreviewShowsTheEmployeesProjects() throws Exception {
		click(breakdown(), "btnPrintPreview");
		TableModel rows = previewed("Employee Analysis By Project");
		assertEquals(2, rows.getRowCount());
		assertEquals("Stock Control", rows.getValueAt(1, 1));
	}

	@Test
	public void breakdownSavesTheReportAsCsvWhereTheUserSays() throws Exception {
		click(breakdown(), "tbarSaveAsCSV");
		JFileChooser chooser = await(JFileChooser.class, c -> true);
		assertEquals("EMPBYPROJ.csv", chooser.getSelectedFile().getName());
		File csv = new File("target/breakdown.csv").getAbsoluteFile();
		csv.delete();
		edt(() -> {
			chooser.setSelectedFile(csv);
			chooser.approveSelection();
		});
		until(() -> csv.length() > 0);
		until(() -> Files.readAllLines(csv.toPath()).size() == 4);
		assertEquals(List.of("Employee Analysis By Project,,,,,,", "Employee,Project,Estimated,Elapsed,Total Hours,Percent,",
				"Ciaran Walsh,Payroll Upgrade,120.00,7.00,10.00,70.00,", "Ciaran Walsh,Stock Control,80.00,3.00,10.00,30.00,"),
				Files.readAllLines(csv.toPath()));
	}

	@Test
	public void breakdownMailsTheReportAsAPdf() throws Exception {
		click(breakdown(), "tbarEmail");
		answerAddress("manager@example.ie");
		String text = mailedReport("Employee Analysis By Project", "EMPBYPROJ.pdf");
		assertTrue(text, text.contains("Ciaran Walsh Payroll Upgrade 120.00 7.00 10.00 70.00"));
		assertEquals("manager@example.ie", mailServer.getReceivedMessages()[0].getAllRecipients()[0].toString());
	}

	@Test
	public void aMailThatCannotBeSentIsReportedNotThrown() throws Exception {
		// nothing listens on port 1
		DCSProperties.setProperty("SMTP_PORT", "1");
		try {
			click(breakdown(), "tbarEmail");
			answerAddress("manager@example.ie");
			assertTrue(closeMessage("sending by e-mail failed").contains("localhost, 1"));
		} finally {
			useMailServer();
		}
	}

	@Test
	public void breakdownPrintsOnTheDefaultPrinterOrSaysThereIsNone() throws Exception {
		boolean printer = PrintServiceLookup.lookupDefaultPrintService() != null;
		int before = printer ? completedPrintJobs() : 0;
		click(breakdown(), "tbarPrint");
		if (!printer) {
			closeMessage("No print service found");
			return;
		}
		for (long end = System.currentTimeMillis() + 30000; completedPrintJobs() == before; Thread.sleep(200))
			assertTrue("no print job completed", System.currentTimeMillis() < end);
	}

	private static int completedPrintJobs() throws Exception {
		Process lpstat = new ProcessBuilder("lpstat", "-W", "completed", "-o").start();
		try (BufferedReader out = new BufferedReader(new InputStreamReader(lpstat.getInputStream()))) {
			return (int) out.lines().count();
		}
	}

	@Test
	public void projectByEmployeePreviewsAllTasksOfTheChosenProject() throws Exception {
		ifrmProjectByEmployee form = get(ifrmProjectByEmployee::new);
		edt(() -> ((JComboBox) field(form, "cboProject")).setSelectedItem("Payroll Upgrade"));
		click(form, "tbarPreview");
		TableModel rows = previewed("Project Analysis By Employee");
		assertEquals(14, rows.getRowCount());
		assertEquals("Ciaran Walsh", rows.getValueAt(13, 0));
	}

	@Test
	public void eachLayoutRendersItsRowsToPdf() throws Exception {
		JFrame frame = new JFrame();
		JDesktopPane desktop = new JDesktopPane();
		edt(() -> {
			frame.setContentPane(desktop);
			frame.setSize(800, 600);
			frame.setVisible(true);
		});
		TimeSheet week5 = new TimeSheet();
		week5.setEmployee(5);
		week5.loadDateRange(new GregorianCalendar(2003, Calendar.OCTOBER, 4), new GregorianCalendar(2003, Calendar.OCTOBER, 10));
		TimeSheet project = new TimeSheet();
		project.loadProject(243);
		TimeSheet twoWeeks5 = new TimeSheet();
		twoWeeks5.setEmployee(5);
		twoWeeks5.loadDateRange(new GregorianCalendar(2003, Calendar.SEPTEMBER, 29), new GregorianCalendar(2003, Calendar.OCTOBER, 10));

		Object[][] cases = {
			{new rptEmployeeByProject(), week5.getAnalysisByProjectTM(), "EMPBYPROJ.pdf", "Aoife Byrne Website Refresh 40.00 17.50 37.50 46.67"},
			{new rptProject(), week5.getAnalysisByProjectTM(), "PROJECT.pdf", "Aoife Byrne Stock Control 80.00 7.50 37.50 20.00"},
			{new rptProjectByEmployee(), project.getTimeSheetTM(), "PROJBYEMP.pdf", "Niamh Kelly Payroll Upgrade Oct-01 10:00 Oct-01 12:00 2.00 Payroll checks 30.00 60.00"},
			{new rptTimeSheet(), twoWeeks5.getTimeSheetTM(), "TIMESHEET.pdf", "Oct-10 17:00 Oct-10 19:30 2.50 Payroll Upgrade Payroll tests"}};
		for (Object[] c : cases) {
			DCSReportJfree8 report = (DCSReportJfree8) c[0];
			report.setTableModel((TableModel) c[1]);
			later(() -> report.sendByEmail(desktop));
			answerAddress("office@example.ie");
			String text = mailedReport(report.getReportName(), (String) c[2]);
			assertTrue(text, text.startsWith(report.getReportName()));
			assertTrue(text, text.contains((String) c[3]));
			mailServer.purgeEmailFromAllMailboxes();
		}
	}
}
