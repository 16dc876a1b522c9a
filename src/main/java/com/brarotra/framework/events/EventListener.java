/*
 * Receives each event posted for a type it was registered under.
 */
package com.brarotra.framework.events;

public interface EventListener
{
	void onEvent(Event event);
}
