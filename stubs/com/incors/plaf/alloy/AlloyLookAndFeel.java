/*
 * STAND-IN for the commercial Alloy look and feel, which no registry serves. It holds only the
 * members the time tracker calls. Alloy needs a licence code and this stand-in knows no valid one,
 * so it always refuses to be installed: UIManager.setLookAndFeel throws
 * UnsupportedLookAndFeelException and the programs keep Swing's default look.
 */
package com.incors.plaf.alloy;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class AlloyLookAndFeel extends MetalLookAndFeel	{

	/**
	 * Takes the licence code and other settings; the stand-in knows no valid code, so none counts.
	 */
	public static void setProperty(String key, String value)	{
	}

	/**
	 * No licence code is valid for the stand-in.
	 */
	public boolean isSupportedLookAndFeel()	{
		return false;
	}

	/**
	 * The stand-in is never installed, so no view takes the theme.
	 */
	public void setTheme(DefaultAlloyTheme theme, boolean update)	{
	}
}
