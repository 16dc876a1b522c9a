/*
 * Shows three horizontal galleries of level tiles, one per difficulty mode, lets the player pick a
 * level to load, and offers a button back to the main menu. Each gallery's adapter builds
 * ImageItemView tiles, using the unlocked image when the level's global index is at or below
 * Record's canPlayLevel and the locked image otherwise. Selection and click events all go through
 * setSelectedInfo, which stores the chosen mode and index and moves score display to the new tile.
 * The large selected button then posts a LoadLevelEvent only for a playable level. The starting
 * selection comes from the stored CurrentLevelIndex and is applied during the first layout-driven
 * selection events.
 */
package com.brarotra.ragdollblaster.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.framework.ConfigurationManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.LoadLevelEvent;
import com.brarotra.framework.ui.UIUtility;
import com.brarotra.ragdollblaster.levels.LevelManager;
import com.brarotra.ragdollblaster.score.ScoreManager;
import com.brarotra.record.Record;
import com.brarotra.shootu.serializable.ScoreStorage;
import com.brarotra.shootu.serializable.ScoreStorage.Mode;
import com.duohe3g.shootu.egame.R;

public class LevelSelectorActivity extends Activity
{
	/**
	 * Gallery tile that shows either its level number in bold or a score label with the score
	 * underneath, over a locked or unlocked image.
	 */
	public static class ImageItemView extends RelativeLayout
	{
		private TextView textView;
		private TextView scoreView;
		private ImageView imageView;
		private final int score;
		private final int position;
		
		public ImageItemView(Context context, int score, int position, Drawable drawable)
		{
			super(context);
			
			this.score = score;
			this.position = position;
			
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.textimage, this);
			// Uses the static itemWidth and itemHeight, so every tile has the same square size.
			setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
			
			textView = (TextView) findViewById(R.id.textimage_text);
			scoreView = (TextView) findViewById(R.id.textimage_text2);
			showScore(false);
			
			imageView = (ImageView) findViewById(R.id.textimage_image);
			imageView.setImageDrawable(drawable);
		}
		
