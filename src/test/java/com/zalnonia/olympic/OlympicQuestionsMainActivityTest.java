/*
 * Checks the main screen: radio buttons switch the tab host, the options menu has the settings
 * item, each book button opens the chapter list for its asset folder, and the back key asks before
 * exit.
 */
package com.zalnonia.olympic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.example.com.baobaocandy.olympic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OlympicQuestionsMainActivityTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own freshly set up main
	 * screen.
	 */
	private final OlympicQuestionsMainActivity activity = Robolectric
			.buildActivity(OlympicQuestionsMainActivity.class).setup().get();

	@Test
	public void radioButtonsSwitchTabsAndMenuHoldsSettings() {
		// Buttons and tags are matched by index; home is pressed last, after the tab has moved
		// away from it.
		int[] buttons = { R.id.bookmark, R.id.history, R.id.setting, R.id.more, R.id.home };
		String[] tags = { "iBookMark", "iHistory", "iSetting", "iMore", "iHome" };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(tags[i], activity.getTabHost().getCurrentTabTag());
		}
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("设置", menu.findItem(R.id.menu_settings).getTitle().toString());
	}

	@Test
	public void bookButtonsOpenTheirChapterLists() {
		int[] buttons = { R.id.olympicHistoryBtn, R.id.olympicAnecdoteBtn, R.id.olympicBusinessBtn,
				R.id.olympicCityBtn };
		String[] paths = { "books/olympic_history", "books/olympic_anecdote", "books/olympic_business",
				"books/olympic_city" };
		// getNextStartedActivity takes each intent off the queue, so each pass sees the one its
		// own button started.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(ChapterListActivity.class.getName(), started.getComponent().getClassName());
			Bundle book = started.getBundleExtra("book");
			assertEquals(paths[i], book.getString("filepath"));
			// the book's title is the word on its button
			assertEquals(((Button) activity.findViewById(buttons[i])).getText().toString(),
					book.getString("bookname"));
		}
	}

	@Test
	public void backKeyOnMainScreenAndHomeTabAsksBeforeExit() {
		// The home tab's activity is checked to ask the same question on back as the main screen.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		for (Activity screen : new Activity[] { activity, home }) {
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("您确定要退出程序吗?", shadowOf(dialog).getMessage().toString());
			// The negative button cancels; idling the main looper lets the dismissal run, and the
			// screen must not be finishing afterwards.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(dialog.isShowing());
			assertFalse(screen.isFinishing());
		}
	}
}
