package com.brarotra.ragdollblaster.levels.levelscriptitems;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.ragdollblaster.entities.Cannon;
import com.brarotra.ragdollblaster.entities.ragdoll.Piece;
import com.brarotra.ragdollblaster.game.GameManager;
import com.brarotra.ragdollblaster.manipulation.ShootManipulator;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CannonItem implements LevelScriptItem, NodeParser
{
	private ItemNode itemNode;
	
	public CannonItem()
	{
	}
	
	@Override
	public void load()
	{
		// An element with no child builds no cannon.
		if (itemNode == null)
			return;
		Cannon cannon = new Cannon(itemNode);
		// These statics are set before addRagdolls so that ragdolls added afterwards see this
		// level's values. Being static, they stay in effect until the next cannon loads.
		Piece.density = itemNode.Density;
		Piece.friction = itemNode.Friction;
		cannon.addRagdolls(GameManager.getInstance().getConfigs());
		ShootManipulator.getInstance().setCannon(cannon);
		// A GroupId of zero or less leaves the cannon ungrouped.
		if (itemNode.GroupId > 0)
			GroupsManager.getInstance().add(itemNode.GroupId, cannon);
	}

	@Override
	public LevelScriptItem parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
		// Only the first child tag is used; any later one is read past, up to the cannon's own end
		// tag. Clearing keeps an earlier level's cannon from being built again.
		itemNode = null;
		if (parser.nextTag() == XmlPullParser.START_TAG)
		{
			itemNode = new ItemNode();
			itemNode.parse(parser);
			while (parser.nextTag() == XmlPullParser.START_TAG)
				new ItemNode().parse(parser);
		}
		return this;
	}

	@Override
	public String getNodeName()
	{
		return nodeName;
	}

	private static final String nodeName = "CannonMItem";
}
