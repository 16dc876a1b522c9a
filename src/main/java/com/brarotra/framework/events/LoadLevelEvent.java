/*
 * A LoadLevel event that also carries the global index of the level to load.
 */
package com.brarotra.framework.events;

public class LoadLevelEvent extends Event
{
	private final int levelIndex;

	public LoadLevelEvent(int levelIndex)
	{
		super(EventType.LoadLevel);
		this.levelIndex = levelIndex;
	}

	public int getLevelIndex()
	{
		return levelIndex;
	}
}
