/*
 * A singleton map from GroupId to entities, filled as level items load and emptied by LevelManager
 * before each new level.
 */
package com.brarotra.ragdollblaster.levels.levelscriptitems;

import com.brarotra.ragdollblaster.entities.Entity;

import java.util.ArrayList;
import java.util.HashMap;

/** The level's groups of entities by GroupId, emptied for a new level. */
public class GroupsManager
{
	private static final GroupsManager instance = new GroupsManager();
	private final HashMap<Integer, ArrayList<Entity>> groups = new HashMap<Integer, ArrayList<Entity>>();

	public static GroupsManager getInstance()
	{
		return instance;
	}

	public void add(int groupId, Entity entity)
	{
		// A new id gets its list on the first add, and entities keep the order in which they were
		// added.
		if (!groups.containsKey(groupId))
			groups.put(groupId, new ArrayList<Entity>());
		groups.get(groupId).add(entity);
	}

	public ArrayList<Entity> getGroup(int groupId)
	{
		// Returns null for an id that was never added.
		return groups.get(groupId);
	}

	public void clear()
	{
		groups.clear();
	}
}
