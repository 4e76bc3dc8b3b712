/*
 * Checks the chapter reader's paging, buttons and bookmarks against the history book's asset text.
 * The expected pages are cut from the raw chapter in 800-character slices, so the test fails if
 * the reader's page size or the file's decoding changes. Each test gets fresh database helpers
 * first.
 */
package com.zalnonia.olympic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.com.baobaocandy.olympic.R;
import com.zalnonia.olympic.util.EbookSQLitHelper;

import java.io.InputStreamReader;
import java.io.Reader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChapterContentActivityTest {
	@Before
	public void setUp() throws Exception {
		TestScreens.resetHelpers();
	}

	private ChapterContentActivity open(String itemid, String itemname) {
		return Robolectric.buildActivity(ChapterContentActivity.class, TestScreens.chapter(itemid, itemname))
				.setup().get();
	}

	private static String text(ChapterContentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void pagesThroughChapterAndGoesBack() throws Exception {
		StringBuilder chapter = new StringBuilder();
		// Reads the chapter asset as GB2312, one character at a time, so the expected text holds
		// the same characters the reader splits into pages.
		try (Reader reader = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets()
				.open(TestScreens.HISTORY_BOOK + "/1.TXT"), "GB2312")) {
			for (int c; (c = reader.read()) != -1;) {
				chapter.append((char) c);
			}
		}
		// Ceiling division by the 800-character page: a 2000-character chapter gives (2000 + 799)
		// / 800 = 3 pages.
		int pages = (chapter.length() + 799) / 800;
		assertEquals(3, pages);
		ChapterContentActivity activity = open("1", "古代奥运会");
		assertEquals("古代奥运会", text(activity, R.id.title));
		assertEquals("1/" + pages, text(activity, R.id.pageinfo));
		assertEquals(chapter.substring(0, 800), text(activity, R.id.chapter_text));

		// On page 1 the previous button only shows a toast, and the page stays 1.
		activity.findViewById(R.id.preBtn).performClick();
		assertEquals("当前章第一页了", ShadowToast.getTextOfLatestToast());
		assertEquals("1/" + pages, text(activity, R.id.pageinfo));
		for (int page = 2; page <= pages; page++) {
			activity.findViewById(R.id.nextbtn).performClick();
			assertEquals(page + "/" + pages, text(activity, R.id.pageinfo));
		}
		// The last page holds whatever is left after the full pages, here from character 1600 on.
		assertEquals(chapter.substring(800 * (pages - 1)), text(activity, R.id.chapter_text));
		// Next on the last page likewise only toasts and keeps the page.
		activity.findViewById(R.id.nextbtn).performClick();
		assertEquals("当前章最后一页了", ShadowToast.getTextOfLatestToast());
		assertEquals(pages + "/" + pages, text(activity, R.id.pageinfo));
		// Going back from page 3 of 3 shows page 2, characters 800 to 1600.
		activity.findViewById(R.id.preBtn).performClick();
		assertEquals((pages - 1) + "/" + pages, text(activity, R.id.pageinfo));
		assertEquals(chapter.substring(800, 1600), text(activity, R.id.chapter_text));

		// The back button returns to the chapter list of the same book, while the back key goes to
		// the main screen.
		activity.findViewById(R.id.backBtn).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChapterListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(TestScreens.HISTORY_BOOK, list.getBundleExtra("book").getString("filepath"));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(OlympicQuestionsMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * (800 + 799) / 800 = 1, so a chapter that fills its pages exactly gets no trailing empty
	 * page.
	 */
	@Test
	public void chapterOfWholePagesEndsWithoutEmptyPage() {
		// the second chapter is exactly 800 characters long
		assertEquals("1/1", text(open("2", "顾拜旦与现代奥运会"), R.id.pageinfo));
	}

	/**
	 * One page forward and then add bookmarks page 2; a second add for the same chapter and page
	 * is refused.
	 */
	@Test
	public void addsBookmarkOnceForChapterAndPage() {
		ChapterContentActivity activity = open("1", "古代奥运会");
		activity.findViewById(R.id.nextbtn).performClick();
		activity.findViewById(R.id.addmarkBtn).performClick();
		assertEquals("添加收藏成功!", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.addmarkBtn).performClick();
		assertEquals("该收藏已存在,请勿重复添加!", ShadowToast.getTextOfLatestToast());
		TestScreens.assertCursorsClosed();

		// A plain helper, not one that records cursors, reads the table; column 4 holds the
		// chapter name and column 5 the page.
		Cursor c = new EbookSQLitHelper(activity).query("ebook_bookmark", null);
		assertEquals(1, c.getCount());
		c.moveToNext();
		assertEquals("古代奥运会", c.getString(4));
		assertEquals(2, c.getInt(5));
		c.close();
	}
}
