package com.brarotra.ragdollblaster;

import android.app.Application;

import com.brarotra.framework.ConfigurationManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.ragdollblaster.levels.LevelManager;

/** The start: the framework gets the app context before any activity loads, and a LoadLevelEvent loads its level. */
public class RagdollBlasterApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		ConfigurationManager.getInstance().initiate(this);
		EventManager.getInstance().addListener(EventType.LoadLevel, LevelManager.getInstance());
	}
}
