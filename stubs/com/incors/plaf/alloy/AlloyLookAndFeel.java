/*
 * STAND-IN for the commercial Alloy look and feel, which no registry serves. It holds only the
 * members the time tracker calls. Alloy needs a licence code and this stand-in knows no valid one,
 * so it always refuses to be installed: UIManager.setLookAndFeel throws
 * UnsupportedLookAndFeelException and the programs keep Swing's default look.
 */
package com.incors.plaf.alloy;

import java.util.Properties;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class AlloyLookAndFeel extends MetalLookAndFeel	{

	private static final Properties properties = new Properties();

	private DefaultAlloyTheme theme = new DefaultAlloyTheme();

	public static void setProperty(String key, String value)	{
		properties.setProperty(key, value);
	}

	/**
	 * No licence code is valid for the stand-in.
	 */
	public boolean isSupportedLookAndFeel()	{
		return false;
	}

	/**
	 * Keeps the chosen theme; the stand-in is never installed, so there is no view to update.
	 */
	public void setTheme(DefaultAlloyTheme theme, boolean update)	{
		this.theme = theme;
	}
}
