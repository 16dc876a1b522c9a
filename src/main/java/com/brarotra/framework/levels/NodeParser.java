package com.brarotra.framework.levels;

import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/** Reads the element of its node name, the parser standing on its start tag. */
public interface NodeParser
{
	String getNodeName();

	LevelScriptItem parse(XmlResourceParser parser) throws XmlPullParserException, IOException;
}
