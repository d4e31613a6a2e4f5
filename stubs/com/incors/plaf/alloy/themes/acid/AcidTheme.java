/*
 * STAND-IN for the Acid theme of the commercial Alloy look and feel (see AlloyLookAndFeel).
 */
package com.incors.plaf.alloy.themes.acid;

import com.incors.plaf.alloy.DefaultAlloyTheme;

public class AcidTheme extends DefaultAlloyTheme	{
}
