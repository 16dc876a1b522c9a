package com.brarotra.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application's context and its settings, kept in SharedPreferences. The Application hands the
 * context in before any activity loads.
 */
public class ConfigurationManager
{
	private static final ConfigurationManager instance = new ConfigurationManager();
	private Context context;
	private SharedPreferences preferences;

	public static ConfigurationManager getInstance()
	{
		return instance;
	}

	public void initiate(Context context)
	{
		this.context = context;
		preferences = context.getSharedPreferences("Configuration", Context.MODE_PRIVATE);
	}

	public Context getContext()
	{
		return context;
	}

	public int getInt(String key, int defaultValue)
	{
		return preferences.getInt(key, defaultValue);
	}

	public void setInt(String key, int value)
	{
		preferences.edit().putInt(key, value).commit();
	}
}
