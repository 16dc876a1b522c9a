/*
 * Reads each child of a SpringMItem element into an ItemNode and, on load, builds a visible
 * StraightSpring for each, anchored to the physics ground body. A node's X and Y give the spring's
 * midpoint, Width its length and Angle its direction in degrees; Height and Density are passed on
 * unchanged.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.box2d.b2Body;
import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.entities.StraightSpring;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SpringItem implements LevelScriptItem, NodeParser
{
	private ArrayList<ItemNode> nodes;
	/**
	 * Set at the start of load and read by createSpring, so it is null until load runs.
	 */
	private b2Body groundBody;

	public SpringItem()
	{
		nodes = new ArrayList<ItemNode>();
	}

	@Override
	public void load()
	{
		groundBody = PhysicsManager.getInstance().getGroundBody();
		for (ItemNode node : nodes)
			createSpring(node);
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

	private void createSpring(ItemNode node)
	{
		// Half-length along the angle: Width 4, Angle 90 gives dx about 0 and dy 2.
		float dx = 0.5f * node.Width * (float) (Math.cos(MathUtils.degToRad(node.Angle)));
		float dy = 0.5f * node.Width * (float) (Math.sin(MathUtils.degToRad(node.Angle)));

		// The anchors sit either side of the midpoint: with X 10, Y 5 and those values they are
		// about (10, 3) and (10, 7).
		Vector2 anchor1 = new Vector2(node.X - dx, node.Y - dy);
		Vector2 anchor2 = new Vector2(node.X + dx, node.Y + dy);

		StraightSpring spring = new StraightSpring(groundBody, anchor1, anchor2, node.Height, node.Density);
		spring.setVisible(true);
	}

	private static final String nodeName = "SpringMItem";

}
