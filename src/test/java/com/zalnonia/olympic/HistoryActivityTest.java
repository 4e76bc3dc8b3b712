/*
 * Checks the reading history: a visit is recorded when the reader pauses, then listed with its
 * book, page and time, reopened, deleted by long press and cleared. The reader is kept as a
 * controller so it can pause again to record a second visit.
 */
package com.zalnonia.olympic;

import static com.zalnonia.olympic.TestScreens.confirm;
import static com.zalnonia.olympic.TestScreens.longPress;
import static com.zalnonia.olympic.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.com.baobaocandy.olympic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
	@Before
	public void setUp() throws Exception {
		TestScreens.resetHelpers();
	}

	@Test
	public void recordsListsReopensDeletesAndClearsHistory() {
		ActivityController<ChapterContentActivity> reader = Robolectric
				.buildActivity(ChapterContentActivity.class, TestScreens.chapter("1", "古代奥运会")).setup();
		reader.get().findViewById(R.id.nextbtn).performClick();
		// The history list is only read after this pause, so the visit must be recorded by then.
		reader.pause();
		ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();
		ListView list = (ListView) history.get().findViewById(R.id.history_list);
		assertEquals(1, list.getCount());
		assertEquals("古代奥运会", text(list.getChildAt(0), R.id.itemname_list_item_text));
		String pageAndTime = text(list.getChildAt(0), R.id.time_list_item_text);
		// The row reads the book name, page 2 and a timestamp in yyyy-MM-dd HH:mm:ss form.
		assertTrue(pageAndTime, pageAndTime.matches("《奥运历史》 第2页 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		shadowOf(list).performItemClick(0);
		Intent reopened = shadowOf(history.get()).getNextStartedActivity();
		assertEquals(ChapterContentActivity.class.getName(), reopened.getComponent().getClassName());
		assertEquals(2, reopened.getBundleExtra("chapter").getInt("historypage"));

		longPress(list, 0);
		// A long press must not also act as a tap, so no activity is started.
		assertNull(shadowOf(history.get()).getNextStartedActivity());
		confirm();
		assertEquals(0, list.getCount());

		// A second reader pause records the visit again, and pausing and resuming the history
		// screen reloads its list.
		reader.resume().pause();
		history.pause().resume();
		assertEquals(1, list.getCount());
		history.get().findViewById(R.id.clearhistory).performClick();
		confirm();
		assertEquals("已全部清空历史!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
	}
}
