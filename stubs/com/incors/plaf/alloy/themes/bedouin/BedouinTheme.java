/*
 * STAND-IN for the Bedouin theme of the commercial Alloy look and feel (see AlloyLookAndFeel).
 */
package com.incors.plaf.alloy.themes.bedouin;

import com.incors.plaf.alloy.DefaultAlloyTheme;

public class BedouinTheme extends DefaultAlloyTheme	{
}
