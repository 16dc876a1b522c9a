/*
 * The event kinds that EventManager keys its listener sets by.
 */
package com.brarotra.framework.events;

public enum EventType
{
	MainMenu, LoadLevel
}
