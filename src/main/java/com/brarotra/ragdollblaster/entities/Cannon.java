package com.brarotra.ragdollblaster.entities;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.ragdollblaster.entities.ragdoll.Ragdoll;
import com.brarotra.ragdollblaster.levels.levelscriptitems.ItemNode;

import java.util.ArrayList;

/** The cannon at the node's X, Y, aimed at its Angle, and the ragdolls it is loaded with. */
public class Cannon extends Entity
{
	private final float x;
	private final float y;
	private final float angle;
	private final ArrayList<Ragdoll> ragdolls = new ArrayList<Ragdoll>();

	public Cannon(ItemNode node)
	{
		x = node.X;
		y = node.Y;
		angle = MathUtils.degToRad(node.Angle);
	}

	/** One ragdoll for each config, held inactive at the cannon until it is fired. */
	public void addRagdolls(float[] configs)
	{
		for (float height : configs)
			ragdolls.add(new Ragdoll(x, y, height));
	}

	public ArrayList<Ragdoll> getRagdolls()
	{
		return ragdolls;
	}
}
