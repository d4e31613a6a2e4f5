package ie.galrirel.common;

import java.awt.Component;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class DCSUtils	{

	/**
	 * The form dates are typed, picked and read in.
	 */
	public static final String DATE_FORMAT = "dd/MM/yyyy";

	/**
	 * Runs a query on the program's connection.
	 */
	public static ResultSet getRecords(String sql)	{
		try	{
			return ConnectDB.getConnection().createStatement().executeQuery(sql);
		}
		catch (SQLException e)	{
			// Turned unchecked, with the query text in the message.
			throw new IllegalStateException(e.getMessage() + " in: " + sql, e);
		}
	}

	/**
	 * Hours as h:mm, to the nearest minute; 7.5 gives "7:30".
	 */
	public static String getElapsedTimeDescription(double hours)	{
		// Rounds the absolute value, so negative hours mirror positive ones: -1.25 gives "-1:15",
		// and 1.999 gives "2:00".
		long minutes = Math.round(Math.abs(hours) * 60);
		// Hours do not wrap at 24: 30.0 gives "30:00".
		return String.format("%s%d:%02d", (hours < 0 ? "-" : ""), minutes / 60, minutes % 60);
	}

	/**
	 * @param date a date as DATE_FORMAT, such as "04/10/2003"
	 * @param time a time as HH:mm
	 * @return that moment
	 * @throws IllegalArgumentException when the text is no such date
	 */
	public static GregorianCalendar getGregorian(String date, String time)	{
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT + " HH:mm");
		// Strict, so "31/02/2003" fails rather than rolling into March.
		sdf.setLenient(false);
		try	{
			// The year takes four digits: a date still being typed, such as "04/10/2", is none.
			if (!date.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}"))
				throw new ParseException(date, 0);
			GregorianCalendar gc = new GregorianCalendar();
			// "04/10/2003" and "09:15" are parsed as "04/10/2003 09:15". A time that is not HH:mm
			// fails the same way.
			gc.setTime(sdf.parse(date.trim() + " " + time));
			return gc;
		}
		catch (ParseException e)	{
			throw new IllegalArgumentException("Not a date as " + DATE_FORMAT + ": " + date.trim());
		}
	}

	/**
	 * Places the child in the middle of the parent.
	 */
	public static void centreMe(Component parent, Component child)	{
		// Relative to the parent's origin, so this fits a child inside the parent, such as an
		// internal frame. A child larger than the parent gets a negative position.
		child.setLocation((parent.getWidth() - child.getWidth()) / 2, (parent.getHeight() - child.getHeight()) / 2);
	}
}
