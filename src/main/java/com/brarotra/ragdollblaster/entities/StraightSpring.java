package com.brarotra.ragdollblaster.entities;

import com.box2d.b2Body;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.physics.PhysicsManager;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.joints.DistanceJointDef;

/** A board of that thickness from one anchor to the other, held to the ground at each anchor by a soft distance joint. */
public class StraightSpring extends Entity
{
	private boolean visible;

	public StraightSpring(b2Body ground, Vector2 anchor1, Vector2 anchor2, float height, float density)
	{
		float dx = anchor2.x - anchor1.x;
		float dy = anchor2.y - anchor1.y;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox((float) Math.hypot(dx, dy) / 2, height / 2);
		body = PhysicsManager.getInstance().createBody(BodyType.DYNAMIC, anchor1.x + dx / 2, anchor1.y + dy / 2, (float) Math.atan2(dy, dx), shape, density, 0.5f);
		hold(ground, anchor1);
		hold(ground, anchor2);
	}

	private void hold(b2Body ground, Vector2 anchor)
	{
		Vec2 point = new Vec2(anchor.x, anchor.y);
		DistanceJointDef jointDef = new DistanceJointDef();
		jointDef.initialize(ground.getBody(), body, point, point);
		jointDef.frequencyHz = 4;
		jointDef.dampingRatio = 0.5f;
		PhysicsManager.getInstance().getWorld().createJoint(jointDef);
	}

	/** Whether the renderer draws it. */
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
