/*
 * STAND-IN for the Glass theme of the commercial Alloy look and feel (see AlloyLookAndFeel).
 */
package com.incors.plaf.alloy.themes.glass;

import com.incors.plaf.alloy.DefaultAlloyTheme;

public class GlassTheme extends DefaultAlloyTheme	{
}
