/*
 * Builds a bridge of dynamic planks along the straight line between two anchors in the current
 * physics world. Revolute joints link body1 to the first plank, each plank to the next one and the
 * last plank to body2.
 */
package com.brarotra.ragdollblaster.entities;

import com.box2d.b2Body;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.physics.PhysicsManager;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;

/** Planks from one anchor to the other, joined end to end, pinned to a body at each anchor. */
public class FixedBridge
{
	private static final float plankLength = 1f;
	private static final float plankThickness = 0.2f;

	public void initiate(b2Body body1, Vector2 anchor1, b2Body body2, Vector2 anchor2, float density, float friction, float restitution)
	{
		PhysicsManager physics = PhysicsManager.getInstance();
		float dx = anchor2.x - anchor1.x;
		float dy = anchor2.y - anchor1.y;
		// The plank count is the span divided by the nominal plank length, rounded and at least 1.
		// For example, a span of 3.4 gives 3 planks.
		int count = Math.max(1, Math.round((float) Math.hypot(dx, dy) / plankLength));
		PolygonShape shape = new PolygonShape();
		// Each plank's length is the span split evenly, so the planks exactly cover it. The same
		// shape is used for every plank.
		shape.setAsBox((float) Math.hypot(dx, dy) / count / 2, plankThickness / 2);

		Body previous = body1.getBody();
		for (int i = 0; i < count; ++i)
		{
			// Plank i is centred at the (i + 0.5)/count point of the span and turned along its
			// direction.
			Body plank = physics.createBody(BodyType.DYNAMIC, anchor1.x + dx * (i + 0.5f) / count, anchor1.y + dy * (i + 0.5f) / count,
					(float) Math.atan2(dy, dx), shape, density, friction);
			plank.getFixtureList().setRestitution(restitution);
			// Joint i sits at plank i's starting end, the i/count point, and links it to the body
			// before it.
			physics.joinRevolute(previous, plank, anchor1.x + dx * i / count, anchor1.y + dy * i / count);
			previous = plank;
		}
		physics.joinRevolute(previous, body2.getBody(), anchor2.x, anchor2.y);
	}
}
