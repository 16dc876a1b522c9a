/*
 * Reads each child of a JointMItem element into an ItemNode and, on load, creates an
 * AutoRevoluteJoint from each. parse clears the list first, so load builds only the latest parse.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.ragdollblaster.entities.AutoRevoluteJoint;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class JointItem implements LevelScriptItem, NodeParser
{
	private ArrayList<ItemNode> nodes;

	public JointItem()
	{
		nodes = new ArrayList<ItemNode>();
	}

	@Override
	public void load()
	{
		for (ItemNode node : nodes)
			createJoint(node);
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

	private void createJoint(ItemNode node)
	{
		// The joint is neither kept nor put in a group here, unlike the bricks, circles, targets
		// and triangles.
		new AutoRevoluteJoint(node);
	}

	private static final String nodeName = "JointMItem";

}
