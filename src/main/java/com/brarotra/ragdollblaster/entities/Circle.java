/*
 * Builds a dynamic circle body from an Item node. The radius is half the Width, so Width 2 gives
 * radius 1; Height is not used.
 */
package com.brarotra.ragdollblaster.entities;

import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.dynamics.BodyType;

/** A dynamic circle, Width across. */
public class Circle extends Entity
{
	public Circle(ItemNode node)
	{
		CircleShape shape = new CircleShape();
		shape.setRadius(node.Width / 2);
		createBody(node, BodyType.DYNAMIC, shape);
	}
}
