package com.brarotra.ragdollblaster.score;

import com.brarotra.framework.ConfigurationManager;
import com.brarotra.shootu.serializable.ScoreStorage;
import com.brarotra.shootu.serializable.ScoreStorage.Mode;

import java.io.ObjectInputStream;

/** Reads the scores stored in the app's private file. */
public class ScoreManager
{
	public static final String fileName = "ScoreStorage";
	private static final ScoreManager instance = new ScoreManager();

	public static ScoreManager getInstance()
	{
		return instance;
	}

	/** The score of the level at that index of its mode: 0 when none is stored. */
	public int getScore(int index, Mode mode)
	{
		ScoreStorage storage;
		try (ObjectInputStream input = new ObjectInputStream(ConfigurationManager.getInstance().getContext().openFileInput(fileName)))
		{
			storage = (ScoreStorage) input.readObject();
		}
		catch (Exception e)
		{
			return 0;
		}
		int[] scores = storage.scores.get(mode);
		return scores != null && index < scores.length ? scores[index] : 0;
	}
}
