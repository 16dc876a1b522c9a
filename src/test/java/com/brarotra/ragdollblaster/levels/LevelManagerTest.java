/*
 * Loads levels and reads back what they built: the JBox2D world's bodies and joints, the
 * background texts, the cannon's ragdolls and the entity groups. The first test loads through a
 * posted LoadLevelEvent and the second calls LevelManager directly. The last two tests run single
 * script items on the level_easy XML resource to check how they parse. The joints helper finds a
 * joint by its type, the position of its first anchor and a body it is attached to.
 */
package com.brarotra.ragdollblaster.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;

import com.brarotra.framework.ConfigurationManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.LoadLevelEvent;
import com.brarotra.framework.physics.PhysicsManager;
import com.brarotra.ragdollblaster.entities.Background;
import com.brarotra.ragdollblaster.entities.Circle;
import com.brarotra.ragdollblaster.entities.Entity;
import com.brarotra.ragdollblaster.entities.Triangle;
import com.brarotra.ragdollblaster.levels.levelscriptitems.CannonItem;
import com.brarotra.ragdollblaster.levels.levelscriptitems.GroundItem;
import com.brarotra.ragdollblaster.levels.levelscriptitems.GroupsManager;
import com.brarotra.ragdollblaster.manipulation.ShootManipulator;
import com.duohe3g.shootu.egame.R;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest
{
	/** The joints of that type at that point, held to that body (any body when null). */
	private static int joints(JointType type, float x, float y, Body body)
	{
		int count = 0;
		// The world keeps its joints as a linked list, which is walked through getNext until it
		// reaches null.
		for (Joint joint = PhysicsManager.getInstance().getWorld().getJointList(); joint != null; joint = joint.getNext())
		{
			Vec2 anchor = new Vec2();
			joint.getAnchorA(anchor);
			// An anchor matches when it lies within 1e-4 of the point, which allows for float
			// rounding.
			if (joint.getType() == type && anchor.sub(new Vec2(x, y)).length() < 1e-4f && (body == null || joint.getBodyA() == body || joint.getBodyB() == body))
				count++;
		}
		return count;
	}

	@Test
	public void aLoadLevelEventLoadsWhatTheScriptDescribes()
	{
		// Posting the event tests the listener path rather than a direct load; the last assertion
		// shows that this path also stores level 1 as the current index.
		EventManager.getInstance().postEvent(new LoadLevelEvent(1));
		World world = PhysicsManager.getInstance().getWorld();
		// The ground body, the ground, a brick, a circle, a triangle, a target and three ragdolls of six pieces.
		assertEquals(24, world.getBodyCount());
		// Each six-piece ragdoll has five joints, so the three ragdolls give 15. The other 2 are
		// the revolute joints at the circle and at the triangle.
		assertEquals(2 + 3 * 5, world.getJointCount());
		assertEquals("2", Background.getInstance().getTexts().get(0).getText());
		assertEquals(3, ShootManipulator.getInstance().getCannon().getRagdolls().size());
		// The joint at the circle's centre holds it to the brick there; the one at the triangle, to the ground body.
		Body ground = PhysicsManager.getInstance().getGroundBody().getBody();
		assertEquals(1, joints(JointType.REVOLUTE, 20, 4, null));
		// The circle's joint is not attached to the ground body, so its other body is the brick.
		assertEquals(0, joints(JointType.REVOLUTE, 20, 4, ground));
		assertEquals(1, joints(JointType.REVOLUTE, 30, 1, ground));
		ArrayList<Entity> group = GroupsManager.getInstance().getGroup(2);
		assertEquals(2, group.size());
		// Group 2 holds the circle first and then the triangle.
		assertTrue(group.get(0) instanceof Circle && group.get(1) instanceof Triangle);
		assertEquals(1, ConfigurationManager.getInstance().getInt("CurrentLevelIndex", 0));
	}

	@Test
	public void anotherLevelReplacesTheWorldWithItsBridgeAndSpring()
	{
		LevelManager.getInstance().loadLevel(1);
		// Level 1 is loaded first, so the assertions show that level 2 replaces its bodies, texts
		// and groups instead of adding to them.
		LevelManager.getInstance().loadLevel(2);
		// The ground body, the ground, 14 planks, the spring's board, a target and three ragdolls of six pieces.
		assertEquals(36, PhysicsManager.getInstance().getWorld().getBodyCount());
		assertEquals(1, Background.getInstance().getTexts().size());
		assertEquals(null, GroupsManager.getInstance().getGroup(2));
		Body ground = PhysicsManager.getInstance().getGroundBody().getBody();
		// Two revolute joints at x 8 and x 22 on the ground line, and two distance joints at (10,
		// 3) and (10, 7), are all attached to the ground body.
		assertEquals(1, joints(JointType.REVOLUTE, 8, 0, ground));
		assertEquals(1, joints(JointType.REVOLUTE, 22, 0, ground));
		assertEquals(1, joints(JointType.DISTANCE, 10, 3, ground));
		assertEquals(1, joints(JointType.DISTANCE, 10, 7, ground));
	}

	@Test
	public void aWrongTagIsAnError() throws Exception
	{
		final XmlResourceParser parser = ConfigurationManager.getInstance().getContext().getResources().getXml(R.xml.level_easy);
		// Stops at the first event named BlockMItem, which is its start tag, so a ground item is
		// handed an element of another kind.
		while (!"BlockMItem".equals(parser.getName()))
			parser.next();
		assertThrows(XmlPullParserException.class, () -> new GroundItem().parse(parser));
	}

	@Test
	public void aCannonIsReadToItsEndTagAndAnEmptyOneBuildsNone() throws Exception
	{
		XmlResourceParser parser = ConfigurationManager.getInstance().getContext().getResources().getXml(R.xml.level_easy);
		XmlResourceParser points = ConfigurationManager.getInstance().getContext().getResources().getXml(R.xml.level_easy);
		while (!"CannonMItem".equals(parser.getName()))
			parser.next();
		CannonItem item = new CannonItem();
		item.parse(parser);
		// After parsing, the parser sits on the cannon's own end tag, so reading can go on from
		// the next element.
		assertEquals(XmlPullParser.END_TAG, parser.getEventType());
		assertEquals("CannonMItem", parser.getName());
		// A point has no child, so read as a cannon element it gives no cannon.
		while (!"Point".equals(points.getName()))
			points.next();
		// The item is parsed again, from the first Point. Load then builds no cannon, so what the
		// item read first does not carry over.
		item.parse(points);
		PhysicsManager.getInstance().createWorld();
		// The cannon is cleared on a fresh world so that a null afterwards can only mean that load
		// built none.
		ShootManipulator.getInstance().setCannon(null);
		item.load();
		assertNull(ShootManipulator.getInstance().getCannon());
	}
}
