/*
 * Builds a fixed-size time-tracking window with three tabs. The Details tab shows project, task,
 * description and elapsed time in read-only pale yellow fields above a row of Open, Stop and Next
 * buttons. The Recent Jobs tab holds a four-column table, and a third tab holds an empty split
 * pane. The constructor runs initComponents, which lays everything out with GridBag constraints
 * and packs the frame, then forces the size to 420 by 240 pixels; main just constructs and shows
 * the frame.
 */
package ie.galrirel.timetracker;

/**
 * Keeps no state beyond its Swing components, all of which are assigned in initComponents.
 */
public class frmMain extends javax.swing.JFrame
{

   //#####################################################################################
   private final void initComponents()
   //#####################################################################################
   {
        // A fresh constraints object is created for each component, so insets or gridwidth set for
        // one component do not carry over to the next.
        java.awt.GridBagConstraints gridBagConstraints1;

        tbpDetails = new javax.swing.JTabbedPane();
        pnlDetails = new javax.swing.JPanel();
        lblProject = new javax.swing.JLabel();
        lblTask = new javax.swing.JLabel();
        lblDescription = new javax.swing.JLabel();
        lblEllapsed = new javax.swing.JLabel();
        txtProject = new javax.swing.JTextField();
        txtTask = new javax.swing.JTextField();
        txtEllapsed = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        txaDescription = new javax.swing.JTextArea();
        pnlControls = new javax.swing.JPanel();
        butOpen = new javax.swing.JButton();
        butStop = new javax.swing.JButton();
        butNext = new javax.swing.JButton();
        pnlRecentJobs = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jSplitPane1 = new javax.swing.JSplitPane();
        
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Time Juggler");
        // Not resizable, so the 420x240 size set in the constructor is the size the user sees.
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            //#####################################################################################
            public final void windowClosing(java.awt.event.WindowEvent evt) {
            //#####################################################################################
                exitForm(evt);
            }
            //---------------------------------------------------------------------
        });

        pnlDetails.setLayout(new java.awt.GridBagLayout());

        lblProject.setText("Project :");
        // gridx and gridy are left RELATIVE, so the Project label takes the first cell (0,0).
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        // The 10-pixel top inset on the first row separates it from the tab border; later rows use
        // a top inset of 0 so they sit close together.
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 0);
        pnlDetails.add(lblProject, gridBagConstraints1);

        lblTask.setText("Task :");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetails.add(lblTask, gridBagConstraints1);

        lblDescription.setText("Description :");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetails.add(lblDescription, gridBagConstraints1);

        lblEllapsed.setText("Ellapsed Time :");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        // The 10-pixel bottom inset on the last label row matches txtEllapsed and leaves space
        // above the button row.
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 10, 0);
        pnlDetails.add(lblEllapsed, gridBagConstraints1);

        txtProject.setBackground(new java.awt.Color(255, 255, 204));
        txtProject.setEditable(false);
        // Minimum and preferred sizes are both 190x20. GridBagLayout falls back to minimum sizes
        // when preferred sizes do not fit, so the field keeps its width inside the fixed window.
        txtProject.setMinimumSize(new java.awt.Dimension(190, 20));
        txtProject.setPreferredSize(new java.awt.Dimension(190, 20));
        // With no gridx or gridy, RELATIVE placement puts this field right after lblProject, at
        // (1,0).
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 10);
        pnlDetails.add(txtProject, gridBagConstraints1);

        txtTask.setBackground(new java.awt.Color(255, 255, 204));
        txtTask.setEditable(false);
        txtTask.setMinimumSize(new java.awt.Dimension(190, 20));
        txtTask.setPreferredSize(new java.awt.Dimension(190, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 10);
        pnlDetails.add(txtTask, gridBagConstraints1);

        txtEllapsed.setBackground(new java.awt.Color(255, 255, 204));
        txtEllapsed.setEditable(false);
        txtEllapsed.setMinimumSize(new java.awt.Dimension(190, 20));
        txtEllapsed.setPreferredSize(new java.awt.Dimension(190, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 10, 10);
        pnlDetails.add(txtEllapsed, gridBagConstraints1);

        // The preferred width is only 22 pixels. The real width comes from fill BOTH across the
        // column, which the 190-pixel text fields widen.
        jScrollPane1.setMinimumSize(new java.awt.Dimension(22, 60));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(22, 60));
        txaDescription.setBackground(new java.awt.Color(255, 255, 204));
        txaDescription.setEditable(false);
        jScrollPane1.setViewportView(txaDescription);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // This is the only cell in pnlDetails with nonzero weights, so extra width or height in
        // the tab goes to the description area while the other rows keep their preferred size.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 10);
        pnlDetails.add(jScrollPane1, gridBagConstraints1);

        pnlControls.setLayout(new java.awt.GridBagLayout());

        // getResource returns null when the image is missing from the classpath, and the ImageIcon
        // constructor then fails, so these toolbar icons must be packaged with the application.
        butOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Open16.gif")));
        butOpen.setText("Open");
        butOpen.setMaximumSize(new java.awt.Dimension(100, 20));
        butOpen.setMinimumSize(new java.awt.Dimension(100, 20));
        butOpen.setPreferredSize(new java.awt.Dimension(100, 20));
        // Open and Stop start disabled; Next is enabled when the window opens.
        butOpen.setEnabled(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        // All three buttons use RELATIVE placement, so they fill one row left to right. Each
        // button except the last has a 10-pixel right inset to space them.
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
        pnlControls.add(butOpen, gridBagConstraints1);

        butStop.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Stop16.gif")));
        butStop.setText("Stop");
        butStop.setMaximumSize(new java.awt.Dimension(100, 20));
        butStop.setMinimumSize(new java.awt.Dimension(100, 20));
        butStop.setPreferredSize(new java.awt.Dimension(100, 20));
        butStop.setEnabled(false);
        butStop.addActionListener(new java.awt.event.ActionListener() {
            //#####################################################################################
            public final void actionPerformed(java.awt.event.ActionEvent evt) {
            //#####################################################################################
                butStopActionPerformed(evt);
            }
            //---------------------------------------------------------------------
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
        pnlControls.add(butStop, gridBagConstraints1);

        butNext.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/media/FastForward16.gif")));
        butNext.setText("Next");
        butNext.setMaximumSize(new java.awt.Dimension(100, 20));
        butNext.setMinimumSize(new java.awt.Dimension(100, 20));
        butNext.setPreferredSize(new java.awt.Dimension(100, 20));
        pnlControls.add(butNext, new java.awt.GridBagConstraints());

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        // A gridwidth of 2 lets the button panel span both the label column and the field column
        // in row 4, below the elapsed time row.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 10, 10);
        pnlDetails.add(pnlControls, gridBagConstraints1);

        tbpDetails.addTab("Details", pnlDetails);

        pnlRecentJobs.setLayout(new java.awt.GridBagLayout());

        // The model starts with four empty rows across four columns, so the table shows blank
        // cells until the model is filled or replaced.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                
                new Object [4],
                new Object [4],
                new Object [4],
                new Object [4] 
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
            
        ));
        jScrollPane2.setViewportView(jTable1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // Fill BOTH with full weights makes the table's scroll pane take the whole Recent Jobs
        // tab, less a 5-pixel margin on each side.
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        pnlRecentJobs.add(jScrollPane2, gridBagConstraints1);

        tbpDetails.addTab("Recent Jobs", pnlRecentJobs);

        tbpDetails.addTab("tab3", jSplitPane1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // The tabbed pane is the only child of the content pane and stretches to fill it.
        getContentPane().add(tbpDetails, gridBagConstraints1);

        // pack computes a size from the preferred sizes, which the constructor then overrides.
        pack();
   }//---------------------------------------------------------------------

   
   //#####################################################################################
   private final void butStopActionPerformed(java.awt.event.ActionEvent evt)
   //#####################################################################################
   {

   }//---------------------------------------------------------------------
   
   //#####################################################################################
   private final void exitForm(java.awt.event.WindowEvent evt)
   //#####################################################################################
   {
      // Ends the JVM with status 0; the window event is not read.
      System.exit(0);
   }//---------------------------------------------------------------------
   
   //#####################################################################################
   public static void main(String args[])
   //#####################################################################################
   {
      // show makes the frame visible after the constructor has already fixed its size.
      new frmMain().show();
   }//---------------------------------------------------------------------


   //#####################################################################################
   public frmMain()
   //#####################################################################################
   {
      initComponents();
      
      // Must come after initComponents, because the pack call there would otherwise replace it;
      // the window ends up 420 by 240 pixels whatever its content prefers.
      setSize(420,240);
   }//---------------------------------------------------------------------
   
   private javax.swing.JButton butNext;
   private javax.swing.JButton butOpen;
   private javax.swing.JButton butStop;
   private javax.swing.JScrollPane jScrollPane1;
   private javax.swing.JScrollPane jScrollPane2;
   private javax.swing.JSplitPane jSplitPane1;
   private javax.swing.JTable jTable1;
   private javax.swing.JLabel lblDescription;
   private javax.swing.JLabel lblEllapsed;
   private javax.swing.JLabel lblProject;
   private javax.swing.JLabel lblTask;
   private javax.swing.JPanel pnlControls;
   private javax.swing.JPanel pnlDetails;
   private javax.swing.JPanel pnlRecentJobs;
   private javax.swing.JTabbedPane tbpDetails;
   private javax.swing.JTextArea txaDescription;
   private javax.swing.JTextField txtEllapsed;
   private javax.swing.JTextField txtProject;
   private javax.swing.JTextField txtTask;

}//END CLASS DEFINITION frmMain
