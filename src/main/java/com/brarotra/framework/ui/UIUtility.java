/*
 * Static helpers that load resource bitmaps and size and place Android views. Resources and
 * display metrics are reached through the context that ConfigurationManager holds, so every helper
 * needs initiate to have run first. The display size is read anew on each call, so it follows
 * rotation.
 */
package com.brarotra.framework.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.brarotra.framework.ConfigurationManager;

public class UIUtility
{
	private static Resources getResources()
	{
		return ConfigurationManager.getInstance().getContext().getResources();
	}

	public static int getDisplayWidth()
	{
		return getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeight()
	{
		return getResources().getDisplayMetrics().heightPixels;
	}

	public static BitmapDrawable getScaledBitmapDrawable(int resId, int width, int height)
	{
		// Decodes the whole resource, then scales it with filtering to exactly width by height
		// pixels, without keeping its aspect ratio.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
	}

	/** That region of the image, in the image's own pixels. */
	public static BitmapDrawable getChopedBitmapDrawable(int resId, int x, int y, int width, int height)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		// The region x, y, width, height must lie inside the decoded bitmap, or createBitmap
		// throws.
		return new BitmapDrawable(getResources(), Bitmap.createBitmap(bitmap, x, y, width, height));
	}

	public static void setButtonSize(View button, int size)
	{
		// The view's layout params must already exist, since they are edited in place to make the
		// view square.
		LayoutParams lp = button.getLayoutParams();
		lp.width = size;
		lp.height = size;
		button.setLayoutParams(lp);
	}

	/** Centres a child of a RelativeLayout at those fractions of the screen's width and height. */
	public static void setCenterForRL(View view, float xRate, float yRate)
	{
		// The cast requires the view's layout params to be RelativeLayout.LayoutParams.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		// An unconstrained measure gives the content's natural size, which is used when no fixed
		// size is set.
		view.measure(0, 0);
		// A MATCH_PARENT width counts as the full display width. A positive width is used as set.
		// Any other width falls back to the measured width.
		int width = lp.width == LayoutParams.MATCH_PARENT ? getDisplayWidth() : lp.width > 0 ? lp.width : view.getMeasuredWidth();
		int height = lp.height > 0 ? lp.height : view.getMeasuredHeight();
		// For example, on a display 1080 pixels wide with xRate 0.5 and a view 200 pixels wide,
		// leftMargin is 540 - 100 = 440.
		lp.leftMargin = (int) (getDisplayWidth() * xRate) - width / 2;
		lp.topMargin = (int) (getDisplayHeight() * yRate) - height / 2;
		view.setLayoutParams(lp);
	}
}
