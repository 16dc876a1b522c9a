/*
 * Builds a dynamic box body from an Item node. setAsBox takes half-extents, so Width 2 and Height
 * 1 give a box 2 by 1.
 */
package com.brarotra.ragdollblaster.entities;

import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.dynamics.BodyType;

/** A dynamic box, Width by Height. */
public class Brick extends Entity
{
	public Brick(ItemNode node)
	{
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(node.Width / 2, node.Height / 2);
		createBody(node, BodyType.DYNAMIC, shape);
	}
}
