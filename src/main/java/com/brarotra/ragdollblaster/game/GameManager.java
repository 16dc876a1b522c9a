package com.brarotra.ragdollblaster.game;

public class GameManager
{
	private static final GameManager instance = new GameManager();
	/** The ragdolls that a cannon is loaded with: the height of each. */
	private final float[] configs = { 1.6f, 1.6f, 1.6f };

	public static GameManager getInstance()
	{
		return instance;
	}

	public float[] getConfigs()
	{
		return configs;
	}
}
