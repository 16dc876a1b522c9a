/*
 * Reads the ROOT element's optional caption and, on load, turns the shared Background on and gives
 * it the caption. parse must run first: it builds the OESText, or nulls it when Text is absent,
 * and load forwards only that.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.graphics.GraphicsManager;
import com.brarotra.framework.graphics.font.OESText;
import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.LevelScriptReader;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.ragdollblaster.entities.Background;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class BackgroundItem implements LevelScriptItem, NodeParser
{
	private OESText drawingText;
	
	public BackgroundItem()
	{
	}
	
	@Override
	public void load()
	{
		Background.getInstance().setActive(true);
		if (drawingText != null)
			Background.getInstance().addText(drawingText);
	}

	@Override
	public LevelScriptItem parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		String text = LevelScriptReader.getString(parser, "Text");
		if (text != null)
		{
			float x = LevelScriptReader.getFloat(parser, "X", 0.5f);
			float y = LevelScriptReader.getFloat(parser, "Y", 0.5f);
			int fontSize = LevelScriptReader.getInt(parser, "Font", 30);
			// Y fraction of screen height plus half the font size, cut to int: height 800, Y 0.5,
			// Font 30 gives 400 + 15 = 415.
			int topY = (int)(GraphicsManager.screenHeight() * y + fontSize * 0.5f);
			// X fraction of width less a quarter font size per character, with integer division:
			// width 480, X 0.5, 7 characters, Font 30 gives 240 - 210/4 = 240 - 52 = 188.
			int leftX = (int)(GraphicsManager.getInstance().getScreenWidth() * x - text.length() * fontSize / 4);
			
			drawingText = new OESText();
			drawingText.setLeftTop(leftX, topY);
			// The font size is doubled for drawing, but the offsets above use the undoubled value.
			drawingText.setFontSize(fontSize * 2);
			drawingText.setText(text);
		}
		else
			drawingText = null;

		return this;
	}
	
	private static final String nodeName = "ROOT";

	@Override
	public String getNodeName()
	{
		return nodeName;
	}
}
