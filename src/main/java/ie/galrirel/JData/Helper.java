package ie.galrirel.JData;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class Helper	{

	/**
	 * Logs the exception and tells the user, in a message over the parent.
	 */
	public static void errorMessageLogged(Component parent, Exception e, String message)	{
		// Logs first, since the modal dialog below blocks until the user closes it.
		Logger.getLogger(Helper.class.getName()).log(Level.SEVERE, message, e);
		JOptionPane.showMessageDialog(parent, message + ":\n" + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}
}