		/**
		 * Score mode needs all three conditions: it was requested, the score is positive, and the
		 * level is unlocked. Otherwise the tile shows the 1-based number, so position 4 shows "5".
		 * Record is read before canPlayLevel is checked and written back afterwards.
		 */
		public void showScore(boolean hasScore) {
			Record.getInstance().read();
			if (hasScore && score > 0 && position <= Record.getInstance().canPlayLevel) {
				textView.setText("分数");
				textView.setTypeface(Typeface.DEFAULT);
				textView.setTextSize(12);
				
				scoreView.setVisibility(View.VISIBLE);
				scoreView.setText(score + "");
			}
			else {
				textView.setText((position + 1) + "");
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setTextSize(20);
				
				scoreView.setVisibility(View.GONE);
			}
			requestLayout();
			Record.getInstance().write();
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				Log.e("~~~", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			}
			
			return true;
		}
	}
	
	/**
	 * Supplies one tile per level of a single mode; items and ids are just the position within
	 * that category.
	 */
	public class LevelSelectorAdapter extends BaseAdapter
	{
		private Context context;
		private final ScoreStorage.Mode mode;
		
		public LevelSelectorAdapter(Context context, Mode mode)
		{
			super();
			this.context = context;
			this.mode = mode;
		}

		public int getCount()
		{
			int count = 0;
			// A mode without a case here gives a gallery with no items.
			switch (mode) {
			case Easy:
				count = LevelManager.getInstance().getEasyLevelsCount();
				break;
			case Medium:
				count = LevelManager.getInstance().getMediumLevelsCount();
				break;
			case Hard:
				count = LevelManager.getInstance().getHardLevelsCount();
				break;
			default:
				break;
			}
			return count;
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A non-null convertView is returned unchanged; a tile is built only when none is
			// supplied.
			ImageItemView imageItemView = (ImageItemView) convertView;
			if (imageItemView == null) {
				
				int score = ScoreManager.getInstance().getScore(position, mode);
				// Maps the category position to the global level index, which both the lock check
				// and the tile's number label use.
				int level = LevelManager.getInstance().getLevelIndex(mode, position);
				System.out.println("level"+level+"\nRecord.getInstance().canPlayLevel:"+Record.getInstance().canPlayLevel);
				Record.getInstance().read();
				if(level<=Record.getInstance().canPlayLevel)
					imageItemView = new ImageItemView(context, score, level, unlockedImage);
				else
					imageItemView = new ImageItemView(context, score, level, lockedImage);
				Record.getInstance().write();
			}
			return imageItemView;
		}
	}
	
	private ImageButton selectedItem;
	private ImageButton backItem;
	
	private int buttonHeight = (int) (UIUtility.getDisplayWidth() * 0.22f);
	/**
	 * Tiles are 22% of the display height, and the gap between them is half that. For example, a
	 * height of 480 gives 105 px tiles with 52 px spacing. These values are static, so they are
	 * computed once at class initialisation.
	 */
	private static final int itemWidth = (int) (UIUtility.getDisplayHeight() * 0.22f);
	private static final int itemHeight = itemWidth;
	private static final int itemSpace = itemWidth / 2;
	/**
	 * Both tile images are scaled to 48% of the display height, for example 230 px square when the
	 * height is 480.
	 */
	private static final BitmapDrawable lockedImage = UIUtility.getScaledBitmapDrawable(R.drawable.unsolved_item, (int)(UIUtility.getDisplayHeight() * 0.48f), (int)(UIUtility.getDisplayHeight() * 0.48f)); 
	private static final BitmapDrawable unlockedImage = UIUtility.getScaledBitmapDrawable(R.drawable.solved_item, (int)(UIUtility.getDisplayHeight() * 0.48f), (int)(UIUtility.getDisplayHeight() * 0.48f));
	
	/**
	 * The tile currently in score mode, reset to number mode when another tile is selected.
	 */
	private ImageItemView previousSelected;
	private ScoreStorage.Mode selectedMode;
	private int selectedIndex;
	
	/**
	 * Counts the selection events treated as initial restoration; after three, selections come
	 * from the user.
	 */
	private int selectedCount;
	
	private ScoreStorage.Mode modeInitial;
	private int categoryIndexInitial;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Galleries are set up before getInitialSelection runs, but their selection listeners fire
		// later during layout, so modeInitial is already set when they need it.
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.levelselector_view);
		View mainView = findViewById(R.id.levelselector_view);
		mainView.setBackgroundDrawable(UIUtility.getChopedBitmapDrawable(R.drawable.background, 0, 0, 800, 480));
		
		backItem = (ImageButton) findViewById(R.id.back_menu);
		UIUtility.setButtonSize(backItem, (int)(0.8f * itemHeight));
		backItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventManager.getInstance().postEvent(EventType.MainMenu);
				finish();
			}
		});
		
		// The rates place each gallery's centre within the relative layout: all three galleries
		// are horizontally centred and stacked at 20%, 48% and 75% of the height.
		setGallery(R.id.easyLevelGallery, 0.5f, 0.2f, Mode.Easy);
		setGallery(R.id.mediumLevelGallery, 0.5f, 0.48f, Mode.Medium);
		setGallery(R.id.hardLevelGallery, 0.5f, 0.75f, Mode.Hard);
		
		getInitialSelection();
		
		selectedItem = (ImageButton) findViewById(R.id.selected_item);
		UIUtility.setButtonSize(selectedItem, 2 * itemHeight);
		selectedItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Record.getInstance().read();
				// The button does nothing for a locked level; Record is still written back either
				// way.
				if(LevelManager.getInstance().getLevelIndex(selectedMode, selectedIndex)<=Record.getInstance().canPlayLevel) {
					EventManager.getInstance().postEvent(new LoadLevelEvent(LevelManager.getInstance().getLevelIndex(selectedMode, selectedIndex)));
	 				finish();
				}
				Record.getInstance().write();
			}
		});
	}
	
	/**
	 * Picks the level to preselect. For example, a stored CurrentLevelIndex of 7 with positionFlag
	 * set becomes 8, which is then split into its mode and index within that category. The flag is
	 * cleared and saved, so only the next opening advances the index.
	 */
	private void getInitialSelection() {
		int previousLevelIndex = ConfigurationManager.getInstance().getInt("CurrentLevelIndex", 0);
		Record.getInstance().read();
		if(Record.getInstance().positionFlag) {
			Record.getInstance().positionFlag = false;
			previousLevelIndex++;
			Record.getInstance().write();
		}
		modeInitial = LevelManager.getInstance().getCategoryMode(previousLevelIndex);
		categoryIndexInitial = LevelManager.getInstance().toCategoryLevelIndex(previousLevelIndex);
	}
	
	private Gallery setGallery(final int id, final float xRate, final float yRate, final ScoreStorage.Mode mode)
	{
		final Gallery gallery = (Gallery) findViewById(id);
		final LevelSelectorAdapter adapter = new LevelSelectorAdapter(LevelSelectorActivity.this, mode);
		gallery.setAdapter(adapter);
		gallery.setSpacing(itemSpace);

		UIUtility.setCenterForRL(gallery, xRate, yRate);
		
		gallery.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
				// The first selection events come from layout; use them to restore the initial selection
				if (selectedCount < 3) {
					selectedCount++;
					if (modeInitial.equals(mode)) {
						// The gallery's own view is the one shown when it already stands on that item.
						if (position != categoryIndexInitial)
							view = adapter.getView(categoryIndexInitial, null, gallery);
						setSelectedInfo(mode, view, categoryIndexInitial);
						UIUtility.setCenterForRL(selectedItem, xRate, yRate);
						gallery.setSelection(categoryIndexInitial);
					}
				}
				else {
					// After startup, each selection moves the score display and centres the large
					// button over this gallery.
					setSelectedInfo(mode, view, position);
					UIUtility.setCenterForRL(selectedItem, xRate, yRate);
				}
			}
			public void onNothingSelected(AdapterView<?> spinner) {
			}
		});
		gallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> spinner, View view,
					int position, long id) {
				// A click selects the same way, which also covers tapping the item that is already
				// selected.
				setSelectedInfo(mode, view, position);
				UIUtility.setCenterForRL(selectedItem, xRate, yRate);
			}
		});
		return gallery;
	}
	
	/**
	 * The view must be an ImageItemView because of the cast. The previous tile is reset before the
	 * new one switches to score mode, so the same tile ends in score mode when it is selected
	 * again.
	 */
	private void setSelectedInfo(ScoreStorage.Mode mode, View view, int position) {
		selectedMode = mode;
		selectedIndex = position;
		
		if (previousSelected != null)
			previousSelected.showScore(false);
		
		ImageItemView imageItemView = (ImageItemView) view;
		imageItemView.showScore(true);
		previousSelected = imageItemView;
	}
}
