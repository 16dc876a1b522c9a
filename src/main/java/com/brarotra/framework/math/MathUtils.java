/*
 * Converts degrees to radians: 180 gives pi, and 90 gives pi/2.
 */
package com.brarotra.framework.math;

public class MathUtils
{
	public static float degToRad(float degrees)
	{
		return degrees * (float) Math.PI / 180f;
	}
}
