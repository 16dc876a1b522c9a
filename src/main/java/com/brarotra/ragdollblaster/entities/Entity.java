package com.brarotra.ragdollblaster.entities;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;

/** A game object of the level's world: what GroupsManager groups. */
public abstract class Entity
{
	protected Body body;

	public Body getBody()
	{
		return body;
	}

	/** The body at the node's X, Y and Angle (degrees), of its Density and Friction. */
	protected void createBody(ItemNode node, BodyType type, Shape shape)
	{
		body = PhysicsManager.getInstance().createBody(type, node.X, node.Y, MathUtils.degToRad(node.Angle), shape, node.Density, node.Friction);
	}
}
