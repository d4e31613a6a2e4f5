/*
 * STAND-IN for the default theme of the commercial Alloy look and feel (see AlloyLookAndFeel).
 */
package com.incors.plaf.alloy;

public class DefaultAlloyTheme	{
}
