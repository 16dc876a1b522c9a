package com.brarotra.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarotra.framework.ConfigurationManager;

/**
 * The player's progress, kept on the device: the highest global level index that may be played (the
 * first level from the start), and whether the level selector opens one level further.
 */
public class Record
{
	private static final Record instance = new Record();
	public int canPlayLevel;
	public boolean positionFlag;

	public static Record getInstance()
	{
		return instance;
	}

	public void read()
	{
		SharedPreferences preferences = getPreferences();
		canPlayLevel = preferences.getInt("canPlayLevel", 0);
		positionFlag = preferences.getBoolean("positionFlag", false);
	}

	public void write()
	{
		getPreferences().edit().putInt("canPlayLevel", canPlayLevel).putBoolean("positionFlag", positionFlag).commit();
	}

	private SharedPreferences getPreferences()
	{
		return ConfigurationManager.getInstance().getContext().getSharedPreferences("Record", Context.MODE_PRIVATE);
	}
}
