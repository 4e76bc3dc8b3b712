/*
 * Checks the bookmark list end to end: bookmarks are made through the chapter reader, then listed
 * newest first, opened, deleted by long press and cleared. Each test starts from fresh database
 * helpers, so only the bookmarks added here are present.
 */
package com.zalnonia.olympic;

import static org.junit.Assert.assertEquals;
import static com.zalnonia.olympic.TestScreens.confirm;
import static com.zalnonia.olympic.TestScreens.longPress;
import static com.zalnonia.olympic.TestScreens.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.com.baobaocandy.olympic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookMarkActivityTest {
	@Before
	public void setUp() throws Exception {
		TestScreens.resetHelpers();
	}

	/**
	 * Opens a chapter of the history book in the reader, turns nextPages pages and bookmarks the
	 * page it lands on, so 0 gives page 1 and 1 gives page 2, the page the checks below expect.
	 */
	private static void bookmark(String itemid, String itemname, int nextPages) throws Exception {
		ChapterContentActivity reader = Robolectric
				.buildActivity(ChapterContentActivity.class, TestScreens.chapter(itemid, itemname)).setup().get();
		for (int i = 0; i < nextPages; i++) {
			reader.findViewById(R.id.nextbtn).performClick();
		}
		reader.findViewById(R.id.addmarkBtn).performClick();
		// bookmark ids are the time in milliseconds
		Thread.sleep(2);
	}

	@Test
	public void listsOpensDeletesAndClearsBookmarks() throws Exception {
		bookmark("3", "奥运五环", 0);
		bookmark("1", "古代奥运会", 1);
		BookMarkActivity activity = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.bookmark_list);
		// Chapter 3 was bookmarked first, on page 1, and chapter 1 second, on page 2.
		assertEquals(2, list.getCount());
		// the newest comes first
		assertEquals("古代奥运会", text(list.getChildAt(0), R.id.itemname_list_item_text));
		assertEquals("《奥运历史》 当前第2页", text(list.getChildAt(0), R.id.bookname_list_item_text));

		// Tapping the newest row reopens chapter 1 at the bookmarked page 2.
		shadowOf(list).performItemClick(0);
		Intent reader = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChapterContentActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals("1", reader.getBundleExtra("chapter").getString("itemid"));
		assertEquals(2, reader.getBundleExtra("chapter").getInt("historypage"));

		// Deleting the first row after OK leaves only the older chapter 3 bookmark.
		longPress(list, 0);
		confirm();
		assertEquals(1, list.getCount());
		assertEquals("奥运五环", text(list.getChildAt(0), R.id.itemname_list_item_text));

		activity.findViewById(R.id.clearbookmark).performClick();
		confirm();
		assertEquals("已全部清空收藏!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
		// With the list already empty the button shows its toast without a dialog, so no confirm
		// is pressed before the check.
		activity.findViewById(R.id.clearbookmark).performClick();
		assertEquals("该收藏列表已经为空了!", ShadowToast.getTextOfLatestToast());
	}
}
