package com.brarotra.ragdollblaster.entities.ragdoll;

import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.entities.Entity;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.dynamics.BodyType;

/** A part of a ragdoll's body: a box, inactive until the ragdoll is fired. */
public class Piece extends Entity
{
	/** Set by the cannon of the level for the pieces made after it. */
	public static float density;
	public static float friction;

	public Piece(float x, float y, float width, float height)
	{
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		body = PhysicsManager.getInstance().createBody(BodyType.DYNAMIC, x, y, 0, shape, density, friction);
		body.setActive(false);
	}
}
