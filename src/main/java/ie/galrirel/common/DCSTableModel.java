package ie.galrirel.common;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of visible columns, with hidden objects kept beside each row (such as the Task the
 * row shows). A row may hold more values than there are columns; the extra ones are not shown.
 */
public class DCSTableModel extends AbstractTableModel	{

	private final String[] columnNames;
	private final Class[] columnClasses;
	private final Vector rows = new Vector();
	/**
	 * Entry i belongs to row i. addDataRow appends to both vectors, which keeps their indices
	 * aligned.
	 */
	private final Vector rowObjects = new Vector();

	public DCSTableModel(String[] columnNames, Class[] columnClasses, String[] objectNames, Class[] objectClasses)	{
		this.columnNames = columnNames;
		this.columnClasses = columnClasses;
	}

	public void addDataRow(Object[] row, Object[] objects)	{
		rows.add(row);
		rowObjects.add(objects);
		// Reports only the appended row: the third row added fires rows 2 to 2.
		fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
	}

	public int getRowCount()	{
		return rows.size();
	}

	public int getColumnCount()	{
		// The count comes from the names, so each row must hold at least this many values, and any
		// past it are never asked for.
		return columnNames.length;
	}

	public String getColumnName(int column)	{
		return columnNames[column];
	}

	public Class getColumnClass(int column)	{
		// columnClasses needs one entry for each column name.
		return columnClasses[column];
	}

	public Object getValueAt(int row, int column)	{
		return ((Object[]) rows.get(row))[column];
	}
}
