/*
 * Reads each child of a BridgeMItem element into an ItemNode and, on load, builds a FixedBridge
 * between the node's two anchor points. parse clears the list first, so load builds only the
 * latest parse. Bridges are not added to any group, and only the anchor coordinates of each node
 * are read.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.box2d.b2Body;
import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.entities.FixedBridge;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BridgeItem implements LevelScriptItem, NodeParser
{
	private ArrayList<ItemNode> nodes;
	
	public BridgeItem()
	{
		nodes = new ArrayList<ItemNode>();
	}

	@Override
	public void load()
	{
		for (ItemNode node : nodes)
			createBridge(node);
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

	private void createBridge(ItemNode node)
	{
		b2Body groundBody = PhysicsManager.getInstance().getGroundBody();

		Vector2 anchor1 = new Vector2(node.Anchor1X, node.Anchor1Y);
		Vector2 anchor2 = new Vector2(node.Anchor2X, node.Anchor2Y);
		
		FixedBridge bridge = new FixedBridge();
		// Both ends are tied to the one ground body, and the three trailing numbers are the same
		// for every bridge.
		bridge.initiate(groundBody, anchor1, groundBody, anchor2, 0.5f, 0.3f, 0.0f);
	}

	private static final String nodeName = "BridgeMItem";

}
