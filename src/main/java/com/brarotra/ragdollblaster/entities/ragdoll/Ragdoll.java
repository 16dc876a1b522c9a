package com.brarotra.ragdollblaster.entities.ragdoll;

import com.brarotra.framework.physics.PhysicsManager;

/** A head, a torso, two arms and two legs, each joined to the torso by a revolute joint. */
public class Ragdoll
{
	private final Piece torso;

	/** Its torso centred at x, y, the whole as high as height. */
	public Ragdoll(float x, float y, float height)
	{
		float unit = height / 8;
		torso = new Piece(x, y, 2 * unit, 3 * unit);
		join(new Piece(x, y + 2.25f * unit, 1.5f * unit, 1.5f * unit), x, y + 1.5f * unit);
		for (int side = -1; side <= 1; side += 2)
		{
			join(new Piece(x + side * 1.3f * unit, y, 0.6f * unit, 3 * unit), x + side * 1.3f * unit, y + 1.2f * unit);
			join(new Piece(x + side * 0.5f * unit, y - 3.25f * unit, 0.8f * unit, 3.5f * unit), x + side * 0.5f * unit, y - 1.5f * unit);
		}
	}

	private void join(Piece piece, float x, float y)
	{
		PhysicsManager.getInstance().joinRevolute(torso.getBody(), piece.getBody(), x, y);
	}
}
