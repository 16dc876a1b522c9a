/*
 * Drives the level selector under Robolectric and checks what it shows and posts. Each test calls
 * start, which stores the unlocked level and a score file, registers a listener for MainMenu and
 * LoadLevel events, then builds the activity. The helpers read the first item of a gallery picked
 * by index (0 easy, 1 medium, 2 hard). In these tests each gallery holds one item, and the item in
 * gallery g is level g. The selected-item button's vertical centre is compared with fractions of
 * the 480 px screen height.
 */
package com.brarotra.ragdollblaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.framework.ConfigurationManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventListener;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.LoadLevelEvent;
import com.brarotra.ragdollblaster.score.ScoreManager;
import com.brarotra.record.Record;
import com.brarotra.shootu.serializable.ScoreStorage;
import com.brarotra.shootu.serializable.ScoreStorage.Mode;
import com.duohe3g.shootu.egame.R;

import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelSelectorActivityTest
{
	private static final int[] galleries = { R.id.easyLevelGallery, R.id.mediumLevelGallery, R.id.hardLevelGallery };
	/**
	 * Every MainMenu and LoadLevel event posted during a test, in the order it was posted.
	 */
	private final ArrayList<Event> posted = new ArrayList<Event>();
	private LevelSelectorActivity activity;

	/**
	 * The canPlayLevel value is written through Record before the activity is built, so it is what
	 * the activity reads. The score file gives the first level of scoredMode that score; the other
	 * modes get no entry.
	 */
	private void start(int canPlayLevel, Mode scoredMode, int score) throws Exception
	{
		Record.getInstance().canPlayLevel = canPlayLevel;
		Record.getInstance().write();
		ScoreStorage storage = new ScoreStorage();
		storage.scores.put(scoredMode, new int[] { score });
		// Mode 0 is Context.MODE_PRIVATE, which overwrites any score file left by an earlier test.
		try (ObjectOutputStream output = new ObjectOutputStream(ConfigurationManager.getInstance().getContext().openFileOutput(ScoreManager.fileName, 0)))
		{
			output.writeObject(storage);
		}
		// The listener is added before the activity is built, so events posted while it is created
		// are also captured.
		EventListener listener = posted::add;
		EventManager.getInstance().addListener(EventType.MainMenu, listener);
		EventManager.getInstance().addListener(EventType.LoadLevel, listener);
		activity = Robolectric.buildActivity(LevelSelectorActivity.class).setup().get();
		// Runs the main-thread work queued during setup, so the gallery children exist before the
		// helpers read them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View item(int gallery)
	{
		return ((Gallery) activity.findViewById(galleries[gallery])).getChildAt(0);
	}

	private String text(int gallery)
	{
		View item = item(gallery);
		TextView text2 = (TextView) item.findViewById(R.id.textimage_text2);
		// Returns the main text alone, or the main text plus a space and the second text when that
		// one is visible. For example, the medium item with score 120 shows as "分数 120", and an
		// item with a hidden second line shows only its number.
		return ((TextView) item.findViewById(R.id.textimage_text)).getText() + (text2.getVisibility() == View.VISIBLE ? " " + text2.getText() : "");
	}

	private void click(int gallery)
	{
		((Gallery) activity.findViewById(galleries[gallery])).performItemClick(item(gallery), 0, 0);
	}

	private int selectedButtonCentreY()
	{
		View button = activity.findViewById(R.id.selected_item);
		// Taken from the layout params (top margin plus half the height) rather than from a
		// measured position.
		return ((RelativeLayout.LayoutParams) button.getLayoutParams()).topMargin + button.getLayoutParams().height / 2;
	}

	@Test
	public void opensFullScreenWithEachLevelNumberedAndLockedOrNot() throws Exception
	{
		start(1, Mode.Easy, 0);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(800, ((BitmapDrawable) activity.findViewById(R.id.levelselector_view).getBackground()).getBitmap().getWidth());
		// With canPlayLevel 1, levels 0 and 1 are playable. So the first two items share one pixel
		// colour and the locked third has another.
		int[] art = { 0xFFFFC107, 0xFFFFC107, 0xFF9E9E9E };
		for (int gallery = 0; gallery < 3; ++gallery)
		{
			assertEquals(1, ((Gallery) activity.findViewById(galleries[gallery])).getCount());
			assertEquals(String.valueOf(gallery + 1), text(gallery));
			ImageView image = (ImageView) item(gallery).findViewById(R.id.textimage_image);
			assertEquals(art[gallery], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10));
		}
	}

	@Test
	public void opensOneFurtherThanTheLastLevelWhenFlaggedWithItsScore() throws Exception
	{
		// With positionFlag set and the current index at 0, the selector opens one level further,
		// on level 1 (the medium item), with its score showing.
		ConfigurationManager.getInstance().setInt("CurrentLevelIndex", 0);
		Record.getInstance().positionFlag = true;
		start(1, Mode.Medium, 120);
		assertEquals("分数 120", text(1));
		assertEquals("1", text(0));
		// (int) (480 * 0.48f) = 230.
		assertEquals((int) (480 * 0.48f), selectedButtonCentreY());
		// Reading the record back shows that the activity cleared the flag and stored it.
		Record.getInstance().read();
		assertFalse(Record.getInstance().positionFlag);
	}

	@Test
	public void clickingOrSelectingAnItemMovesTheSelectionThere() throws Exception
	{
		start(2, Mode.Hard, 300);
		click(2);
		assertEquals("分数 300", text(2));
		// 480 * 0.75 = 360.
		assertEquals((int) (480 * 0.75f), selectedButtonCentreY());
		Gallery easy = (Gallery) activity.findViewById(galleries[0]);
		// Selecting goes through the gallery's item-selected listener, which is called directly
		// here for position 0.
		easy.getOnItemSelectedListener().onItemSelected(easy, item(0), 0, 0);
		// When the selection moves away from the hard item, its score line is hidden again, and
		// the button moves to 480 * 0.2 = 96.
		assertEquals("3", text(2));
		assertEquals((int) (480 * 0.2f), selectedButtonCentreY());
	}

	@Test
	public void backPostsTheMainMenuAndCloses() throws Exception
	{
		start(0, Mode.Easy, 0);
		activity.findViewById(R.id.back_menu).performClick();
		assertEquals(EventType.MainMenu, posted.get(0).getType());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playLoadsAnUnlockedLevelOnly() throws Exception
	{
		start(1, Mode.Easy, 0);
		click(2);
		activity.findViewById(R.id.selected_item).performClick();
		// Level 2 is above canPlayLevel 1, so pressing play posts nothing and the activity stays
		// open.
		assertTrue(posted.isEmpty());
		assertFalse(activity.isFinishing());
		click(1);
		activity.findViewById(R.id.selected_item).performClick();
		assertEquals(1, ((LoadLevelEvent) posted.get(0)).getLevelIndex());
		assertTrue(activity.isFinishing());
		// Playing also stores the chosen level as the current index.
		assertEquals(1, ConfigurationManager.getInstance().getInt("CurrentLevelIndex", 0));
	}
}
