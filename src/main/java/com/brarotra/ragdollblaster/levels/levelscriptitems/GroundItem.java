/*
 * Reads a Ground element into a list of Edges, one per Node child, and on load wraps the list in a
 * new Ground given to the shared Background. parse clears the list first; load adds a Ground even
 * when no Node was read.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.LevelScriptReader;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.framework.physics.Edges;
import com.brarotra.ragdollblaster.entities.Background;
import com.brarotra.ragdollblaster.entities.Ground;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroundItem implements LevelScriptItem, NodeParser
{
	private ArrayList<Edges> edges;
	
	public GroundItem()
	{
		edges = new ArrayList<Edges>();
	}
	
	@Override
	public void load()
	{
		Ground ground = new Ground(edges);
		Background.getInstance().addGround(ground);
	}

	@Override
	public LevelScriptItem parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		edges.clear();
		while (parser.nextTag() == XmlPullParser.START_TAG)
		{
			ArrayList<PointNode> nodes = new ArrayList<PointNode>();
			
			// Node
			LevelScriptReader.xmlRequireStartTag(parser, "Node");
			// Reads the Node's point children until its end tag, which the next call then checks
			// by name.
			while (parser.nextTag() == XmlPullParser.START_TAG)
			{
				PointNode node = new PointNode();
				node.parse(parser);
				nodes.add(node);
			}
			LevelScriptReader.xmlRequireEndTag(parser, "Node");
			
			Edges edge = new Edges();
			// Points are stored as interleaved x, y pairs, so the array is twice the point count:
			// (1, 2) and (3, 4) give {1, 2, 3, 4}.
			edge.vertices = new float[nodes.size() * 2];
			for (int i = 0; i < nodes.size(); ++i)
			{
				edge.vertices[2 * i] = nodes.get(i).X;
				edge.vertices[2 * i + 1] = nodes.get(i).Y;
			}
			edges.add(edge);
		}
		return this;
	}

	@Override
	public String getNodeName()
	{
		return nodeName;
	}

	private static final String nodeName = "Ground";
}
