/*
 * Shows a table of weekly hours and shortfall for one employee over a chosen date range, inside a
 * desktop pane. The constructor builds the widgets and fills the employee combo from
 * Employee.getComboModel. Choosing an entry stores its shadow id in employee, and the two calendar
 * buttons set fromDate and toDate from the picked text. Either Load button then asks an Employee
 * built from that id for a weekly summary table model and swaps it into tblWeeks. main sets up
 * configuration, a database connection and the Alloy look and feel, then opens this frame in a
 * desktop window so it can run on its own.
 */
package ie.galrirel.timetracker;

import com.incors.plaf.alloy.AlloyLookAndFeel;

import ie.galrirel.JData.Configuration;
import ie.galrirel.JData.DBConnection;
import ie.galrirel.common.CellAlignment;
import ie.galrirel.common.DCException;
import ie.galrirel.common.DCSComboBoxModel;
import ie.galrirel.common.DCSDatePicker;
import ie.galrirel.common.DCSTableModel;
import ie.galrirel.common.DCSUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ifrmEmployeeWeeklySummary extends javax.swing.JInternalFrame
	{
	
	/**
	 * Assigned in main when the Alloy look and feel is installed; static because main is static.
	 */
	private static com.incors.plaf.alloy.AlloyLookAndFeel alloyLnF;
	
	/**
	 * Id of the chosen employee, read from the combo model's shadow value; stays 0 until an entry
	 * is selected.
	 */
	private int						employee;
	/**
	 * Start of the range, set to 00:00 on the picked day; null until the From calendar button is
	 * used.
	 */
	GregorianCalendar				fromDate;
	/**
	 * End of the range, set to 23:59 on the picked day; null until the To calendar button is used.
	 */
	GregorianCalendar				toDate;
	/**
	 * Combo model behind cboEmployee, set by the constructor after the widgets exist; its shadow
	 * values supply the employee id.
	 */
	DCSComboBoxModel				model;
	/**
	 * Last model returned by a successful load and shown in tblWeeks.
	 */
	DCSTableModel					tableModel;

	private javax.swing.JButton btnFromDate;
	private javax.swing.JButton btnToDate;
	private javax.swing.JComboBox cboEmployee;
	private javax.swing.JButton btnToolBarLoad;
	private javax.swing.JButton btnPrintPreview;
	private javax.swing.JButton btnCancel;
	private javax.swing.JButton btnLoad;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel6;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JToolBar jToolBar1;
	private javax.swing.JButton tbarEmail;
	private javax.swing.JButton tbarPreview;
	private javax.swing.JButton tbarPrint;
	private javax.swing.JButton tbarSaveAsCSV;
	private javax.swing.JTable tblWeeks;
	private javax.swing.JTextField txtFromDate;
	private javax.swing.JTextField txtToDate;
		
	/**
	 * Builds the widgets and lays out the content pane as a GridBagLayout of six rows: toolbar at
	 * 0, separator at 1, employee panel at 2, date range panel at 3, table panel at 4 and buttons
	 * at 5. pack then sizes the frame from the preferred sizes.
	 */
	private void initComponents() 										//GEN-BEGIN:initComponents
		{
		this.jToolBar1 = new javax.swing.JToolBar();
		this.tbarPrint = new javax.swing.JButton();
		this.tbarPreview = new javax.swing.JButton();
		this.tbarEmail = new javax.swing.JButton();
		this.tbarSaveAsCSV = new javax.swing.JButton();
		this.btnCancel = new javax.swing.JButton();
		this.btnPrintPreview = new javax.swing.JButton();
		this.jSeparator1 = new javax.swing.JSeparator();
		this.jPanel1 = new javax.swing.JPanel();
		this.jScrollPane1 = new javax.swing.JScrollPane();
		this.tblWeeks = new javax.swing.JTable();
		this.btnToolBarLoad = new javax.swing.JButton();
		this.jPanel2 = new javax.swing.JPanel();
		this.cboEmployee = new javax.swing.JComboBox();
		this.jPanel3 = new javax.swing.JPanel();
		this.jPanel6 = new javax.swing.JPanel();
		this.txtFromDate = new javax.swing.JTextField();
		this.btnFromDate = new javax.swing.JButton();
		this.jPanel4 = new javax.swing.JPanel();
		this.txtToDate = new javax.swing.JTextField();
		this.btnToDate = new javax.swing.JButton();
		this.btnLoad = new javax.swing.JButton();
		getContentPane().setLayout(new java.awt.GridBagLayout());
		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		setTitle("Employee Weekly Summary");
		this.tbarPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Print16.gif")));
		this.jToolBar1.add(tbarPrint);

		this.tbarPreview.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/PrintPreview16.gif")));
		this.jToolBar1.add(tbarPreview);

		this.tbarEmail.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/SendMail16.gif")));
		this.jToolBar1.add(tbarEmail);

		this.tbarSaveAsCSV.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/SaveAs16.gif")));
		this.jToolBar1.add(tbarSaveAsCSV);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints1.weightx = 1.0;
		getContentPane().add(jToolBar1, gridBagConstraints1);

		btnCancel.setText("Cancel");
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 5;
			          gridBagConstraints2.insets = new java.awt.Insets(17, 0, 11, 0);
		getContentPane().add(btnCancel, gridBagConstraints2);

		btnPrintPreview.setMnemonic('P');
		btnPrintPreview.setText("Print Preview");
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 5;
			          gridBagConstraints3.insets = new java.awt.Insets(17, 12, 11, 0);
		getContentPane().add(btnPrintPreview, gridBagConstraints3);

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.gridwidth = 3;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		getContentPane().add(jSeparator1, gridBagConstraints4);

		jPanel1.setLayout(new java.awt.GridBagLayout());
		// Placeholder model of four blank rows under the three headings, shown until the first
		// load replaces it.
		tblWeeks.setModel(
			new javax.swing.table.DefaultTableModel(
				new Object[][] {
					new Object[3], new Object[3], new Object[3], new Object[3]				},
				new String [] {"Week Starting", "Number Of Hours", "Shortfall"}
				)
					    {
			// Indexed by column: the last two columns report Double, so the default renderer
			// right-aligns them as numbers.
			Class[] types = new Class[]{
				java.lang.String.class, java.lang.Double.class, java.lang.Double.class			}
												    ;
			
			public Class getColumnClass(int columnIndex)
				{
				return types[columnIndex];
			    }
		});
		jScrollPane1.setViewportView(tblWeeks);

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 0;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints5.weightx = 1.0;
		gridBagConstraints5.weighty = 1.0;
		jPanel1.add(jScrollPane1, gridBagConstraints5);

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 4;
		gridBagConstraints6.gridwidth = 3;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints6.weightx = 1.0;
		// This is the only content-pane cell with a non-zero weighty, so the table panel takes all
		// the extra height whatever the 0.5 value is.
		gridBagConstraints6.weighty = 0.5;
		getContentPane().add(jPanel1, gridBagConstraints6);

		// This button loads as btnLoad in the date range panel does.
		btnToolBarLoad.setText("Load");
		btnToolBarLoad.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnLoadActionPerformed(evt);
			}
		});
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 0;
			          gridBagConstraints7.insets = new java.awt.Insets(0, 0, 0, 11);
		getContentPane().add(btnToolBarLoad, gridBagConstraints7);

		jPanel2.setBorder(new javax.swing.border.TitledBorder("Employee"));
		cboEmployee.setMinimumSize(new java.awt.Dimension(250, 25));
		cboEmployee.setPreferredSize(new java.awt.Dimension(250, 25));
		// Fires whenever the selection changes and keeps the employee field in step with the
		// combo.
		cboEmployee.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cboEmployeeActionPerformed(evt);
			}
		});

		jPanel2.add(cboEmployee);

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 2;
		gridBagConstraints8.gridwidth = 3;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(jPanel2, gridBagConstraints8);

		jPanel3.setLayout(new java.awt.GridBagLayout());
		jPanel3.setBorder(new javax.swing.border.TitledBorder("Date Range"));
		jPanel6.setLayout(new java.awt.GridBagLayout());
		jPanel6.setBorder(new javax.swing.border.TitledBorder("From Date"));
		txtFromDate.setText(" ");
		txtFromDate.setMinimumSize(new java.awt.Dimension(70, 20));
		txtFromDate.setPreferredSize(new java.awt.Dimension(70, 20));
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 1;
		gridBagConstraints9.gridy = 4;
		gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
		jPanel6.add(txtFromDate, gridBagConstraints9);

		btnFromDate.setIcon(new javax.swing.ImageIcon("C:\\DCS-JAVA\\icons\\calendar.gif"));
		btnFromDate.setToolTipText("Search For Account Code");
		btnFromDate.setIconTextGap(0);
		btnFromDate.setMaximumSize(new java.awt.Dimension(30, 25));
		btnFromDate.setMinimumSize(new java.awt.Dimension(30, 25));
		btnFromDate.setPreferredSize(new java.awt.Dimension(30, 25));
		btnFromDate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFromDateActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 2;
		gridBagConstraints10.gridy = 4;
		gridBagConstraints10.insets = new java.awt.Insets(0, 2, 0, 0);
		gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
		jPanel6.add(btnFromDate, gridBagConstraints10);

		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridy = 0;
		gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints11.insets = new java.awt.Insets(0, 11, 10, 0);
		// From and To both get weightx 0.5, so extra width is split evenly between the two date
		// panels.
		gridBagConstraints11.weightx = 0.5;
		gridBagConstraints11.weighty = 0.2;
		jPanel3.add(jPanel6, gridBagConstraints11);

		jPanel4.setLayout(new java.awt.GridBagLayout());
		jPanel4.setBorder(new javax.swing.border.TitledBorder("To Date"));
		txtToDate.setText(" ");
		txtToDate.setMinimumSize(new java.awt.Dimension(70, 20));
		txtToDate.setPreferredSize(new java.awt.Dimension(70, 20));
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 1;
		gridBagConstraints12.gridy = 4;
		gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
		jPanel4.add(txtToDate, gridBagConstraints12);

		btnToDate.setIcon(new javax.swing.ImageIcon("C:\\DCS-JAVA\\icons\\calendar.gif"));
		btnToDate.setToolTipText("Search For Account Code");
		btnToDate.setIconTextGap(0);
		btnToDate.setMaximumSize(new java.awt.Dimension(30, 25));
		btnToDate.setMinimumSize(new java.awt.Dimension(30, 25));
		btnToDate.setPreferredSize(new java.awt.Dimension(30, 25));
		btnToDate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnToDateActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 2;
		gridBagConstraints13.gridy = 4;
		gridBagConstraints13.insets = new java.awt.Insets(0, 2, 0, 0);
		gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
		jPanel4.add(btnToDate, gridBagConstraints13);

		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.gridx = 1;
		gridBagConstraints14.gridy = 0;
		gridBagConstraints14.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints14.insets = new java.awt.Insets(0, 0, 11, 0);
		gridBagConstraints14.weightx = 0.5;
		gridBagConstraints14.weighty = 0.2;
		jPanel3.add(jPanel4, gridBagConstraints14);

		btnLoad.setMnemonic('L');
		btnLoad.setText("Load");
		btnLoad.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnLoadActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.gridx = 2;
		gridBagConstraints15.gridy = 0;
		// The right inset of 11 keeps the Load button off the edge of the Date Range border.
		gridBagConstraints15.insets = new java.awt.Insets(17, 12, 11, 11);
		jPanel3.add(btnLoad, gridBagConstraints15);

		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		gridBagConstraints16.gridx = 0;
		gridBagConstraints16.gridy = 3;
		gridBagConstraints16.gridwidth = 3;
		gridBagConstraints16.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(jPanel3, gridBagConstraints16);

		pack();
		}
	//GEN-END:initComponents

	private void cboEmployeeActionPerformed(java.awt.event.ActionEvent evt)
		{
		// An index of -1 means nothing is selected; employee then keeps its previous value, which
		// is 0 at start.
		if (cboEmployee.getSelectedIndex() != -1)
			{
			employee = ((Integer)model.getSelectedShadow()).intValue();
			}
	}

	/**
	 * Loads the weekly summary for the current employee, fromDate and toDate. fromDate and toDate
	 * are passed even when still null.
	 */
	private void btnLoadActionPerformed(java.awt.event.ActionEvent evt)
		{
		// Employee is constructed from a map whose "cod" key holds the id, and the same id is
		// passed again to getWeeklySummaryTM.
		HashMap hm = new HashMap();
		hm.put("cod", new Integer(employee));
		try
			{
				tableModel = new Employee(hm).getWeeklySummaryTM(employee, fromDate, toDate);
				tblWeeks.setModel(tableModel);
			}
			catch (DCException e)
				{
					// Rethrown unchecked with only the message. Because setModel is skipped, the
					// table and tableModel keep their previous contents.
					throw new RuntimeException(e.getMessage());
				}
		
		// Set after setModel because JTable rebuilds its columns from a new model, dropping
		// renderers on the old columns. Index 1 is the second column of the loaded model.
		CellAlignment ca = new CellAlignment();
		tblWeeks.getColumnModel().getColumn(1).setCellRenderer(ca);	
	}

	/**
	 * Calls the date picker next to the To button for txtToDate, then parses that field's text
	 * with 23:59 so the range ends at the end of the picked day.
	 */
	private void btnToDateActionPerformed(java.awt.event.ActionEvent evt)
		{
		DCSDatePicker.pickDateNearMe(btnToDate, txtToDate);
		this.toDate = DCSUtils.getGregorian(txtToDate.getText(), "23:59");
	}

	/**
	 * Same as the To handler, but with 00:00 so the range starts at the beginning of the picked
	 * day.
	 */
	private void btnFromDateActionPerformed(java.awt.event.ActionEvent evt)
		{
		DCSDatePicker.pickDateNearMe(btnFromDate, txtFromDate);
		this.fromDate = DCSUtils.getGregorian(txtFromDate.getText(), "00:00");
	}
	
	/**
	 * Runs the frame on its own: it loads configuration, opens the "timetracker" connection,
	 * installs the look and feel, and hosts the frame in a full-screen desktop window.
	 */
	public static void main(String[] args)
		{
		Configuration.create("C:\\dcs-java\\config.ini");
		DBConnection.newConnection("timetracker");
		
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		AlloyLookAndFeel.setProperty("alloy.licenseCode", "YOUR_ALLOY_LICENSE_CODE");
		
		try
		{
			alloyLnF = new AlloyLookAndFeel();
			// If Alloy is rejected, the message is printed and Swing keeps its current look and
			// feel.
			UIManager.setLookAndFeel(alloyLnF);
			
		}
		catch(UnsupportedLookAndFeelException e)
		{
			System.out.println(e.getMessage());
		}
		
		
		
		JFrame frame = new JFrame("Time Tracker Desktop");
	
		// Leaves a 25-pixel margin on each side; on a 1280x1024 screen the window is 1230x974 at
		// (25,25).
		final int inset = 25;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setBounds(inset, inset, screenSize.width  - inset*2,screenSize.height - inset*2);

		frame.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
						{
							// Closing the outer window ends the whole JVM.
							System.exit(0);
						}
				});

		JDesktopPane jdskDesktop = new JDesktopPane();

		ImageIcon imageIcon = new ImageIcon("C:/DCS-JAVA/Images/DEFAULT.JPG");
		JLabel jlblBackground = new JLabel(imageIcon);
		jlblBackground.setBounds(0, 0, imageIcon.getIconWidth(), imageIcon.getIconHeight());
		// Integer.MIN_VALUE is the lowest layer, so the background image sits below every internal
		// frame.
		jdskDesktop.add(jlblBackground,
						new Integer(Integer.MIN_VALUE));																 

		// Configuration is created again and the "employee" value of the timetracker section is
		// parsed; new Integer throws NumberFormatException if that text is not an integer.
		Configuration.create("c:\\dcs-java\\config.ini");
		Configuration conf= Configuration.retrieve();
		conf.setCurrent("timetracker");
		String str=conf.getValue("employee");
		int employee = new Integer(str).intValue();

		ifrmEmployeeWeeklySummary iframe = new ifrmEmployeeWeeklySummary();

		jdskDesktop.add(iframe);
		frame.setContentPane(jdskDesktop);

		//show all	
		frame.setVisible(true);
		
		// A JInternalFrame starts hidden, so it must be made visible explicitly after being added
		// to the desktop.
		iframe.setVisible(true);
	}
	
	 /**
	  * Resets every data field to its default before the widgets are built.
	  */
	 private final void initFields()
		 {
			this.employee = 0;
			this.fromDate = null;
			this.toDate = null;
			this.model = null;
			this.tableModel = null;
	}
	

	/**
	 * The order matters: cboEmployee only exists after initComponents, so the combo model can be
	 * attached only after it.
	 */
	public ifrmEmployeeWeeklySummary()
		{
		super();
		initFields();
		initComponents();
		
		model = Employee.getComboModel();
			cboEmployee.setModel(model);
	}
		
	
}
