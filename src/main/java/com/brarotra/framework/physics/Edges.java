package com.brarotra.framework.physics;

/** One chain of edges: its vertices as x, y pairs. */
public class Edges
{
	public float[] vertices;
}
