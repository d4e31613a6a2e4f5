/*
 * Shows a dialog for entering one time entry: a project and a task chosen from combo boxes, a
 * free-text description, start and stop dates with HH:MM times, and a read-only elapsed-time
 * field. The constructor first resets the state fields, then builds and lays out every Swing
 * component, and only then installs the project and task combo models, because the combos must
 * exist before a model can be set on them. The up and down arrow buttons beside each time field
 * step either the hour or the minute through setHour and setMinute. Which part moves depends on
 * whether the field has focus and where its selection starts, and the stepped part is left
 * selected so repeated presses keep moving it. The project toggle button swaps the project combo
 * between two models fetched from Project and flips its own label. The OK, Cancel, date and
 * task-toggle buttons get no listeners here.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.DCSComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;

/**
 * This class is to display a window to allow a user to enter a task
 * with its project, description and start/stop date and time.
 */
public class jdlgTask extends javax.swing.JDialog 
{
	//vars
	private DCSComboBoxModel 	thisProjectCBM;
	/**
	 * Models currently installed in cboProject and cboTask; they are replaced whenever a combo is
	 * given a new model, so they always match what the combo shows.
	 */
	private DCSComboBoxModel 	thisTaskCBM;
	
	/**
	 * Which project list cboProject shows; false means the no-argument Project model, matching the
	 * button's initial "All" label.
	 */
	private boolean				displayingAllProjects;
	private boolean				displayingAllTasks;
	
	
	//Components
    private JButton	butChangeProjects;
    private JButton	butChangeTasks;
    private JButton	butCancel;
    private JButton	butOK;
    private JComboBox	cboProject;
    private JComboBox	cboTask;
    private JButton	cmdStartDate;
    private JButton	cmdStartTimeDOWN;
    private JButton	cmdStartTimeUP;
    private JButton	cmdStopDate;
    private JButton	cmdStopTimeDOWN;
    private JButton	cmdStopTimeUP;
    private JMenu	jMenu1;
    private JMenuBar	jMenuBar1;
    private JScrollPane	jScrollPane1;
    private JLabel	lblDescription;
    private JLabel	lblEllapsed;
    private JLabel	lblProject;
    private JLabel	lblStartDate;
    private JLabel	lblStartTime;
    private JLabel	lblStopDate;
    private JLabel	lblStopTime;
    private JLabel	lblTask;
    private JPanel	pnlControls;
    private JPanel	pnlDetails;
    private JPanel	pnlStart;
    private JPanel	pnlStop;
    private JTextArea	txaDescription;
    private JTextField	txtEllapsed;
    private JTextField	txtStartDate;
    private JTextField	txtStartTime;
    private JTextField	txtStopDate;
    private JTextField	txtStopTime;
    // End of variables declaration//GEN-END:variables

	//Methods
	private final void fillCombos ()
	{
		// Called from the constructor after initComponents, since cboProject and cboTask are null
		// until then and setModel would fail on them.
		this.thisProjectCBM = Project.getComboModel();
		cboProject.setModel( this.thisProjectCBM );
		
		
		this.thisTaskCBM = Activity.getComboModel();
		cboTask.setModel( this.thisTaskCBM );
	}
	
