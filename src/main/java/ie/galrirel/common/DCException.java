package ie.galrirel.common;

/**
 * A data layer failure, with the database's error number (100, as SQL's "no data", when no row
 * matched).
 */
public class DCException extends Exception	{

	/**
	 * The driver's code for SQL failures, or 100 when no row matched.
	 */
	private final int errorNumber;

	public DCException(int errorNumber, String message)	{
		super(message);
		this.errorNumber = errorNumber;
	}

	public int getErrorNumber()	{
		return errorNumber;
	}
}
