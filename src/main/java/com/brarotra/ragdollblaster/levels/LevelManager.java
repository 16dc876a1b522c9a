/*
 * Maps global level indexes to XML level scripts and loads a level on a LoadLevel event. The
 * constructor reads the easy, medium and hard resource arrays into lists of script ids and
 * registers the item parsers. loadLevel resets the world, background and groups, reads and loads
 * the script, then saves the index. The instance is made on the first getInstance call, which
 * needs ConfigurationManager's context.
 */
package com.brarotra.ragdollblaster.levels;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import com.brarotra.framework.ConfigurationManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventListener;
import com.brarotra.framework.events.LoadLevelEvent;
import com.brarotra.framework.levels.LevelScriptItem;
import com.brarotra.framework.levels.LevelScriptReader;
import com.brarotra.framework.levels.NodeParser;
import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.entities.Background;
import com.brarotra.ragdollblaster.levels.levelscriptitems.*;
import com.brarotra.shootu.serializable.ScoreStorage.Mode;
import com.duohe3g.shootu.egame.R;

/**
 * The level scripts of each category, as the resource arrays list them, and the loading of a level.
 * A global level index counts the easy levels first, then the medium ones, then the hard ones.
 */
public class LevelManager implements EventListener
{
	private static LevelManager instance;
	/**
	 * Indexed first by Mode ordinal, then by level within that mode. The order of the arrays in
	 * the constructor must match Mode's ordinals.
	 */
	private final int[][] levels;
	private final LevelScriptReader reader = new LevelScriptReader();

	public static LevelManager getInstance()
	{
		if (instance == null)
			instance = new LevelManager();
		return instance;
	}

	private LevelManager()
	{
		Resources resources = ConfigurationManager.getInstance().getContext().getResources();
		int[] arrays = { R.array.easy_levels, R.array.medium_levels, R.array.hard_levels };
		levels = new int[arrays.length][];
		for (int mode = 0; mode < arrays.length; ++mode)
		{
			TypedArray array = resources.obtainTypedArray(arrays[mode]);
			levels[mode] = new int[array.length()];
			for (int i = 0; i < array.length(); ++i)
				levels[mode][i] = array.getResourceId(i, 0);
			array.recycle();
		}
		// The items are made once and read again for every level.
		NodeParser[] items = { new BackgroundItem(), new GroundItem(), new BrickItem(), new CannonItem(), new CircleItem(),
				new TargetItem(), new TriangleItem(), new BridgeItem(), new SpringItem(), new JointItem() };
		for (NodeParser item : items)
			reader.register(item);
	}

	public int getEasyLevelsCount()
	{
		return levels[Mode.Easy.ordinal()].length;
	}

	public int getMediumLevelsCount()
	{
		return levels[Mode.Medium.ordinal()].length;
	}

	public int getHardLevelsCount()
	{
		return levels[Mode.Hard.ordinal()].length;
	}

	/**
	 * For example, with 10 easy and 8 medium levels, Hard index 2 gives global index 20.
	 */
	public int getLevelIndex(Mode mode, int index)
	{
		for (int previous = 0; previous < mode.ordinal(); ++previous)
			index += levels[previous].length;
		return index;
	}

	public Mode getCategoryMode(int levelIndex)
	{
		int mode = 0;
		// Subtracts each earlier mode's count while the index reaches past it. The last mode takes
		// whatever remains, so any index past the end maps to Hard. With 10 easy levels, index 12
		// gives Medium.
		while (mode < levels.length - 1 && levelIndex >= levels[mode].length)
			levelIndex -= levels[mode++].length;
		return Mode.values()[mode];
	}

	public int toCategoryLevelIndex(int levelIndex)
	{
		// For example, index 12 with 10 easy levels gives 2 within Medium.
		return levelIndex - getLevelIndex(getCategoryMode(levelIndex), 0);
	}

	/** A new world, then the level's script read and its items loaded in document order. */
	public void loadLevel(int levelIndex)
	{
		// The world comes first, because the items' load calls create their bodies in it.
		PhysicsManager.getInstance().createWorld();
		Background.getInstance().clear();
		GroupsManager.getInstance().clear();
		int script = levels[getCategoryMode(levelIndex).ordinal()][toCategoryLevelIndex(levelIndex)];
		XmlResourceParser parser = ConfigurationManager.getInstance().getContext().getResources().getXml(script);
		try
		{
			for (LevelScriptItem item : reader.read(parser))
				item.load();
		}
		catch (Exception e)
		{
			// Any read or load failure is rethrown unchecked with the level index, and the parser
			// is still closed.
			throw new RuntimeException("Level " + levelIndex + " can't be read", e);
		}
		finally
		{
			parser.close();
		}
		// Reached only when the load succeeded, since any failure throws before this line.
		ConfigurationManager.getInstance().setInt("CurrentLevelIndex", levelIndex);
	}

	@Override
	public void onEvent(Event event)
	{
		// The cast requires LoadLevel events to be posted as LoadLevelEvent objects; a plain Event
		// of that type throws ClassCastException.
		loadLevel(((LoadLevelEvent) event).getLevelIndex());
	}
}
