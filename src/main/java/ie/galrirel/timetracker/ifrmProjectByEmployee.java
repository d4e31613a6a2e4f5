/*
 * Lets the user pick a project and preview a PDF report of its time sheet, inside a desktop pane.
 * The constructor builds the widgets, then fills cboProject from Project.getComboModel. The
 * Preview toolbar button loads a TimeSheet for the selected project's shadow id and hands its
 * table model to rptProjectByEmployee for PDF preview. Of the four toolbar buttons, only Preview
 * has a listener; the others are created disabled. main connects to the database and opens the
 * frame in a desktop window so it can run on its own.
 */
package ie.galrirel.timetracker;

import com.incors.plaf.alloy.AlloyLookAndFeel;

import ie.galrirel.JData.Configuration;
import ie.galrirel.JData.DBConnection;
import ie.galrirel.JData.Helper;
import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DCSComboBoxModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ifrmProjectByEmployee extends javax.swing.JInternalFrame
	{
	
	private static com.incors.plaf.alloy.AlloyLookAndFeel alloyLnF;

	/**
	 * Combo model behind cboProject; its shadow values are the project ids used by the preview.
	 */
	private DCSComboBoxModel	model;
			
	private javax.swing.JComboBox cboProject;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JToolBar jToolBar1;
	private javax.swing.JButton tbarEmail;
	private javax.swing.JButton tbarPreview;
	private javax.swing.JButton tbarPrint;
	private javax.swing.JButton tbarSaveAsCSV;
		
	/**
	 * Lays out three content-pane rows: toolbar at 0, separator at 1, and the project panel at 2.
	 * The panel alone has a non-zero weighty and takes all extra space.
	 */
	private void initComponents() 										//GEN-BEGIN:initComponents
		{
		this.jToolBar1 = new javax.swing.JToolBar();
		this.tbarPrint = new javax.swing.JButton();
		this.tbarPreview = new javax.swing.JButton();
		this.tbarEmail = new javax.swing.JButton();
		this.tbarSaveAsCSV = new javax.swing.JButton();
		this.jSeparator1 = new javax.swing.JSeparator();
		this.jPanel1 = new javax.swing.JPanel();
		this.cboProject = new javax.swing.JComboBox();
		this.jLabel1 = new javax.swing.JLabel();
		getContentPane().setLayout(new java.awt.GridBagLayout());
		setTitle("Project By Employee");
		this.tbarPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Print16.gif")));
		// Print, email and save-as-CSV stay disabled, so Preview is the only toolbar action the
		// user can trigger.
		this.tbarPrint.setEnabled(false);
		this.jToolBar1.add(tbarPrint);

		this.tbarPreview.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/PrintPreview16.gif")));
		this.tbarPreview.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tbarPreviewActionPerformed(evt);
			}
		});

		this.jToolBar1.add(tbarPreview);

		this.tbarEmail.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/SendMail16.gif")));
		this.tbarEmail.setEnabled(false);
		this.jToolBar1.add(tbarEmail);

		this.tbarSaveAsCSV.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/SaveAs16.gif")));
		this.tbarSaveAsCSV.setEnabled(false);
		this.jToolBar1.add(tbarSaveAsCSV);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints1.weightx = 1.0;
		getContentPane().add(jToolBar1, gridBagConstraints1);

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.gridwidth = 3;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		getContentPane().add(jSeparator1, gridBagConstraints2);

		jPanel1.setLayout(new java.awt.GridBagLayout());
		cboProject.setMinimumSize(new java.awt.Dimension(150, 25));
		cboProject.setPreferredSize(new java.awt.Dimension(150, 25));
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 0;
		jPanel1.add(cboProject, gridBagConstraints3);

		jLabel1.setText("Project");
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 0;
			          // A right inset of 5 spaces the "Project" label from the combo beside it.
			          gridBagConstraints4.insets = new java.awt.Insets(0, 0, 0, 5);
		jPanel1.add(jLabel1, gridBagConstraints4);

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 2;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints5.weightx = 1.0;
		gridBagConstraints5.weighty = 1.0;
		getContentPane().add(jPanel1, gridBagConstraints5);

		pack();
		}
	//GEN-END:initComponents

	private void tbarPreviewActionPerformed(java.awt.event.ActionEvent evt)
		{
		TimeSheet ts = new TimeSheet();
		// The shadow value of the selected combo entry is cast to Integer as the project id.
		ts.loadProject((Integer)model.getSelectedShadow());
		rptProjectByEmployee rpt= new rptProjectByEmployee();
		rpt.setTableModel(ts.getTimeSheetTM());
		rpt.previewPDF();
	}
	
	public static void main(String[] args)
	{
		// Sets up data access through JData using "config.ini" and the "timetracker" section
		// before any window is built.
		ConnectDB.useJData(true, "config.ini", "timetracker");
		
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		AlloyLookAndFeel.setProperty("alloy.licenseCode", "YOUR_ALLOY_LICENSE_CODE");
		
		try
		{
			alloyLnF = new AlloyLookAndFeel();
			UIManager.setLookAndFeel(alloyLnF);
			
		}
		catch(UnsupportedLookAndFeelException e)
		{
			System.out.println(e.getMessage());
		}
		
		
		
		JFrame frame = new JFrame("Time Tracker Desktop");
	
		final int inset = 25;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setBounds(inset, inset, screenSize.width  - inset*2,screenSize.height - inset*2);

		frame.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
						{
							System.exit(0);
						}
				});

		// If configuration or the connection fails, the error is logged and main returns before
		// any window is made visible.
		try
		{
			Configuration.create("C:\\dcs-java\\config.ini");
			DBConnection.newConnection("timetracker");
		}
		catch(Exception e)
		{
			Helper.errorMessageLogged(null,e,"Database Connection Failed");
			return;
		}



			JDesktopPane jdskDesktop = new JDesktopPane();

		ImageIcon imageIcon = new ImageIcon("C:/DCS-JAVA/Images/DEFAULT.JPG");
		JLabel jlblBackground = new JLabel(imageIcon);
		jlblBackground.setBounds(0, 0, imageIcon.getIconWidth(), imageIcon.getIconHeight());
		// The lowest layer keeps the background image beneath every internal frame.
		jdskDesktop.add(jlblBackground,
						 new Integer(Integer.MIN_VALUE));																 

		//create frame
		ifrmProjectByEmployee iframe = new ifrmProjectByEmployee();

		jdskDesktop.add(iframe);
		frame.setContentPane(jdskDesktop);

		//show all	
		frame.setVisible(true);
		
		// The internal frame starts hidden and is shown only after the outer window is visible.
		iframe.setVisible(true);
	}
	
	
	/**
	 * Clears the combo model before the widgets are built.
	 */
	private final void initFields()
		 {
			this.model = null;
	}
	
	
		
	
	/**
	 * The widgets are built first because cboProject must exist before the project combo model can
	 * be attached.
	 */
	public ifrmProjectByEmployee()
		{
		super();
		
		initFields();
		initComponents();
		
		model = Project.getComboModel();
			cboProject.setModel(model);
	}
}
