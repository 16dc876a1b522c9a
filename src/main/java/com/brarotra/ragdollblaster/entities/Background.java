package com.brarotra.ragdollblaster.entities;

import com.brarotra.framework.graphics.font.OESText;

import java.util.ArrayList;

/** The level's background: whether it is shown, its texts and its grounds. */
public class Background
{
	private static final Background instance = new Background();
	private boolean active;
	private final ArrayList<OESText> texts = new ArrayList<OESText>();
	private final ArrayList<Ground> grounds = new ArrayList<Ground>();

	public static Background getInstance()
	{
		return instance;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void addText(OESText text)
	{
		texts.add(text);
	}

	public void addGround(Ground ground)
	{
		grounds.add(ground);
	}

	public ArrayList<OESText> getTexts()
	{
		return texts;
	}

	/** Empties it for a new level. */
	public void clear()
	{
		active = false;
		texts.clear();
		grounds.clear();
	}
}
