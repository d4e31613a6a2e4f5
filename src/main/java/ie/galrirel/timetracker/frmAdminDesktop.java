/*
 * Builds the administration main window: a desktop pane filling the frame, an image label in its
 * lowest layer as wallpaper, and a menu bar whose items switch Alloy themes, pick a new wallpaper,
 * exit, or open report windows as internal frames. main installs the Alloy look and feel into the
 * static alloyLnF field before it constructs the frame, and the theme handlers depend on that
 * field. The constructor runs initComponents before createWallpaper because the wallpaper label is
 * added to the desktop built there. A wallpaper path picked from the menu is stored under the
 * WALLPAPER property, which the constructor reads on the next start.
 */
package ie.galrirel.timetracker;

import com.incors.plaf.alloy.AlloyLookAndFeel;
import com.incors.plaf.alloy.DefaultAlloyTheme;
import com.incors.plaf.alloy.themes.acid.AcidTheme;
import com.incors.plaf.alloy.themes.bedouin.BedouinTheme;
import com.incors.plaf.alloy.themes.glass.GlassTheme;

import ie.galrirel.common.DCSProperties;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/** Time Tracking Package Admin wrapper for the main application.
 */

public class frmAdminDesktop extends javax.swing.JFrame
{
   /**
    * Shared by main, which creates and installs it, and the four theme handlers, which call
    * setTheme on it. It stays null if the frame is built without going through main, and picking a
    * theme then throws a NullPointerException.
    */
   private static AlloyLookAndFeel alloyLnF;
   /**
    * Label holding the wallpaper image. createWallpaper creates it once, and setWallpaper reuses
    * it by swapping only its icon and bounds.
    */
   private javax.swing.JLabel wallpaper;
   /**
    * Image currently shown by the wallpaper label; replaced on every wallpaper change.
    */
   private javax.swing.ImageIcon icon;

   //#####################################################################################
   private final void setWallpaper(final String path)
   //#####################################################################################
   {/*
     *  method sets the bitmap to use as wallpaper
     */
      this.icon = new ImageIcon(path);
      // wallpaper must already exist from createWallpaper, which the constructor calls, or this
      // line throws. The label is resized to the new image, so a switch from a 1024x768 picture to
      // an 800x600 one shrinks its bounds to (0, 0, 800, 600).
      this.wallpaper.setBounds(0, 0, this.icon.getIconWidth(), this.icon.getIconHeight());
      this.wallpaper.setIcon(this.icon);
   }//--------------------------------------------------------------------------------- 

   //#####################################################################################
   private final void createWallpaper(final String path) 
   //#####################################################################################
   {//

      icon = new ImageIcon(path);

      wallpaper = new javax.swing.JLabel(icon);

      // JDesktopPane positions children absolutely, so the label needs explicit bounds. It takes
      // the image's pixel size and is not stretched, so a smaller image leaves the rest of the
      // desktop bare. If the file cannot be read, ImageIcon reports -1 for both sizes and the
      // label gets no visible area.
      wallpaper.setBounds(0, 0, icon.getIconWidth(), icon.getIconHeight());

      // Integer.MIN_VALUE is the lowest possible layer, so internal frames added later at the
      // default layer paint over the wallpaper.
      desktop.add(wallpaper, new Integer(Integer.MIN_VALUE));

   }//-------------------------------------------------------------------------------------------

    /**
     * Holds the wallpaper label and every internal frame opened through AddIFrame; created in
     * initComponents.
     */
    private javax.swing.JDesktopPane desktop;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem mnuExit;
    private javax.swing.JMenu mnuFile;
    private javax.swing.JMenu mnuReports;
    private javax.swing.JMenu mnuEnquiry;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JMenuItem mnuEmployeeByProject;
    private javax.swing.JMenuItem mnuEmployeeTimeSheet;
    private javax.swing.JMenuItem mnuSetWallpaper;
    private javax.swing.JMenuItem mnuThemesAcid;
    private javax.swing.JMenuItem mnuThemesBedouin;
    private javax.swing.JMenuItem mnuThemesDefault;
    private javax.swing.JMenuItem mnuThemesGlass;
    private javax.swing.JMenu mnuThemes;

