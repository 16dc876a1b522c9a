// Stand-in for the body class of the com.box2d binding (outside code): it hands on to a JBox2D Body.
package com.box2d;

import org.jbox2d.dynamics.Body;

public class b2Body
{
	private final Body body;

	public b2Body(Body body)
	{
		this.body = body;
	}

	public Body getBody()
	{
		return body;
	}
}
