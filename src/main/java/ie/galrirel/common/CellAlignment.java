package ie.galrirel.common;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that shows its column right-aligned, as numbers are.
 */
public class CellAlignment extends DefaultTableCellRenderer	{

	public CellAlignment()	{
		// Only the horizontal alignment changes. All else renders as in the default renderer.
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
