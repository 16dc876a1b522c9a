/*
 * Reads each child tag of a CircleMItem element into an ItemNode and, on load, builds a Circle
 * from each, registering it with GroupsManager under its GroupId. parse clears the list first, so
 * load builds only what the latest parse read.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.ragdollblaster.entities.Circle;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CircleItem implements LevelScriptItem, NodeParser
{
	private ArrayList<ItemNode> nodes;

	public CircleItem()
	{
		nodes = new ArrayList<ItemNode>();
	}

	@Override
	public void load()
	{
		for (ItemNode node : nodes)
			createCircle(node);
	}

	@Override
	public String getNodeName()
	{
		return nodeName;
	}

	@Override
	public LevelScriptItem parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		nodes.clear();
		while (parser.nextTag() == XmlPullParser.START_TAG)
		{
			ItemNode node = new ItemNode();
			node.parse(parser);
			nodes.add(node);
		}

		return this;
	}

	private void createCircle(ItemNode node)
	{
		Circle circle = new Circle(node);
		// A GroupId of zero or less leaves the circle built but in no group.
		if (node.GroupId > 0)
			GroupsManager.getInstance().add(node.GroupId, circle);
	}

	private static final String nodeName = "CircleMItem";
}
