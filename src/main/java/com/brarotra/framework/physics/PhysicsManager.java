package com.brarotra.framework.physics;

import com.box2d.b2Body;

import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/** The physics world of the current level, made anew for each level, and its static ground body. */
public class PhysicsManager
{
	private static final PhysicsManager instance = new PhysicsManager();
	private World world;
	private b2Body groundBody;

	public static PhysicsManager getInstance()
	{
		return instance;
	}

	public void createWorld()
	{
		world = new World(new Vec2(0, -10));
		groundBody = new b2Body(world.createBody(new BodyDef()));
	}

	public World getWorld()
	{
		return world;
	}

	public b2Body getGroundBody()
	{
		return groundBody;
	}

	/** A body at x, y turned by angle (radians), with one fixture of that shape. */
	public Body createBody(BodyType type, float x, float y, float angle, Shape shape, float density, float friction)
	{
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(x, y);
		bodyDef.angle = angle;
		Body body = world.createBody(bodyDef);
		body.createFixture(shape, density).setFriction(friction);
		return body;
	}

	/** A revolute joint between the two bodies at that world point. */
	public void joinRevolute(Body bodyA, Body bodyB, float x, float y)
	{
		RevoluteJointDef jointDef = new RevoluteJointDef();
		jointDef.initialize(bodyA, bodyB, new Vec2(x, y));
		world.createJoint(jointDef);
	}
}
