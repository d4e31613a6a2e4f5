package ie.galrirel.timetracker;

import static ie.galrirel.timetracker.Gui.*;
import static org.junit.Assert.*;

import com.toedter.calendar.JCalendar;

import ie.galrirel.common.CellAlignment;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Test;

/**
 * The screens, driven as a user drives them, on the sample rows (see ModelTest).
 */
public class ScreenTest {

	@After
	public void closeWindows() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	static <T> T shown(T frame) throws Exception {
		edt(() -> ((java.awt.Component) frame).setVisible(true));
		return frame;
	}

	/** Presses the date button, then picks the date in the calendar it opens. */
	static void pick(JButton dateButton, int year, int month, int date) throws Exception {
		later(dateButton::doClick);
		JCalendar calendar = await(JCalendar.class, c -> true);
		edt(() -> calendar.setDate(new GregorianCalendar(year, month, date).getTime()));
		press(SwingUtilities.getWindowAncestor(calendar), "OK");
		until(() -> !calendar.isShowing());
	}

	static List<Object> row(TableModel model, int row) {
		return List.of(model.getValueAt(row, 0), model.getValueAt(row, 1).toString(), model.getValueAt(row, 2));
	}

	@Test
	public void adminDesktopReportsMenuPutsEachFrameCentredInFront() throws Exception {
		frmAdminDesktop admin = get(frmAdminDesktop::new);
		edt(() -> admin.setBounds(0, 0, 1000, 800));
		shown(admin);
		JDesktopPane desktop = field(admin, "desktop");
		edt(((JMenuItem) field(admin, "mnuEmployeeTimeSheet"))::doClick);
		edt(((JMenuItem) field(admin, "mnuEmployeeByProject"))::doClick);
		JInternalFrame[] frames = get(desktop::getAllFrames);
		assertEquals(2, frames.length);
		assertTrue(frames[0] instanceof ifrmEmployeeProjectBreakdown);
		assertTrue(frames[1] instanceof ifrmEmployeeWeeklySummary);
		assertEquals((1000 - frames[0].getWidth()) / 2, frames[0].getX());
	}

	/** Run in a JVM of its own: chooses File > Exit, which ends it with status 0. */
	public static class ChooseExit {
		public static void main(String[] args) throws Exception {
			frmAdminDesktop admin = get(frmAdminDesktop::new);
			edt(((JMenuItem) field(admin, "mnuExit"))::doClick);
			System.exit(3);
		}
	}