  /**
   * Builds the whole form: pnlDetails holds the project, task, description, start, stop and
   * elapsed rows in a GridBagLayout, and pnlControls holds OK and Cancel below it. Every component
   * is created first, then configured and added, and pack() at the end sizes the dialog from the
   * preferred sizes set along the way.
   */
  private final void initComponents()//GEN-BEGIN:initComponents
  { 
    jMenuBar1 = new JMenuBar();
    jMenu1 = new JMenu();
    pnlDetails = new JPanel();
    lblProject = new JLabel();
    lblTask = new JLabel();
    lblDescription = new JLabel();
    lblEllapsed = new JLabel();
    txtEllapsed = new JTextField();
    jScrollPane1 = new JScrollPane();
    txaDescription = new JTextArea();
    cboProject = new JComboBox<>();
    cboTask = new JComboBox<>();
    butChangeProjects = new JButton();
    butChangeTasks = new JButton();
    pnlStart = new JPanel();
    lblStartDate = new JLabel();
    txtStartDate = new JTextField();
    cmdStartDate = new JButton();
    lblStartTime = new JLabel();
    txtStartTime = new JTextField();
    cmdStartTimeUP = new JButton();
    cmdStartTimeDOWN = new JButton();
    pnlStop = new JPanel();
    lblStopDate = new JLabel();
    txtStopDate = new JTextField();
    cmdStopDate = new JButton();
    lblStopTime = new JLabel();
    txtStopTime = new JTextField();
    cmdStopTimeUP = new JButton();
    cmdStopTimeDOWN = new JButton();
    pnlControls = new JPanel();
    butOK = new JButton();
    butCancel = new JButton();
    
    jMenu1.setText("Menu");
    jMenuBar1.add(jMenu1);
    
    // The content pane has two cells: pnlDetails on top, which grows, and pnlControls beneath it.
    getContentPane().setLayout(new GridBagLayout());
    
    // Closing the window through its frame control hides and disposes the dialog through
    // closeDialog.
    addWindowListener(new WindowAdapter() {
      public final void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    
    pnlDetails.setLayout(new GridBagLayout());
    
    // Fixing both the minimum and the preferred size keeps the details panel at 400 by 200 when
    // pack() runs.
    pnlDetails.setMinimumSize(new Dimension(400, 200));
    pnlDetails.setPreferredSize(new Dimension(400, 200));
    lblProject.setText("Project :");
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(10, 10, 0, 0);
    pnlDetails.add(lblProject, gridBagConstraints);
    
    lblTask.setText("Task :");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 10, 0, 0);
    pnlDetails.add(lblTask, gridBagConstraints);
    
    lblDescription.setText("Description :");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(0, 10, 0, 0);
    pnlDetails.add(lblDescription, gridBagConstraints);
    
    lblEllapsed.setText("Ellapsed Time :");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 10, 10, 0);
    pnlDetails.add(lblEllapsed, gridBagConstraints);
    
    // Display only: it cannot be edited, and the light yellow background marks it apart from the
    // input fields.
    txtEllapsed.setBackground(new Color(255, 255, 204));
    txtEllapsed.setEditable(false);
    txtEllapsed.setMinimumSize(new Dimension(190, 20));
    txtEllapsed.setPreferredSize(new Dimension(190, 20));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.gridwidth = 6;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(0, 10, 10, 10);
    pnlDetails.add(txtEllapsed, gridBagConstraints);
    
    jScrollPane1.setMinimumSize(new Dimension(22, 60));
    jScrollPane1.setPreferredSize(new Dimension(22, 60));
    txaDescription.setMinimumSize(new Dimension(150, 60));
    txaDescription.setPreferredSize(new Dimension(150, 60));
    jScrollPane1.setViewportView(txaDescription);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 6;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // The description area is the only cell in pnlDetails with weight in both directions, so it
    // takes up any extra space when the dialog is resized.
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(0, 10, 2, 10);
    pnlDetails.add(jScrollPane1, gridBagConstraints);
    
    cboProject.setMinimumSize(new Dimension(150, 25));
    cboProject.setPreferredSize(new Dimension(150, 25));
    // No gridx or gridy is set, so GridBagLayout places this combo, and the "All" button after it,
    // from their RELATIVE defaults and the order of the add calls.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(10, 10, 0, 0);
    pnlDetails.add(cboProject, gridBagConstraints);
    
    cboTask.setMinimumSize(new Dimension(150, 25));
    cboTask.setPreferredSize(new Dimension(150, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(2, 10, 2, 0);
    pnlDetails.add(cboTask, gridBagConstraints);
    
    butChangeProjects.setText("All");
    butChangeProjects.setMargin(new Insets(2, 2, 2, 2));
    butChangeProjects.setMaximumSize(new Dimension(40, 25));
    butChangeProjects.setMinimumSize(new Dimension(40, 25));
    butChangeProjects.setPreferredSize(new Dimension(40, 25));
    // Each click toggles between the two project lists through handleChangeProjects.
    butChangeProjects.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent evt) {
        butChangeProjectsActionPerformed(evt);
      }
    });
    
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.insets = new Insets(10, 10, 2, 10);
    pnlDetails.add(butChangeProjects, gridBagConstraints);
    
