package com.brarotra.framework.levels;

/** What a level script's element loads into the game world once it is read. */
public interface LevelScriptItem
{
	void load();
}
