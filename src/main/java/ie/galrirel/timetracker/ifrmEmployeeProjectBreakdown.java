/*
 * Lets a user choose an employee and a date range, then shows that employee's time broken down by
 * project in a table and passes the same data to a report for printing, preview, email or CSV
 * export. The constructor clears the fields, builds the widgets, installs the employee combo model
 * and records the first selection. Changes to the dates or the employee go through validateForm,
 * which turns the output buttons on and calls fillReport once all three inputs are filled. Each
 * output action calls fillReport again for a fresh report and time sheet, uses the report, then
 * drops both; main hosts the form in a desktop for running on its own.
 */
package ie.galrirel.timetracker;

import com.incors.plaf.alloy.AlloyLookAndFeel;

import ie.galrirel.JData.Configuration;
import ie.galrirel.JData.DBConnection;
import ie.galrirel.common.DCSComboBoxModel;
import ie.galrirel.common.DCSDatePicker;
import ie.galrirel.common.DCSTableModel;
import ie.galrirel.common.DCSUtils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.UIManager;

public class ifrmEmployeeProjectBreakdown extends javax.swing.JInternalFrame
{
	/**
	 * Held statically because main, a static method, creates it and installs it as the Swing look
	 * and feel before any frame is built.
	 */
	private static AlloyLookAndFeel alloyLnF;
	/**
	 * Employee id taken from the combo model's shadow value; it stays 0 from resetState until a
	 * selection exists.
	 */
	private int employee;
	DCSComboBoxModel model;
	/**
	 * Report rebuilt by every fillReport call and set back to null after each output action, so it
	 * is only non-null between those two steps.
	 */
	rptEmployeeByProject rpt;
	TimeSheet tsheet;
	/**
	 * Set by validateForm to true only when the employee and both date fields are filled.
	 */
	private boolean formValid;
	DCSTableModel tableModel;
	private JButton btnFromDate;
	private JButton btnPrintPreview;
	private JButton btnToDate;
	private JComboBox cboEmployee;
	private JButton btnCancel;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel6;
	private JScrollPane jScrollPane1;
	private JSeparator jSeparator1;
	private JToolBar jToolBar1;
	private JButton tbarEmail;
	private JButton tbarPreview;
	private JButton tbarPrint;
	private JButton tbarSaveAsCSV;
	private JTable tblProjects;
	private JTextField txtFromDate;
	private JTextField txtToDate;

	/**
	 * Reads the id behind the selected combo entry; model must already be the combo's model or the
	 * cast and call will fail. With no selection (index -1) the previous id is kept.
	 */
	private final void setEmployee()
	{
		if (cboEmployee.getSelectedIndex() != -1)
		{
			// The shadow value must be an Integer, or this cast throws ClassCastException.
			employee = ((Integer) model.getSelectedShadow()).intValue();

		}

	}

	/**
	 * Runs on every caret move in either date field and on each employee choice, so each change
	 * that leaves the form complete triggers fillReport and a database load. A form left incomplete,
	 * such as by clearing a date, disables the buttons again.
	 */
	private final void validateForm()
	{

		//has the form been completed
		if (cboEmployee.getSelectedIndex() != -1 && txtFromDate.getText().trim().length() > 0
				&& txtToDate.getText().trim().length() > 0)
		{
			tbarEmail.setEnabled(true);
			tbarPreview.setEnabled(true);
			tbarPrint.setEnabled(true);
			tbarSaveAsCSV.setEnabled(true);
			btnPrintPreview.setEnabled(true);
			formValid = true;
			fillReport();

		}
		else
		{
			tbarEmail.setEnabled(false);
			tbarPreview.setEnabled(false);
			tbarPrint.setEnabled(false);
			tbarSaveAsCSV.setEnabled(false);
			btnPrintPreview.setEnabled(false);
			formValid = false;
		}

	}

