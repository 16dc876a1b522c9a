/*
 * Gives the screen size in pixels, read from the display metrics through UIUtility on each call.
 * ConfigurationManager's context must be set before either method is called.
 */
package com.brarotra.framework.graphics;

import com.brarotra.framework.ui.UIUtility;

/** The screen that the game is drawn on. */
public class GraphicsManager
{
	private static final GraphicsManager instance = new GraphicsManager();

	public static GraphicsManager getInstance()
	{
		return instance;
	}

	public static int screenHeight()
	{
		return UIUtility.getDisplayHeight();
	}

	public int getScreenWidth()
	{
		return UIUtility.getDisplayWidth();
	}
}
