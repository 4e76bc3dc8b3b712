/*
 * Checks the settings screen: choosing a colour scheme and text size updates the preview, pausing
 * saves them so a newly opened reader uses them, and the default button restores both. Fresh
 * database helpers keep earlier tests' settings out.
 */
package com.zalnonia.olympic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.com.baobaocandy.olympic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	@Before
	public void setUp() throws Exception {
		TestScreens.resetHelpers();
	}

	/**
	 * Gives the resource id a drawable was created from, to tell checked and normal segment
	 * backgrounds apart.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/**
	 * Opens a new reader on chapter 3 and returns its text view, to see which settings it loaded.
	 */
	private static TextView reader() {
		return (TextView) Robolectric.buildActivity(ChapterContentActivity.class, TestScreens.chapter("3", "奥运五环"))
				.setup().get().findViewById(R.id.chapter_text);
	}

	@Test
	public void schemeAndSizeShowInPreviewAreSavedAndReset() {
		ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity activity = setting.get();
		TextView preview = (TextView) activity.findViewById(R.id.setcontent);
		// Defaults are size 21 with the default scheme's segment checked.
		assertEquals(21f, preview.getTextSize(), 0);
		assertEquals(R.drawable.setting_left_checked, resId(activity.findViewById(R.id.defaultzuhe).getBackground()));

		// Picking this scheme sets the preview's colours and moves the checked background from the
		// left segment to the middle one.
		activity.findViewById(R.id.tuheizuhe).performClick();
		int tuhuang = activity.getResources().getColor(R.color.tuhuang);
		assertEquals(tuhuang, ((ColorDrawable) preview.getBackground()).getColor());
		assertEquals(activity.getResources().getColor(R.color.black), preview.getCurrentTextColor());
		assertEquals(R.drawable.setting_middle_checked, resId(activity.findViewById(R.id.tuheizuhe).getBackground()));
		assertEquals(R.drawable.setting_left_normal, resId(activity.findViewById(R.id.defaultzuhe).getBackground()));

		ViewGroup zoom = (ViewGroup) activity.findViewById(R.id.zoomcontrols);
		// The second zoom control raises the size by one, 21 to 22, and two presses on the first
		// take it down to 20.
		zoom.getChildAt(1).performClick();
		assertEquals(22f, preview.getTextSize(), 0);
		zoom.getChildAt(0).performClick();
		zoom.getChildAt(0).performClick();
		assertEquals(20f, preview.getTextSize(), 0);

		// Pausing saves the choices; the reader shows size 20 and puts the scheme's background on
		// the text's parent.
		setting.pause();
		TextView chapter = reader();
		assertEquals(20f, chapter.getTextSize(), 0);
		assertEquals(tuhuang, ((ColorDrawable) ((ViewGroup) chapter.getParent()).getBackground()).getColor());

		setting.resume();
		// Reset returns the preview to 21 and the content_bg drawable, and the pause after it
		// saves that for the reader too.
		activity.findViewById(R.id.setdefaultBtn).performClick();
		assertEquals(21f, preview.getTextSize(), 0);
		assertEquals(R.drawable.content_bg, resId(preview.getBackground()));
		assertEquals(R.drawable.setting_left_checked, resId(activity.findViewById(R.id.defaultzuhe).getBackground()));
		setting.pause();
		assertEquals(21f, reader().getTextSize(), 0);
		// Every cursor the screens' helpers returned during the test must be closed.
		TestScreens.assertCursorsClosed();
	}
}
