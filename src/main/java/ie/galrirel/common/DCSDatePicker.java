package ie.galrirel.common;

import com.toedter.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A modal calendar, opened over a button, that writes the chosen date into a text field as
 * DCSUtils.DATE_FORMAT, which DCSUtils.getGregorian reads. Closing it leaves the field as it was.
 */
public class DCSDatePicker	{

	public static void pickDateNearMe(Component button, final JTextField field)	{
		// Application-modal, so setVisible below blocks until the dialog is disposed, and the
		// field is set when the method returns.
		final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(button), "Pick a date", Dialog.ModalityType.APPLICATION_MODAL);
		final JCalendar calendar = new JCalendar();
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener()	{
			public void actionPerformed(ActionEvent evt)	{
				// Same pattern getGregorian reads: 4 October 2003 becomes "04/10/2003".
				field.setText(new SimpleDateFormat(DCSUtils.DATE_FORMAT).format(calendar.getDate()));
				dialog.dispose();
			}
		});
		dialog.getContentPane().add(calendar, BorderLayout.CENTER);
		dialog.getContentPane().add(ok, BorderLayout.SOUTH);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.pack();
		// Placed over the button rather than in the middle of its window.
		dialog.setLocationRelativeTo(button);
		dialog.setVisible(true);
	}
}
