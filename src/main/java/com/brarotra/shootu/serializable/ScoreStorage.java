package com.brarotra.shootu.serializable;

import java.io.Serializable;
import java.util.HashMap;

/** The stored scores: for each mode, the score of each level by its index in that mode. */
public class ScoreStorage implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum Mode
	{
		Easy, Medium, Hard
	}

	public HashMap<Mode, int[]> scores = new HashMap<Mode, int[]>();
}
