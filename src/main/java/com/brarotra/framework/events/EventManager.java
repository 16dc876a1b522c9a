/*
 * Dispatches events synchronously. Listeners are registered per EventType into a map held by the
 * shared singleton. Posting an event calls each listener's onEvent on the caller's thread, and
 * postEvent returns only after every listener has run.
 */
package com.brarotra.framework.events;

import java.util.EnumMap;
import java.util.LinkedHashSet;

/** Hands each posted event to the listeners registered for its type, at once and in their order. */
public class EventManager
{
	private static final EventManager instance = new EventManager();
	private final EnumMap<EventType, LinkedHashSet<EventListener>> listeners = new EnumMap<EventType, LinkedHashSet<EventListener>>(EventType.class);

	public static EventManager getInstance()
	{
		return instance;
	}

	public void addListener(EventType type, EventListener listener)
	{
		if (!listeners.containsKey(type))
			listeners.put(type, new LinkedHashSet<EventListener>());
		// A listener added twice for the same type is kept once, so it is called once per post.
		// The set keeps the order of first registration.
		listeners.get(type).add(listener);
	}

	public void postEvent(EventType type)
	{
		postEvent(new Event(type));
	}

	public void postEvent(Event event)
	{
		// An event whose type has no listeners is dropped without notice.
		if (listeners.containsKey(event.getType()))
			for (EventListener listener : listeners.get(event.getType()))
				listener.onEvent(event);
	}
}
