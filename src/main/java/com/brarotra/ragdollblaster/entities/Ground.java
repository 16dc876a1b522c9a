/*
 * Creates one static body in the current world and gives it a chain fixture for each Edges, built
 * from that Edges' flat x, y list. PhysicsManager.createWorld must have run first.
 */
package com.brarotra.ragdollblaster.entities;

import com.brarotra.framework.physics.Edges;
import com.brarotra.framework.physics.PhysicsManager;

import java.util.ArrayList;

import org.jbox2d.collision.shapes.ChainShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;

/** A static body with one chain of edges for each Edges. */
public class Ground extends Entity
{
	public Ground(ArrayList<Edges> edges)
	{
		body = PhysicsManager.getInstance().getWorld().createBody(new BodyDef());
		for (Edges edge : edges)
		{
			// Values come in x, y pairs, so a list of 6 gives three points, and an odd trailing
			// value is dropped.
			Vec2[] vertices = new Vec2[edge.vertices.length / 2];
			for (int i = 0; i < vertices.length; ++i)
				vertices[i] = new Vec2(edge.vertices[2 * i], edge.vertices[2 * i + 1]);
			ChainShape chain = new ChainShape();
			chain.createChain(vertices, vertices.length);
			body.createFixture(chain, 0);
		}
	}
}
