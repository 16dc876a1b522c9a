package com.brarotra.framework.levels;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Reads a level script, handing each element to the parser registered under its node name. */
public class LevelScriptReader
{
	private final HashMap<String, NodeParser> parsers = new HashMap<String, NodeParser>();

	public void register(NodeParser parser)
	{
		parsers.put(parser.getNodeName(), parser);
	}

	/** What the registered parsers read, in document order. */
	public ArrayList<LevelScriptItem> read(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		ArrayList<LevelScriptItem> items = new ArrayList<LevelScriptItem>();
		while (parser.next() != XmlPullParser.END_DOCUMENT)
		{
			NodeParser nodeParser = parsers.get(parser.getName());
			if (parser.getEventType() != XmlPullParser.START_TAG || nodeParser == null)
				continue;
			int depth = parser.getDepth();
			items.add(nodeParser.parse(parser));
			// What a parser left unread of its element is passed over; the root's children are read in turn.
			while (parser.getDepth() > depth)
				parser.next();
		}
		return items;
	}

	/** The attribute's value, or null when it is absent. */
	public static String getString(XmlResourceParser parser, String name)
	{
		return parser.getAttributeValue(null, name);
	}

	public static float getFloat(XmlResourceParser parser, String name, float defaultValue)
	{
		String value = getString(parser, name);
		return value == null ? defaultValue : Float.parseFloat(value);
	}

	public static int getInt(XmlResourceParser parser, String name, int defaultValue)
	{
		String value = getString(parser, name);
		return value == null ? defaultValue : Integer.parseInt(value);
	}

	public static void xmlRequireStartTag(XmlResourceParser parser, String name) throws XmlPullParserException, IOException
	{
		parser.require(XmlPullParser.START_TAG, null, name);
	}

	public static void xmlRequireEndTag(XmlResourceParser parser, String name) throws XmlPullParserException, IOException
	{
		parser.require(XmlPullParser.END_TAG, null, name);
	}
}