    // The task toggle gets a label but no listener, so clicking it changes nothing.
    butChangeTasks.setText("MY");
    butChangeTasks.setMargin(new Insets(2, 2, 2, 2));
    butChangeTasks.setMaximumSize(new Dimension(40, 25));
    butChangeTasks.setMinimumSize(new Dimension(40, 25));
    butChangeTasks.setPreferredSize(new Dimension(40, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.insets = new Insets(2, 10, 2, 10);
    pnlDetails.add(butChangeTasks, gridBagConstraints);
    
    pnlStart.setLayout(new GridBagLayout());
    
    // Start labels are drawn green and stop labels red, to tell the two rows apart.
    lblStartDate.setForeground(new Color(0, 153, 0));
    lblStartDate.setText("Start Date :");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(0, 10, 0, 0);
    pnlStart.add(lblStartDate, gridBagConstraints);
    
    txtStartDate.setMinimumSize(new Dimension(70, 20));
    txtStartDate.setPreferredSize(new Dimension(70, 20));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 34, 2, 0);
    pnlStart.add(txtStartDate, gridBagConstraints);
    
    // The calendar icon is loaded from a fixed file path; ImageIcon given a file name that does
    // not exist still builds, but it shows no image.
    cmdStartDate.setIcon(new ImageIcon("C:\\dcs-java\\icons\\calendar.gif"));
    cmdStartDate.setBorder(null);
    cmdStartDate.setHorizontalTextPosition(SwingConstants.CENTER);
    cmdStartDate.setMaximumSize(new Dimension(22, 25));
    cmdStartDate.setMinimumSize(new Dimension(22, 25));
    cmdStartDate.setPreferredSize(new Dimension(22, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    pnlStart.add(cmdStartDate, gridBagConstraints);
    
    lblStartTime.setForeground(new Color(0, 153, 0));
    lblStartTime.setText("Start Time:    ");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(0, 10, 2, 0);
    pnlStart.add(lblStartTime, gridBagConstraints);
    
    // The "HH:MM" text set here is the layout that setHour and setMinute rely on: hour digits at
    // indexes 0 to 1, the colon at 2, and minute digits at 3 to 4.
    txtStartTime.setText("00:00");
    txtStartTime.setMinimumSize(new Dimension(38, 20));
    txtStartTime.setPreferredSize(new Dimension(38, 20));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.insets = new Insets(0, 0, 2, 0);
    pnlStart.add(txtStartTime, gridBagConstraints);
    
    // getResource returns null when this image is not on the classpath, and ImageIcon cannot be
    // built from a null URL, so the dialog needs these toolbar graphics at run time.
    cmdStartTimeUP.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Up16.gif")));
    cmdStartTimeUP.setBorder(null);
    cmdStartTimeUP.setHorizontalTextPosition(SwingConstants.CENTER);
    cmdStartTimeUP.setMaximumSize(new Dimension(16, 25));
    cmdStartTimeUP.setMinimumSize(new Dimension(16, 25));
    cmdStartTimeUP.setPreferredSize(new Dimension(16, 25));
    cmdStartTimeUP.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent evt) {
        cmdStartTimeUPActionPerformed(evt);
      }
    });
    // Stepping runs on mouse press rather than on the action event, so the time changes as soon as
    // the button goes down.
    cmdStartTimeUP.addMouseListener(new MouseAdapter() {
      public final void mousePressed(MouseEvent evt) {
        cmdStartTimeUPMousePressed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 0;
    pnlStart.add(cmdStartTimeUP, gridBagConstraints);
    
    cmdStartTimeDOWN.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Down16.gif")));
    cmdStartTimeDOWN.setBorder(null);
    cmdStartTimeDOWN.setHorizontalTextPosition(SwingConstants.CENTER);
    cmdStartTimeDOWN.setMaximumSize(new Dimension(16, 25));
    cmdStartTimeDOWN.setMinimumSize(new Dimension(16, 25));
    cmdStartTimeDOWN.setPreferredSize(new Dimension(16, 25));
    // The down buttons have only a mouse listener; the press alone drives the step.
    cmdStartTimeDOWN.addMouseListener(new MouseAdapter() {
      public final void mousePressed(MouseEvent evt) {
        cmdStartTimeDOWNMousePressed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 6;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 0, 0, 10);
    pnlStart.add(cmdStartTimeDOWN, gridBagConstraints);
    
    // The start row is a nested panel spanning all seven columns of pnlDetails at row 3, with the
    // stop row below it at row 4.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 7;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(10, 0, 0, 0);
    pnlDetails.add(pnlStart, gridBagConstraints);
    
    pnlStop.setLayout(new GridBagLayout());
    
    lblStopDate.setForeground(new Color(255, 0, 0));
    lblStopDate.setText("Stop Date :");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(0, 10, 0, 0);
    pnlStop.add(lblStopDate, gridBagConstraints);
    
    txtStopDate.setMinimumSize(new Dimension(70, 20));
    txtStopDate.setPreferredSize(new Dimension(70, 20));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 36, 2, 0);
    pnlStop.add(txtStopDate, gridBagConstraints);
    
    cmdStopDate.setIcon(new ImageIcon("C:\\dcs-java\\icons\\calendar.gif"));
    cmdStopDate.setBorder(null);
    cmdStopDate.setHorizontalTextPosition(SwingConstants.CENTER);
    cmdStopDate.setMaximumSize(new Dimension(22, 25));
    cmdStopDate.setMinimumSize(new Dimension(22, 25));
    cmdStopDate.setPreferredSize(new Dimension(22, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    pnlStop.add(cmdStopDate, gridBagConstraints);
    
    lblStopTime.setForeground(new Color(255, 0, 0));
    lblStopTime.setText("Stop Time:    ");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(0, 10, 2, 0);
    pnlStop.add(lblStopTime, gridBagConstraints);
    
    txtStopTime.setText("00:00");
    txtStopTime.setMinimumSize(new Dimension(38, 20));
    txtStopTime.setPreferredSize(new Dimension(38, 20));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.insets = new Insets(0, 0, 2, 0);
    pnlStop.add(txtStopTime, gridBagConstraints);
    
    cmdStopTimeUP.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Up16.gif")));
    cmdStopTimeUP.setBorder(null);
    cmdStopTimeUP.setHorizontalTextPosition(SwingConstants.CENTER);
    cmdStopTimeUP.setMaximumSize(new Dimension(16, 25));
    cmdStopTimeUP.setMinimumSize(new Dimension(16, 25));
    cmdStopTimeUP.setPreferredSize(new Dimension(16, 25));
    cmdStopTimeUP.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent evt) {
        cmdStopTimeUPActionPerformed(evt);
      }
    });
    cmdStopTimeUP.addMouseListener(new MouseAdapter() {
      public final void mousePressed(MouseEvent evt) {
        cmdStopTimeUPMousePressed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 0;
    pnlStop.add(cmdStopTimeUP, gridBagConstraints);
    
    cmdStopTimeDOWN.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Down16.gif")));
    cmdStopTimeDOWN.setBorder(null);
    cmdStopTimeDOWN.setHorizontalTextPosition(SwingConstants.CENTER);
    cmdStopTimeDOWN.setMaximumSize(new Dimension(16, 25));
    cmdStopTimeDOWN.setMinimumSize(new Dimension(16, 25));
    cmdStopTimeDOWN.setPreferredSize(new Dimension(16, 25));
    cmdStopTimeDOWN.addMouseListener(new MouseAdapter() {
      public final void mousePressed(MouseEvent evt) {
        cmdStopTimeDOWNMousePressed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 6;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 0, 0, 10);
    pnlStop.add(cmdStopTimeDOWN, gridBagConstraints);
    
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridwidth = 7;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(5, 0, 10, 0);
    pnlDetails.add(pnlStop, gridBagConstraints);
    
    // pnlDetails takes the first content cell and fills it in both directions, with weight so it
    // absorbs resizing.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    getContentPane().add(pnlDetails, gridBagConstraints);
    
    butOK.setText("OK");
    butOK.setMaximumSize(new Dimension(100, 20));
    butOK.setMinimumSize(new Dimension(100, 20));
    butOK.setPreferredSize(new Dimension(100, 20));
    // OK starts disabled, and nothing shown here enables it.
    butOK.setEnabled(false);
    pnlControls.add(butOK);
    
    butCancel.setText("Cancel");
    butCancel.setMaximumSize(new Dimension(100, 20));
    butCancel.setMinimumSize(new Dimension(100, 20));
    butCancel.setPreferredSize(new Dimension(100, 20));
    pnlControls.add(butCancel);
    
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.insets = new Insets(0, 10, 10, 10);
    getContentPane().add(pnlControls, gridBagConstraints);
    
    // Must stay last, so the dialog is sized after every component has been added.
    pack();
  }//GEN-END:initComponents

    /**
     * Empty action handler; stepping the stop time up is done by cmdStopTimeUPMousePressed.
     */
    private final void cmdStopTimeUPActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdStopTimeUPActionPerformed
    {//GEN-HEADEREND:event_cmdStopTimeUPActionPerformed
    }//GEN-LAST:event_cmdStopTimeUPActionPerformed

    private final void butChangeProjectsActionPerformed(ActionEvent evt)//GEN-FIRST:event_butChangeProjectsActionPerformed
    {//GEN-HEADEREND:event_butChangeProjectsActionPerformed
    	handleChangeProjects();
    	
    }//GEN-LAST:event_butChangeProjectsActionPerformed
    
    private final void handleChangeProjects()
    {
    	// Flip the flag first, so the branch below installs the list the user asked for. For
    	// example, starting from false, one click sets true, loads Project.getComboModel(20) and
    	// relabels the button "My".
    	this.displayingAllProjects = !this.displayingAllProjects;
    	if( this.displayingAllProjects )
    	{
    		//now connect to all, the button offers users only
    		this.butChangeProjects.setText("My");
    		this.thisProjectCBM = Project.getComboModel(20);
    		this.cboProject.setModel(this.thisProjectCBM);
    		
    	}
    	else
    	{
    		//now connect to users only, the button offers all
    		this.butChangeProjects.setText("All");
    		// Back to the same no-argument model that fillCombos installs at start-up.
    		this.thisProjectCBM = Project.getComboModel();
    		this.cboProject.setModel(this.thisProjectCBM);
    		
    	}
    	
    }

    private final void cmdStopTimeDOWNMousePressed(MouseEvent evt)//GEN-FIRST:event_cmdStopTimeDOWNMousePressed
    {//GEN-HEADEREND:event_cmdStopTimeDOWNMousePressed
    	// Without focus on the field there is no meaningful caret, so the minute is stepped by
    	// default.
    	if( this.txtStopTime.hasFocus() )
    	{
    		// The selection start is the caret when nothing is selected. Indexes 0 to 2 lie at or
    		// before the colon of "HH:MM", so the hour is stepped. For example, with the caret in
    		// "12|:30" at index 2, the hour is stepped, while at index 3, just after the colon,
    		// the minute is stepped.
    		if( this.txtStopTime.getSelectionStart() <= 2 )
    		{
    			//we are in the hour part of the text
    			this.setHour(this.txtStopTime, -1);
    		}
    		else
    		{
    			//in the mins part
    			this.setMinute(this.txtStopTime, -1);
    		}
    	}
    	else
    		this.setMinute(this.txtStopTime, -1);
    
    }//GEN-LAST:event_cmdStopTimeDOWNMousePressed

    private final void cmdStopTimeUPMousePressed(MouseEvent evt)//GEN-FIRST:event_cmdStopTimeUPMousePressed
    {//GEN-HEADEREND:event_cmdStopTimeUPMousePressed
		// Same rule as the stop-down handler, but stepping by +1.
		if( this.txtStopTime.hasFocus() )
		{
			if( this.txtStopTime.getSelectionStart() <= 2 )
			{
				//we are in the hour part of the text
				this.setHour(this.txtStopTime, 1);
			}
			else
			{
				//in the mins part
				this.setMinute(this.txtStopTime, 1);
			}
		}
		else
			this.setMinute(this.txtStopTime, 1);
    	
    }//GEN-LAST:event_cmdStopTimeUPMousePressed
    
    private final void cmdStartTimeDOWNMousePressed(MouseEvent evt)//GEN-FIRST:event_cmdStartTimeDOWNMousePressed
    {//GEN-HEADEREND:event_cmdStartTimeDOWNMousePressed
	    // Same focus and caret rule, applied to the start time and stepping by -1.
	    if( this.txtStartTime.hasFocus() )
	    {
	    	if( this.txtStartTime.getSelectionStart() <= 2 )
	    	{
	    		//we are in the hour part of the text
	    		this.setHour(this.txtStartTime, -1);
	    	}
	    	else
	    	{
	    		//in the mins part
	    		this.setMinute(this.txtStartTime, -1);
	    	}
	    }
	    else
	    {
	    	// setMinute leaves the field focused with 3 to 5 selected, so the next press also
	    	// lands in the minute branch.
	    	this.setMinute(this.txtStartTime, -1);
	    }
    
    }//GEN-LAST:event_cmdStartTimeDOWNMousePressed

    private final void cmdStartTimeUPMousePressed(MouseEvent evt)//GEN-FIRST:event_cmdStartTimeUPMousePressed
    {//GEN-HEADEREND:event_cmdStartTimeUPMousePressed
	    // Same rule, applied to the start time and stepping by +1.
	    if( this.txtStartTime.hasFocus() )
	    {
	    	if( this.txtStartTime.getSelectionStart() <= 2 )
	    	{
	    		//we are in the hour part of the text
	    		this.setHour(this.txtStartTime, 1);
	    	}
	    	else
	    	{
	    		//in the mins part
	    		this.setMinute(this.txtStartTime, 1);
	    	}
	    }
	    else
	    	this.setMinute(this.txtStartTime, 1);
    }//GEN-LAST:event_cmdStartTimeUPMousePressed

    /**
     * Steps the hour of an "HH:MM" field by paramDir, wrapping within 0 to 23 without touching the
     * minutes, then reselects the hour and focuses the field. The field text must hold exactly
     * that layout: Integer parsing throws NumberFormatException on non-digits, and substring(2,5)
     * throws if the trimmed text is shorter than five characters.
     */
    private final void setHour( JTextField paramTextBox, int paramDir )
    {
    	// Selecting characters 0 to 2 lets getSelectedText return just the two hour digits.
    	paramTextBox.setSelectionStart(0);
    	paramTextBox.setSelectionEnd(2);
    	
    	String t = paramTextBox.getSelectedText();
    	Integer hour = new Integer(t);
    	// Wrap cases with paramDir of ±1: 9 up becomes 10, 23 up becomes 0 through the last
    	// branch, 5 down becomes 4, and 0 down becomes 23 through the hour==0 branch. An hour of 0
    	// going up reaches the first branch, because 0 is less than 23.
    	Integer newHour;
    	
    	// step the hour, wrapping between 0 and 23
    	if( hour.intValue() < 23 && paramDir > 0 )
    		newHour = new Integer(hour.intValue()+paramDir);
    	else if( paramDir < 0 && hour.intValue() != 0 )
    		newHour = new Integer(hour.intValue()+paramDir);
    	else if( hour.intValue() == 0 )
    		newHour = new Integer(23);
    	else
    		newHour = new Integer(0);
    	
    	String txt = "";
    	// The trimmed full text supplies ":MM" through substring(2,5), so the minutes are kept as
    	// they were.
    	String rest = paramTextBox.getText();
    	rest = rest.trim();
    	
    	// Hours below 10 get a leading zero so the hour stays two characters and the colon stays
    	// at index 2. For example, "10:45" stepped down gives "09:45".
    	if( newHour.intValue() < 10 )
    		paramTextBox.setText("0"+newHour.toString()+rest.substring(2,5));
    	else
    		paramTextBox.setText(newHour.toString()+rest.substring(2,5));
    	
    	// Reselecting the hour and requesting focus makes a following press see focus with
    	// selection start 0, so it steps the hour again.
    	paramTextBox.setSelectionStart(0);
    	paramTextBox.setSelectionEnd(2);
    	paramTextBox.requestFocus();
    }
    
    /**
     * Steps the minute of an "HH:MM" field by paramDir, wrapping within 0 to 59. There is no carry
     * into the hour: "10:59" up gives "10:00", and "10:00" down gives "10:59".
     */
    private final void setMinute( JTextField paramTextBox, int paramDir )
    {
    	
    	// Selecting characters 3 to 5 isolates the two minute digits after the colon.
    	paramTextBox.setSelectionStart(3);
    	paramTextBox.setSelectionEnd(5);
    	
    	String t = paramTextBox.getSelectedText();
    	// Throws NumberFormatException if the minute part is not digits.
    	Integer minute = new Integer(t);
    	Integer newMinute;
    	
    	// step the minute, wrapping between 0 and 59
    	if( minute.intValue() < 59 && paramDir > 0 )
    		newMinute = new Integer(minute.intValue()+paramDir);
    	else if( paramDir < 0 && minute.intValue() != 0 )
    		newMinute = new Integer(minute.intValue()+paramDir);
    	else if( minute.intValue() == 0 )
    		newMinute = new Integer(59);
    	else
    		newMinute = new Integer(0);

    	// now place the new minute value into the text field
    	try 
    	{		
			// getText(0, 3) keeps "HH:" from the document, and the minute is zero-padded to two
			// digits. For example, 7 becomes "10:07".
			if( newMinute.intValue() < 10 )
				paramTextBox.setText(paramTextBox.getText(0, 3)+'0'+newMinute.toString());
			else
				paramTextBox.setText(paramTextBox.getText(0, 3)+newMinute.toString());
		} 
    	catch (BadLocationException e)
		{
			// An out-of-range offset is only printed to the console, and the field keeps its old
			// text.
			System.out.println("Error: "+ e.getMessage());
		}

    	// Selection start 3 is past the index 2 limit that the handlers use, so the next press
    	// with focus steps the minute again.
    	paramTextBox.setSelectionStart(3);
    	paramTextBox.setSelectionEnd(5);
    	paramTextBox.requestFocus();

    }
    
    /**
     * Empty action handler; stepping the start time up is done by cmdStartTimeUPMousePressed.
     */
    private final void cmdStartTimeUPActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdStartTimeUPActionPerformed
    {//GEN-HEADEREND:event_cmdStartTimeUPActionPerformed
    }//GEN-LAST:event_cmdStartTimeUPActionPerformed
    
  /** Closes the dialog */
  private final void closeDialog(WindowEvent evt)//GEN-FIRST:event_closeDialog
  { 
    // Hides the dialog, then disposes it to release its native window resources.
    setVisible(false);
    dispose();
  }//GEN-LAST:event_closeDialog
  
  /**
  * @param args the command line arguments
  */
  public static void main(String args[])
  {
      // Runs the dialog on its own under a new, unshown JFrame parent; being modal, show() returns
      // only once the dialog is closed.
      new jdlgTask(new JFrame(), true).show();
  }
  
  
  /**
   * Sets the state fields to their starting values before any component exists; fillCombos fills
   * the models in afterwards.
   */
  private final void initFields()
  {
	  //variables
      this.thisProjectCBM 	= null;
      this.thisTaskCBM 		= null;
      this.displayingAllProjects = false;
      this.displayingAllTasks 	 = false;
      
  }
  
  /** Creates new form jdlgTask */
  public jdlgTask(Frame parent, boolean modal) 
  {
    // The parent frame and the modal flag go straight to JDialog.
    super(parent, modal);
    this.initFields();
    // The call order matters: fields first, then the components, then the combo models, which need
    // the combos built.
    this.initComponents();
    this.fillCombos();
  }
}