	/**
	 * Builds and lays out every widget; only the toolbar buttons, date fields, date pickers,
	 * employee combo and Print Preview button get listeners.
	 */
	private final void initComponents()
	{
		jToolBar1 = new javax.swing.JToolBar();
		tbarPrint = new javax.swing.JButton();
		tbarPreview = new javax.swing.JButton();
		tbarEmail = new javax.swing.JButton();
		tbarSaveAsCSV = new javax.swing.JButton();
		jSeparator1 = new javax.swing.JSeparator();
		jPanel1 = new javax.swing.JPanel();
		jPanel4 = new javax.swing.JPanel();
		txtToDate = new javax.swing.JTextField();
		btnToDate = new javax.swing.JButton();
		jPanel6 = new javax.swing.JPanel();
		txtFromDate = new javax.swing.JTextField();
		btnFromDate = new javax.swing.JButton();
		cboEmployee = new javax.swing.JComboBox<Object>();
		jLabel1 = new javax.swing.JLabel();
		jPanel2 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		tblProjects = new javax.swing.JTable();
		jPanel3 = new javax.swing.JPanel();
		btnCancel = new javax.swing.JButton();
		btnPrintPreview = new javax.swing.JButton();
		getContentPane().setLayout(new java.awt.GridBagLayout());
		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		setTitle("Print Employee Project Breakdown");
		tbarPrint.setIcon(new ImageIcon(getClass().getResource(
				"/toolbarButtonGraphics/general/Print16.gif")));
		// Output buttons start disabled and are enabled only by validateForm once the inputs are
		// complete.
		tbarPrint.setEnabled(false);
		tbarPrint.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				tbarPrintActionPerformed(evt);
			}
		});
		jToolBar1.add(tbarPrint);
		tbarPreview.setIcon(new ImageIcon(getClass().getResource(
				"/toolbarButtonGraphics/general/PrintPreview16.gif")));
		tbarPreview.setEnabled(false);
		tbarPreview.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				tbarPreviewActionPerformed(evt);
			}
		});
		jToolBar1.add(tbarPreview);
		tbarEmail.setIcon(new ImageIcon(getClass().getResource(
				"/toolbarButtonGraphics/general/SendMail16.gif")));
		tbarEmail.setEnabled(false);
		tbarEmail.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				tbarEmailActionPerformed(evt);
			}
		});
		jToolBar1.add(tbarEmail);
		tbarSaveAsCSV.setIcon(new ImageIcon(getClass().getResource(
				"/toolbarButtonGraphics/general/SaveAs16.gif")));
		tbarSaveAsCSV.setEnabled(false);
		tbarSaveAsCSV.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				tbarSaveAsCSVActionPerformed(evt);
			}
		});
		jToolBar1.add(tbarSaveAsCSV);
		// Content pane rows on the grid: toolbar 0, separator 1, employee label and combo 2, date
		// range panel 3, project table 4, button bar 5.
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints1.weightx = 1.0;
		getContentPane().add(jToolBar1, gridBagConstraints1);
		java.awt.GridBagConstraints gridBagConstraints91 = new java.awt.GridBagConstraints();
		gridBagConstraints91.gridx = 0;
		gridBagConstraints91.gridy = 1;
		gridBagConstraints91.gridwidth = 3;
		gridBagConstraints91.fill = java.awt.GridBagConstraints.HORIZONTAL;
		getContentPane().add(jSeparator1, gridBagConstraints91);
		jPanel1.setLayout(new java.awt.GridBagLayout());
		jPanel1.setBorder(new javax.swing.border.TitledBorder("Date Range"));
		jPanel4.setLayout(new java.awt.GridBagLayout());
		jPanel4.setBorder(new javax.swing.border.TitledBorder("To Date"));
		// A single space rather than empty text; validateForm trims it, so it still counts as
		// blank.
		txtToDate.setText(" ");
		txtToDate.setMinimumSize(new java.awt.Dimension(70, 20));
		txtToDate.setPreferredSize(new java.awt.Dimension(70, 20));
		// Caret events fire on every edit or cursor move, so each one re-runs validateForm.
		txtToDate.addCaretListener(new javax.swing.event.CaretListener()
		{
			public final void caretUpdate(javax.swing.event.CaretEvent evt)
			{
				txtToDateCaretUpdate(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.gridy = 4;
		gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
		jPanel4.add(txtToDate, gridBagConstraints7);
		btnToDate.setIcon(new ImageIcon("C:\\DCS-JAVA\\icons\\calendar.gif"));
		btnToDate.setToolTipText("Search For Account Code");
		btnToDate.setIconTextGap(0);
		btnToDate.setMaximumSize(new java.awt.Dimension(30, 25));
		btnToDate.setMinimumSize(new java.awt.Dimension(30, 25));
		btnToDate.setPreferredSize(new java.awt.Dimension(30, 25));
		btnToDate.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnToDateActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
		gridBagConstraints31.gridx = 2;
		gridBagConstraints31.gridy = 4;
		gridBagConstraints31.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints31.insets = new java.awt.Insets(0, 2, 0, 0);
		jPanel4.add(btnToDate, gridBagConstraints31);
		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
		gridBagConstraints8.gridx = 1;
		gridBagConstraints8.gridy = 0;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints8.insets = new java.awt.Insets(7, 0, 7, 7);
		gridBagConstraints8.weightx = 0.5;
		// To Date goes in column 1 of the date range panel and From Date in column 0, so From
		// appears on the left even though To is built first.
		jPanel1.add(jPanel4, gridBagConstraints8);
		jPanel6.setLayout(new java.awt.GridBagLayout());
		jPanel6.setBorder(new javax.swing.border.TitledBorder("From Date"));
		txtFromDate.setText(" ");
		txtFromDate.setMinimumSize(new java.awt.Dimension(70, 20));
		txtFromDate.setPreferredSize(new java.awt.Dimension(70, 20));
		txtFromDate.addCaretListener(new javax.swing.event.CaretListener()
		{
			public final void caretUpdate(javax.swing.event.CaretEvent evt)
			{
				txtFromDateCaretUpdate(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
		gridBagConstraints14.gridx = 1;
		gridBagConstraints14.gridy = 4;
		gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
		jPanel6.add(txtFromDate, gridBagConstraints14);
		btnFromDate.setIcon(new ImageIcon("C:\\DCS-JAVA\\icons\\calendar.gif"));
		btnFromDate.setToolTipText("Search For Account Code");
		btnFromDate.setIconTextGap(0);
		btnFromDate.setMaximumSize(new java.awt.Dimension(30, 25));
		btnFromDate.setMinimumSize(new java.awt.Dimension(30, 25));
		btnFromDate.setPreferredSize(new java.awt.Dimension(30, 25));
		btnFromDate.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnFromDateActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
		gridBagConstraints18.gridx = 2;
		gridBagConstraints18.gridy = 4;
		gridBagConstraints18.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints18.insets = new java.awt.Insets(0, 2, 0, 0);
		jPanel6.add(btnFromDate, gridBagConstraints18);
		java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
		gridBagConstraints15.gridx = 0;
		gridBagConstraints15.gridy = 0;
		gridBagConstraints15.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints15.insets = new java.awt.Insets(7, 7, 7, 7);
		gridBagConstraints15.weightx = 0.5;
		jPanel1.add(jPanel6, gridBagConstraints15);
		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridy = 3;
		gridBagConstraints11.gridwidth = 2;
		gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints11.insets = new java.awt.Insets(0, 7, 0, 0);
		gridBagConstraints11.weightx = 1.0;
		gridBagConstraints11.weighty = 0.1;
		getContentPane().add(jPanel1, gridBagConstraints11);
		cboEmployee.setMinimumSize(new java.awt.Dimension(250, 25));
		cboEmployee.setPreferredSize(new java.awt.Dimension(250, 25));
		// ItemListener is told of both the deselection of the old entry and the selection of the
		// new one, so switching employees can run validateForm, and with it fillReport, twice.
		cboEmployee.addItemListener(new java.awt.event.ItemListener()
		{
			public final void itemStateChanged(java.awt.event.ItemEvent evt)
			{
				cboEmployeeItemStateChanged(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 1;
		gridBagConstraints20.gridy = 2;
		gridBagConstraints20.gridwidth = 2;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(7, 0, 0, 0);
		getContentPane().add(cboEmployee, gridBagConstraints20);
		jLabel1.setText("Employee");
		java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
		gridBagConstraints19.gridx = 0;
		gridBagConstraints19.gridy = 2;
		gridBagConstraints19.insets = new java.awt.Insets(7, 11, 0, 7);
		getContentPane().add(jLabel1, gridBagConstraints19);
		jPanel2.setLayout(new java.awt.GridBagLayout());
		// Placeholder four-by-four model with generic titles; fillReport replaces it with the
		// project analysis model.
		tblProjects.setModel(new javax.swing.table.DefaultTableModel(new Object[][]
		{
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4]
		}, new String[]
		{
				"Title 1",
				"Title 2",
				"Title 3",
				"Title 4"
		}));
		jScrollPane1.setViewportView(tblProjects);
		java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
		gridBagConstraints21.gridx = 0;
		gridBagConstraints21.gridy = 0;
		gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints21.weightx = 1.0;
		gridBagConstraints21.weighty = 1.0;
		jPanel2.add(jScrollPane1, gridBagConstraints21);
		java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
		gridBagConstraints13.gridx = 0;
		gridBagConstraints13.gridy = 4;
		gridBagConstraints13.gridwidth = 4;
		gridBagConstraints13.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints13.insets = new java.awt.Insets(0, 7, 0, 7);
		gridBagConstraints13.weightx = 1.0;
		gridBagConstraints13.weighty = 0.2;
		getContentPane().add(jPanel2, gridBagConstraints13);
		btnCancel.setText("Cancel");
		jPanel3.add(btnCancel);
		btnPrintPreview.setMnemonic('P');
		btnPrintPreview.setText("Print Preview");
		btnPrintPreview.setEnabled(false);
		btnPrintPreview.addActionListener(new java.awt.event.ActionListener()
		{
			public final void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnPrintPreviewActionPerformed(evt);
			}
		});
		jPanel3.add(btnPrintPreview);
		java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 5;
		gridBagConstraints10.gridwidth = 4;
		gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
		getContentPane().add(jPanel3, gridBagConstraints10);
		// pack sizes the frame to its contents, but the constructor later overrides that with
		// setSize(350, 200).
		pack();
	}

	private final void txtToDateCaretUpdate(javax.swing.event.CaretEvent evt)
	{
		validateForm();
	}

	private final void txtFromDateCaretUpdate(javax.swing.event.CaretEvent evt)
	{
		validateForm();
	}

	/**
	 * Rebuilds the report from the current inputs before previewing, so the preview reflects the
	 * latest employee and dates even if no caret event has fired since.
	 */
	private final void btnPrintPreviewActionPerformed(java.awt.event.ActionEvent evt)
	{
		fillReport();

		rpt.previewPDF();

		// Dropping the report and time sheet means the next action must call fillReport first;
		// every handler here does.
		rpt = null;
		tsheet = null;

	}

	private final void tbarSaveAsCSVActionPerformed(java.awt.event.ActionEvent evt)
	{
		fillReport();

		// The parent container is passed so the save step has a component to attach to.
		rpt.saveAsCSV(this.getParent());

		rpt = null;
		tsheet = null;
	}

	private final void tbarEmailActionPerformed(java.awt.event.ActionEvent evt)
	{
		fillReport();
		// The desktop pane is passed to the email step so it can place its own windows there.
		rpt.sendByEmail(getDesktopPane());
		rpt = null;
		tsheet = null;
	}

	private final void tbarPrintActionPerformed(java.awt.event.ActionEvent evt)
	{
		fillReport();

		// printPDF is called with false; what that flag selects is up to the report class.
		rpt.printPDF(false);

		rpt = null;
		tsheet = null;

	}

	private final void cboEmployeeItemStateChanged(java.awt.event.ItemEvent evt)
	{
		// setEmployee must run first so fillReport, reached through validateForm, loads the newly
		// chosen employee.
		setEmployee();
		validateForm();
	}

	private final void tbarPreviewActionPerformed(java.awt.event.ActionEvent evt)
	{
		fillReport();

		rpt.previewPDF();

		rpt = null;
		tsheet = null;

	}

	/**
	 * Creates a new report and time sheet, loads the time sheet for the stored employee between
	 * the two typed dates, and puts the per-project table model on both the report and the
	 * on-screen table. Both bounds are built with a time of 00:00.
	 */
	private final void fillReport()
	{
		rpt = new rptEmployeeByProject();

		tsheet = new TimeSheet();
		tsheet.setEmployee(employee);
		tsheet.loadDateRange(DCSUtils.getGregorian(txtFromDate.getText(), "00:00"),
				DCSUtils.getGregorian(txtToDate.getText(), "00:00"));
		// getAnalysisByProjectTM is called twice, once for the report and once for the table, so
		// the two may receive separate model objects.
		rpt.setTableModel(tsheet.getAnalysisByProjectTM());
		tableModel = tsheet.getAnalysisByProjectTM();

		tblProjects.setModel(tableModel);
	}

	private final void btnToDateActionPerformed(java.awt.event.ActionEvent evt)
	{

		// Opens the shared date picker near the button and writes the chosen date into the To Date
		// field, whose caret listener then triggers validation.
		DCSDatePicker.pickDateNearMe(btnToDate, txtToDate);

	}

	private final void btnFromDateActionPerformed(java.awt.event.ActionEvent evt)
	{

		DCSDatePicker.pickDateNearMe(btnFromDate, txtFromDate);
	}

	/**
	 * Runs the form on its own: loads configuration, opens the database connection, sets the look
	 * and feel, and shows the form inside a desktop frame.
	 */
	public static void main(String[] args)
	{
		Configuration.create("C:\\dcs-java\\config.ini");

		DBConnection.newConnection("timetracker");

		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		AlloyLookAndFeel.setProperty("alloy.licenseCode", "ALLOY_LICENSE_CODE_PLACEHOLDER");

		// If the look and feel is rejected, only the message is printed and the default Swing look
		// and feel stays in place.
		try
		{
			alloyLnF = new AlloyLookAndFeel(); //Developer L&F
			UIManager.setLookAndFeel(alloyLnF);

		}
		catch (javax.swing.UnsupportedLookAndFeelException ulafe)
		{
			System.out.println(ulafe.getMessage());

		}

		JFrame frame = new JFrame("Time Tracker Desktop");
		int inset = 25;

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Leaves a 25-pixel margin on every side; on a 1920 by 1080 screen the frame gets bounds
		// (25, 25, 1870, 1030).
		frame.setBounds(inset, inset, screenSize.width - inset * 2, screenSize.height - inset
				* 2);

		frame.addWindowListener(new WindowAdapter()
		{
			public final void windowClosing(WindowEvent e)
			{
				// Closing the outer frame ends the whole JVM.
				System.exit(0);
			}
		});
		//desktop pane that hosts this form
		JDesktopPane desktop = new JDesktopPane();

		ImageIcon img = new ImageIcon("C:/DCS-JAVA/Images/DEFAULT.JPG");
		JLabel label1 = new JLabel(img);
		// bg-image in bottom layer
		label1.setBounds(0, 0, img.getIconWidth(), img.getIconHeight());
		// Integer.MIN_VALUE puts the background image on the lowest layer, so internal frames
		// added later on the default layer are drawn above it.
		desktop.add(label1, new Integer(Integer.MIN_VALUE));

		//get the employee id

		Configuration.create("c:\\dcs-java\\config.ini");

		Configuration configuration = Configuration.retrieve();
		// Later getValue lookups read from the timetracker section selected here.
		configuration.setCurrent("timetracker");
		String employeeString = configuration.getValue("employee");
		// Parsing throws NumberFormatException if the employee value is missing or not a whole
		// number, stopping main before the form is shown.
		Integer employeeInteger = new Integer(employeeString);
		ifrmEmployeeProjectBreakdown frm = new ifrmEmployeeProjectBreakdown();

		// The internal frame must be added to the desktop before it is made visible, or it has no
		// place to appear.
		desktop.add(frm);
		frame.setContentPane(desktop);

		frame.setVisible(true);
		frm.setVisible(true);

	}

	/**
	 * Puts every non-widget field back to its empty value; called before initComponents, so no
	 * listener can see leftover state.
	 */
	private final void resetState()
	{
		employee = 0;
		model = null;
		rpt = null;
		tsheet = null;

		formValid = false;
		tableModel = null;

	}

	/**
	 * The order matters: the widgets must exist before the combo model is set, and the model must
	 * be set before setEmployee reads its selected shadow.
	 */
	public ifrmEmployeeProjectBreakdown()
	{
		resetState();
		initComponents();
		// Overrides the size chosen by pack in initComponents.
		this.setSize(350, 200);
		model = Employee.getComboModel();
		cboEmployee.setModel(model);
		setEmployee();

	}

}
