/*
 * Builds a dynamic isosceles triangle body centred on the node's position, from an Item node.
 */
package com.brarotra.ragdollblaster.entities;

import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

/** A dynamic triangle, its base Width and its height Height. */
public class Triangle extends Entity
{
	public Triangle(ItemNode node)
	{
		PolygonShape shape = new PolygonShape();
		float x = node.Width / 2, y = node.Height / 2;
		// The base corners are half the Width to either side and half the Height below; the apex
		// is half the Height above. For example, Width 2 and Height 2 give (-1,-1), (1,-1) and
		// (0,1).
		shape.set(new Vec2[] { new Vec2(-x, -y), new Vec2(x, -y), new Vec2(0, y) }, 3);
		createBody(node, BodyType.DYNAMIC, shape);
	}
}