	@Test
	public void adminDesktopFileExitEndsTheProgram() throws Exception {
		Process desktop = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "-Duser.home=" + System.getProperty("user.home"),
				ChooseExit.class.getName()).inheritIO().start();
		assertTrue(desktop.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, desktop.exitValue());
	}

	@Test
	public void setWallpaperShowsTheImageNowAndAtTheNextStart() throws Exception {
		File image = new File("target/wallpaper.png");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
		frmAdminDesktop admin = shown(get(frmAdminDesktop::new));
		later(((JMenuItem) field(admin, "mnuSetWallpaper"))::doClick);
		JFileChooser chooser = await(JFileChooser.class, c -> true);
		edt(() -> {
			chooser.setSelectedFile(image.getAbsoluteFile());
			chooser.approveSelection();
		});
		JLabel wallpaper = field(admin, "wallpaper");
		until(() -> wallpaper.getIcon().getIconWidth() == 64);

		frmAdminDesktop next = get(frmAdminDesktop::new);
		assertEquals(48, ((JLabel) field(next, "wallpaper")).getIcon().getIconHeight());
	}

	@Test
	public void mainWindowOpensWithItsTabsAndIcons() throws Exception {
		frmMain main = shown(get(frmMain::new));
		JTabbedPane tabs = field(main, "tbpDetails");
		assertEquals("Details", tabs.getTitleAt(0));
		assertEquals("Recent Jobs", tabs.getTitleAt(1));
		assertEquals(16, ((JButton) field(main, "butNext")).getIcon().getIconWidth());
	}

	@Test
	public void taskDialogSwapsProjectListsBothWaysAndStepsTimes() throws Exception {
		jdlgTask dialog = shown(get(() -> new jdlgTask(new JFrame(), false)));
		JComboBox projects = field(dialog, "cboProject");
		JButton allOrMine = field(dialog, "butChangeProjects");
		assertEquals(3, projects.getItemCount());
		assertEquals(4, ((JComboBox) field(dialog, "cboTask")).getItemCount());
		edt(allOrMine::doClick);
		assertEquals(4, projects.getItemCount());
		assertEquals("My", allOrMine.getText());
		edt(allOrMine::doClick);
		assertEquals(3, projects.getItemCount());
		assertEquals("All", allOrMine.getText());

		JTextField start = field(dialog, "txtStartTime");
		JButton up = field(dialog, "cmdStartTimeUP");
		JButton down = field(dialog, "cmdStartTimeDOWN");
		// without the caret in the hours, the minutes step, wrapping at 0 and 59
		mousePress(down);
		assertEquals("00:59", start.getText());
		mousePress(up);
		assertEquals("00:00", start.getText());
		edt(() -> {
			start.requestFocusInWindow();
			start.setCaretPosition(1);
		});
		until(start::hasFocus);
		mousePress(down);
		assertEquals("23:00", start.getText());
		until(start::hasFocus);
		mousePress(up);
		assertEquals("00:00", start.getText());
	}

	static void mousePress(JButton button) throws Exception {
		edt(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	public void weeklySummaryLoadsOneRowPerSevenDaysOfThePickedRange() throws Exception {
		ifrmEmployeeWeeklySummary summary = get(ifrmEmployeeWeeklySummary::new);
		JFrame host = new JFrame();
		edt(() -> {
			host.getContentPane().add(summary);
			host.pack();
			host.setVisible(true);
			summary.setVisible(true);
			((JComboBox) field(summary, "cboEmployee")).setSelectedItem("Aoife Byrne");
		});
		pick(field(summary, "btnFromDate"), 2003, Calendar.SEPTEMBER, 29);
		pick(field(summary, "btnToDate"), 2003, Calendar.OCTOBER, 10);
		edt(((JButton) field(summary, "btnLoad"))::doClick);

		JTable weeks = field(summary, "tblWeeks");
		assertEquals(2, weeks.getRowCount());
		assertEquals(List.of("Mon 29.09.2003 - Sun 05.10.2003", "35.00", "2:30"), row(weeks.getModel(), 0));
		assertEquals(List.of("Mon 06.10.2003 - Fri 10.10.2003", "37.50", "Full Week"), row(weeks.getModel(), 1));
		CellAlignment hours = (CellAlignment) weeks.getColumnModel().getColumn(1).getCellRenderer();
		assertEquals(SwingConstants.RIGHT, hours.getHorizontalAlignment());
	}

	@Test
	public void projectBreakdownFillsItsTableOnceEmployeeAndBothDatesAreSet() throws Exception {
		ifrmEmployeeProjectBreakdown breakdown = get(ifrmEmployeeProjectBreakdown::new);
		JTable projects = field(breakdown, "tblProjects");
		JTextField to = field(breakdown, "txtToDate");
		edt(() -> {
			((JComboBox) field(breakdown, "cboEmployee")).setSelectedItem("Ciaran Walsh");
			((JTextField) field(breakdown, "txtFromDate")).setText("04/10/2003");
			assertFalse(((JButton) field(breakdown, "btnPrintPreview")).isEnabled());
			to.setText("10/10/2003");
		});
		assertTrue(((JButton) field(breakdown, "btnPrintPreview")).isEnabled());
		assertEquals(List.of("Ciaran Walsh", "Payroll Upgrade", "7", "70.00"),
				List.of(projects.getValueAt(0, 0), projects.getValueAt(0, 1), projects.getValueAt(0, 3).toString(), projects.getValueAt(0, 5).toString()));
		assertEquals("30.00", projects.getValueAt(1, 5).toString());

		// a date half typed is refused, and the rows stay
		try {
			edt(() -> to.setText("10/10/2"));
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(2, projects.getRowCount());
		}
	}

	@Test
	public void projectByEmployeeOpensWithTheOpenProjects() throws Exception {
		ifrmProjectByEmployee frame = get(ifrmProjectByEmployee::new);
		assertEquals(3, ((JComboBox) field(frame, "cboProject")).getItemCount());
	}
}
