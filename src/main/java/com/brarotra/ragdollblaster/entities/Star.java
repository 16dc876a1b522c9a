package com.brarotra.ragdollblaster.entities;

import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.dynamics.BodyType;

/** The target: a static sensor, Width across, that the ragdolls are to touch. */
public class Star extends Entity
{
	public Star(ItemNode node)
	{
		CircleShape shape = new CircleShape();
		shape.setRadius(node.Width / 2);
		createBody(node, BodyType.STATIC, shape);
		body.getFixtureList().setSensor(true);
	}
}
