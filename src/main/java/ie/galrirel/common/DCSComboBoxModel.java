package ie.galrirel.common;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo model of display labels, each position tied to a hidden key (its shadow), such as the code
 * of the row the label shows. Nothing is selected at first.
 */
public class DCSComboBoxModel extends DefaultComboBoxModel	{

	private final HashMap shadows;

	/**
	 * @param labels the labels in display order
	 * @param shadows display position (Integer) -> key
	 */
	public DCSComboBoxModel(Vector labels, HashMap shadows)	{
		super(labels);
		this.shadows = shadows;
		// DefaultComboBoxModel selects the first label of a non-empty vector, and this clears it.
		setSelectedItem(null);
	}

	/**
	 * @return the key behind the selected label, or null when nothing is selected
	 */
	public Object getSelectedShadow()	{
		// With nothing selected, getIndexOf gives -1, which has no shadow. Where a label repeats,
		// the first one's shadow is returned.
		return shadows.get(new Integer(getIndexOf(getSelectedItem())));
	}
}
