package com.brarotra.ragdollblaster.entities;

import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import java.util.ArrayList;

import org.jbox2d.callbacks.QueryCallback;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Fixture;

/** A revolute joint at the node's X, Y between the two bodies found there, or the one found and the ground body. */
public class AutoRevoluteJoint
{
	public AutoRevoluteJoint(ItemNode node)
	{
		final Vec2 point = new Vec2(node.X, node.Y);
		final ArrayList<Body> bodies = new ArrayList<Body>();
		PhysicsManager physics = PhysicsManager.getInstance();
		physics.getWorld().queryAABB(new QueryCallback()
		{
			@Override
			public boolean reportFixture(Fixture fixture)
			{
				if (fixture.testPoint(point) && !bodies.contains(fixture.getBody()))
					bodies.add(fixture.getBody());
				return bodies.size() < 2;
			}
		}, new AABB(point, point));
		bodies.add(physics.getGroundBody().getBody());
		physics.joinRevolute(bodies.get(0), bodies.get(1), point.x, point.y);
	}
}