    //#####################################################################################
   private final void initComponents()
   //#####################################################################################
   {
    desktop = new javax.swing.JDesktopPane();
    jMenuBar1 = new javax.swing.JMenuBar();
    mnuFile = new javax.swing.JMenu();
    mnuThemes = new javax.swing.JMenu();
    mnuThemesDefault = new javax.swing.JMenuItem();
    mnuThemesBedouin = new javax.swing.JMenuItem();
    mnuThemesGlass = new javax.swing.JMenuItem();
    mnuThemesAcid = new javax.swing.JMenuItem();
    mnuSetWallpaper = new javax.swing.JMenuItem();
    jSeparator1 = new javax.swing.JSeparator();
    mnuExit = new javax.swing.JMenuItem();
    mnuEnquiry = new javax.swing.JMenu();
    mnuReports = new javax.swing.JMenu();
    mnuEmployeeTimeSheet = new javax.swing.JMenuItem();
    mnuEmployeeByProject = new javax.swing.JMenuItem();

    getContentPane().setLayout(new java.awt.GridBagLayout());
    setTitle("Acme Retail Purchase Orders");
    // Closing the window ends the JVM through exitForm; main registers another closing listener
    // with the same effect.
    addWindowListener(new java.awt.event.WindowAdapter()
      {
         //#####################################################################################
         public final void windowClosing(WindowEvent evt)
         //#####################################################################################
         {
            exitForm(evt);
         }
         //---------------------------------------------------------------------
      });
    java.awt.GridBagConstraints gridBagConstraints1;

    // A single GridBag cell with both weights at 1.0 and fill BOTH makes the desktop take the
    // whole content pane as the window resizes.
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    getContentPane().add(desktop, gridBagConstraints1);

    mnuFile.setText("File");
    mnuThemes.setText("Themes");
    mnuThemesDefault.setText("Default");
    // Each theme item forwards to its own handler, which swaps the theme on the shared alloyLnF
    // instance.
    mnuThemesDefault.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            mnuThemesDefaultActionPerformed(evt);
         }
         //---------------------------------------------------------------------
      });
    mnuThemes.add(mnuThemesDefault);
    mnuThemesBedouin.setText("Bedouin");
    mnuThemesBedouin.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            mnuThemesBedouinActionPerformed(evt);
         }
         //---------------------------------------------------------------------
      });
    mnuThemes.add(mnuThemesBedouin);
    mnuThemesGlass.setText("Glass");
    mnuThemesGlass.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            mnuThemesGlassActionPerformed(evt);
         }
         //---------------------------------------------------------------------
      });
    mnuThemes.add(mnuThemesGlass);
    mnuThemesAcid.setText("Acid");
    mnuThemesAcid.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            mnuThemesAcidActionPerformed(evt);
         }
         //---------------------------------------------------------------------
      });
    mnuThemes.add(mnuThemesAcid);
    // The Themes submenu is nested inside File, ahead of Set Wallpaper, the separator and Exit.
    mnuFile.add(mnuThemes);
    mnuSetWallpaper.setText("Set Wallpaper");
    mnuSetWallpaper.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            mnuSetWallpaperActionPerformed(evt);
         }
         //---------------------------------------------------------------------
      });
    mnuFile.add(mnuSetWallpaper);
    mnuFile.add(jSeparator1);
    mnuExit.setText("Exit");
    mnuExit.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            // exitForm does not read its argument, so the menu passes null instead of a window
            // event.
            exitForm(null);
         }
         //---------------------------------------------------------------------
      });
    mnuFile.add(mnuExit);
    jMenuBar1.add(mnuFile);
    mnuEnquiry.setText("Enquiry");
    jMenuBar1.add(mnuEnquiry);
    mnuReports.setText("Reports");
    mnuEmployeeTimeSheet.setText("Time Sheet");
    mnuEmployeeTimeSheet.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            // A new report frame is built on every click, so choosing the item again opens another
            // copy.
            AddIFrame(new ifrmEmployeeWeeklySummary());
         }
         //---------------------------------------------------------------------
      });
    mnuReports.add(mnuEmployeeTimeSheet);
    mnuEmployeeByProject.setText("Employee BY Project Analysis");
    mnuEmployeeByProject.addActionListener(new java.awt.event.ActionListener()
      {
         //#####################################################################################
         public final void actionPerformed(ActionEvent evt)
         //#####################################################################################
         {
            AddIFrame(new ifrmEmployeeProjectBreakdown());
         }
         //---------------------------------------------------------------------
      });
    mnuReports.add(mnuEmployeeByProject);
    jMenuBar1.add(mnuReports);
    setJMenuBar(jMenuBar1);
    // pack sizes the frame from preferred sizes, but main later replaces that size with setBounds
    // based on the screen.
    pack();
   }//---------------------------------------------------------------------

   
   //#####################################################################################
   private final void mnuThemesAcidActionPerformed(java.awt.event.ActionEvent evt)
   //#####################################################################################
   {
    // Applies the theme through the instance installed by main.
    alloyLnF.setTheme(new AcidTheme(), true);
   }//---------------------------------------------------------------------
   
   //#####################################################################################
   private final void mnuThemesGlassActionPerformed(java.awt.event.ActionEvent evt)
   //#####################################################################################
   {
    // Same pattern as the Acid handler, with the Glass theme.
    alloyLnF.setTheme(new GlassTheme(), true);
   }//---------------------------------------------------------------------
   
   //#####################################################################################
   private final void mnuThemesBedouinActionPerformed(java.awt.event.ActionEvent evt)
   //#####################################################################################
   {
    // Same pattern as the Acid handler, with the Bedouin theme.
    alloyLnF.setTheme(new BedouinTheme(), true);
   }//---------------------------------------------------------------------
   
   //#####################################################################################
   private final void mnuThemesDefaultActionPerformed(java.awt.event.ActionEvent evt)
   //#####################################################################################
   {
   // Restores the default Alloy theme on the shared instance.
   alloyLnF.setTheme(new DefaultAlloyTheme(), true);
   }//---------------------------------------------------------------------
   
   //#####################################################################################
   private final void mnuSetWallpaperActionPerformed(java.awt.event.ActionEvent evt)
   //#####################################################################################
   {
    // Only the chooser's starting folder; a file can still be picked from anywhere.
    File dir = new File("C:/DCS-JAVA/Images");    //default starting point
   javax.swing.JFileChooser fchooser = new javax.swing.JFileChooser(dir);
      // Only an approved selection changes anything. Cancelling or closing the dialog leaves both
      // the wallpaper and the stored property unchanged.
      if (fchooser.showOpenDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION)
      {
         File file  = fchooser.getSelectedFile();
         // Swaps the picture on the existing label at once. The path is then stored under
         // WALLPAPER so the constructor loads the same image on the next start.
         setWallpaper(file.getPath());
         System.out.println(file.getPath());
         DCSProperties.setProperty("WALLPAPER", file.getPath());
      }
       
   }//---------------------------------------------------------------------
   
    //#####################################################################################
    private final void exitForm(java.awt.event.WindowEvent evt)
    //#####################################################################################
    {
        // Ends the JVM with status 0; the event is not examined.
        System.exit(0);
    }//---------------------------------------------------------------------
    

   //#####################################################################################
   public static void main(final String args[])
   //#####################################################################################
   {

    // The decoration flags affect only frames and dialogs created afterwards, so they are set
    // before the desktop frame is built.
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
      javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
 
      // The license property is set before the look-and-feel object is constructed below.
      AlloyLookAndFeel.setProperty("alloy.licenseCode", "ALLOY_LICENSE_CODE");


      try
      {
         // Keeping the instance in the static field lets the theme menu handlers reconfigure the
         // installed look and feel later.
         frmAdminDesktop.alloyLnF = new com.incors.plaf.alloy.AlloyLookAndFeel();
         UIManager.setLookAndFeel(frmAdminDesktop.alloyLnF);
      }
      catch (javax.swing.UnsupportedLookAndFeelException e)
      {
         // On failure only the message is printed. Startup continues with the look and feel Swing
         // already had, and alloyLnF still holds the constructed instance.
         System.out.println(e.getMessage());
      }

      final frmAdminDesktop appDesktop = new frmAdminDesktop();

      final int border = 25;

      final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

      // Insets the window 25 pixels from every screen edge. On a 1920x1080 screen this gives
      // bounds (25, 25, 1870, 1030), which replaces the size from pack.
      appDesktop.setBounds(border, border, screen.width - (2 * border), screen.height - (2 * border));

      appDesktop.addWindowListener(new WindowAdapter()
         {
            //#####################################################################################
            public final void windowClosing(WindowEvent e)
            //#####################################################################################
            {
               System.exit(0);            
            }//-------------------------------------------------------------------------------------------
         });

      // The frame is shown last, so it appears already sized and with its wallpaper in place.
      appDesktop.show();

   }//--------------------------------------------------------------------------------- 


   //#####################################################################################
   public void AddIFrame(final javax.swing.JInternalFrame i)
   //#####################################################################################
   {/*
     *  public method to supply internalcontrols to admin desktop
     */
      i.setVisible(true);
      // Added without a layer, so the frame goes into the desktop's default layer, above the
      // wallpaper at Integer.MIN_VALUE.
      desktop.add(i);
      // DCSUtils.centreMe runs after add, so the frame already belongs to the desktop when it is
      // positioned.
      ie.galrirel.common.DCSUtils.centreMe(this, i);
      // toFront raises it above any internal frames already open, and grabFocus requests keyboard
      // focus for it.
      i.toFront();
      i.grabFocus();
   }//---------------------------------------------------------------------

   //#####################################################################################
   public frmAdminDesktop()
   //#####################################################################################
   {
      // Must run first, because createWallpaper adds its label to the desktop created here.
      initComponents();
      // Reads the WALLPAPER path saved by the Set Wallpaper handler, with a fallback path as the
      // second argument.
      createWallpaper(DCSProperties.getStringProperty("WALLPAPER", "C:/dcs-java/images/Default.jpg"));
   }//---------------------------------------------------------------------
   

}//END CLASS DEFINITION frmAdminDesktop
