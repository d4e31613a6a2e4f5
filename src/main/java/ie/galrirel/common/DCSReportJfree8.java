package ie.galrirel.common;

import ie.galrirel.JData.Helper;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.util.Properties;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.gui.print.PrintUtil;
import org.jfree.report.modules.output.pageable.pdf.PDFReportUtil;
import org.jfree.report.modules.output.table.csv.CSVTableProcessor;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * A report on JFreeReport 0.8: an XML layout (in the simple format) filled from a table model,
 * then previewed, printed, saved as CSV or mailed as a PDF. Subclasses name the report, its layout
 * and its abbreviation, which names the files it writes.
 */
public abstract class DCSReportJfree8	{

	/**
	 * Set by setReportAbbreviatedName. It names the CSV offered for saving and the PDF in the
	 * temporary directory.
	 */
	protected String abbreviation;

	/**
	 * Null when setXMLFile names a layout that is not on the class path.
	 */
	private URL layout;
	private TableModel tableModel;

	public abstract String getReportName();

	public abstract void setXMLFile();

	public abstract void setReportAbbreviatedName();

	/**
	 * @param name a layout at the root of the class path; "X.xml" and "/X.xml" name the same one
	 */
	public void setXMLFile(String name)	{
		// Made absolute so the name is not resolved under this class's package: "times.xml" is
		// looked up as "/times.xml".
		layout = DCSReportJfree8.class.getResource(name.startsWith("/") ? name : "/" + name);
	}

	public void setTableModel(TableModel tableModel)	{
		this.tableModel = tableModel;
	}

	private JFreeReport createReport() throws Exception	{
		// The library is booted before any layout is parsed.
		JFreeReportBoot.getInstance().start();
		JFreeReport report = ReportGenerator.getInstance().parseReport(layout);
		// the layouts show the name as their title, through the field report.name
		report.setName(getReportName());
		report.setPropertyMarked(JFreeReport.NAME_PROPERTY, true);
		report.setData(tableModel);
		return report;
	}

	public void previewPDF()	{
		try	{
			// Each action builds a new report, so it shows the table model as it stands at that
			// moment.
			PreviewFrame frame = new PreviewFrame(createReport());
			frame.setTitle(getReportName());
			frame.pack();
			frame.setVisible(true);
		}
		catch (Exception e)	{
			// With a null parent, the error dialog has no owner window.
			Helper.errorMessageLogged(null, e, getReportName() + ": preview failed");
		}
	}

	/**
	 * Prints on the default printer, after the print dialog when one is asked for.
	 */
	public void printPDF(boolean showDialog)	{
		try	{
			if (showDialog)
				PrintUtil.print(createReport());
			else
				PrintUtil.printDirectly(createReport());
		}
		catch (Exception e)	{
			Helper.errorMessageLogged(null, e, getReportName() + ": printing failed");
		}
	}

	/**
	 * Asks where, then writes the report there as CSV: its title, headings and one line per row.
	 */
	public void saveAsCSV(Container parent)	{
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File(abbreviation + ".csv"));
		// Cancelling or closing the chooser writes nothing.
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
			return;
		// FileWriter empties an existing file before the report is built, so a failure below
		// leaves it empty or partly written.
		try (Writer writer = new FileWriter(chooser.getSelectedFile()))	{
			CSVTableProcessor processor = new CSVTableProcessor(createReport());
			processor.setWriter(writer);
			processor.processReport();
		}
		catch (Exception e)	{
			Helper.errorMessageLogged(parent, e, getReportName() + ": saving as CSV failed");
		}
	}

	/**
	 * Asks for the address on the desktop, then mails the report to it as a PDF attachment through
	 * the SMTP server of the stored settings SMTP_HOST, SMTP_PORT and SMTP_FROM.
	 */
	public void sendByEmail(JDesktopPane desktop)	{
		// Cancel gives null, and a blank address sends nothing either.
		String to = JOptionPane.showInternalInputDialog(desktop, "E-mail address", getReportName(), JOptionPane.QUESTION_MESSAGE);
		if (to == null || to.trim().length() == 0)
			return;
		try	{
			// Replaces any earlier PDF of this abbreviation, and stays in the temporary directory
			// after sending.
			File pdf = new File(System.getProperty("java.io.tmpdir"), abbreviation + ".pdf");
			// createPDF signals failure by returning false, so it is turned into an exception
			// here.
			if (!PDFReportUtil.createPDF(createReport(), pdf))
				throw new IOException("The PDF could not be written to " + pdf);
			Properties smtp = new Properties();
			smtp.put("mail.smtp.host", DCSProperties.getStringProperty("SMTP_HOST", "localhost"));
			// The defaults apply while dcs.properties lacks the key: localhost, port 25.
			smtp.put("mail.smtp.port", DCSProperties.getStringProperty("SMTP_PORT", "25"));
			MimeMessage message = new MimeMessage(Session.getInstance(smtp));
			message.setFrom(new InternetAddress(DCSProperties.getStringProperty("SMTP_FROM", "timetracker@localhost")));
			// The text is parsed as an address list, so comma-separated addresses each receive the
			// mail.
			message.setRecipients(Message.RecipientType.TO, to.trim());
			message.setSubject(getReportName());
			MimeBodyPart attachment = new MimeBodyPart();
			attachment.attachFile(pdf);
			// The mail's only part is the attachment, with no text body.
			message.setContent(new MimeMultipart(attachment));
			Transport.send(message);
		}
		catch (Exception e)	{
			// Any failure, from building the PDF to the SMTP send, ends here in a dialog over the
			// desktop.
			Helper.errorMessageLogged(desktop, e, getReportName() + ": sending by e-mail failed");
		}
	}
}
