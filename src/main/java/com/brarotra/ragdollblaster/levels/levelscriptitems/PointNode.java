/*
 * Reads a Point element's X and Y, each 0 when absent, then requires the next tag to close the
 * element and leaves the parser on that end tag.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.levels.LevelScriptReader;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/** One Point element of a ground's Node. */
public class PointNode
{
	public float X, Y;

	public void parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		X = LevelScriptReader.getFloat(parser, "X", 0);
		Y = LevelScriptReader.getFloat(parser, "Y", 0);
		parser.nextTag();
		LevelScriptReader.xmlRequireEndTag(parser, "Point");
	}
}
