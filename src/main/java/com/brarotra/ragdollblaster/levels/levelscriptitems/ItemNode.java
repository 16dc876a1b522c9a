/*
 * Reads one Item element's attributes into public fields that the entity constructors take, with a
 * default for each absent attribute. The parser must stand on the Item start tag.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.levels.LevelScriptReader;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/** One Item element of a level script: a game object's place, size and material. */
public class ItemNode
{
	public float X, Y, Width, Height, Angle, Density, Friction;
	public int GroupId;
	public float Anchor1X, Anchor1Y, Anchor2X, Anchor2Y;

	public void parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		X = LevelScriptReader.getFloat(parser, "X", 0);
		Y = LevelScriptReader.getFloat(parser, "Y", 0);
		// Width, Height and Density default to 1 and Friction to 0.5, so an Item that gives only X
		// and Y makes a body 1 by 1 in size.
		Width = LevelScriptReader.getFloat(parser, "Width", 1);
		Height = LevelScriptReader.getFloat(parser, "Height", 1);
		Angle = LevelScriptReader.getFloat(parser, "Angle", 0);
		Density = LevelScriptReader.getFloat(parser, "Density", 1);
		Friction = LevelScriptReader.getFloat(parser, "Friction", 0.5f);
		GroupId = LevelScriptReader.getInt(parser, "GroupId", 0);
		Anchor1X = LevelScriptReader.getFloat(parser, "Anchor1X", 0);
		Anchor1Y = LevelScriptReader.getFloat(parser, "Anchor1Y", 0);
		Anchor2X = LevelScriptReader.getFloat(parser, "Anchor2X", 0);
		Anchor2Y = LevelScriptReader.getFloat(parser, "Anchor2Y", 0);
		// nextTag skips whitespace to the next tag, which must be this Item's end tag; a child
		// element makes the check throw. The parser is left on the end tag.
		parser.nextTag();
		LevelScriptReader.xmlRequireEndTag(parser, "Item");
	}
}
