package com.brarotra.ragdollblaster.manipulation;

import com.brarotra.ragdollblaster.entities.Cannon;

/** Keeps the cannon of the level, the one that the player aims and fires. */
public class ShootManipulator
{
	private static final ShootManipulator instance = new ShootManipulator();
	private Cannon cannon;

	public static ShootManipulator getInstance()
	{
		return instance;
	}

	public void setCannon(Cannon cannon)
	{
		this.cannon = cannon;
	}

	public Cannon getCannon()
	{
		return cannon;
	}
}
