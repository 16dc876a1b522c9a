/*
 * An event that carries only its type, fixed when it is made.
 */
package com.brarotra.framework.events;

public class Event
{
	private final EventType type;

	public Event(EventType type)
	{
		this.type = type;
	}

	public EventType getType()
	{
		return type;
	}
}
