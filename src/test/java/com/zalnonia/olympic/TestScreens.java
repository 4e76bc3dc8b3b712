package com.zalnonia.olympic;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnonia.olympic.util.EbookSQLitHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: a fresh database for each test, the intent that opens a chapter, and a
 * user's long press and OK.
 */
final class TestScreens {
	/**
	 * Asset folder of the history book, whose chapters are read from files named by itemid.
	 */
	static final String HISTORY_BOOK = "books/olympic_history";

	/** Every cursor that the screens' helpers have handed out since the last reset. */
	private static final List<Cursor> cursors = new ArrayList<Cursor>();

	/**
	 * The screens keep their database helper in a static field, which would otherwise point at
	 * an earlier test's database; each gets a fresh one that notes its cursors.
	 */
	static void resetHelpers() throws Exception {
		// Cleared so that assertCursorsClosed sees only this test's cursors.
		cursors.clear();
		for (Class<?> screen : new Class<?>[] { BookMarkActivity.class, ChapterContentActivity.class,
				HistoryActivity.class, SettingActivity.class }) {
			// The field must be static and named helper: set(null, …) works only on a static
			// field, and a rename throws NoSuchFieldException.
			Field helper = screen.getDeclaredField("helper");
			helper.setAccessible(true);
			helper.set(null, new EbookSQLitHelper(RuntimeEnvironment.getApplication()) {
				@Override
				public Cursor query(String tableName, String[] fields) {
					// Only query is wrapped, so cursors obtained any other way are not tracked.
					Cursor c = super.query(tableName, fields);
					cursors.add(c);
					return c;
				}
			});
		}
	}

	static void assertCursorsClosed() {
		// Checked when called, so a cursor a screen still holds open at that moment fails the
		// test.
		for (Cursor c : cursors) {
			assertTrue("a cursor was left open", c.isClosed());
		}
	}

	/** The intent that the chapter list gives the reader for a chapter of the history book. */
	static Intent chapter(String itemid, String itemname) {
		Bundle bundle = new Bundle();
		bundle.putString("itemid", itemid);
		bundle.putString("itemname", itemname);
		bundle.putString("filepath", HISTORY_BOOK);
		bundle.putString("bookname", "奥运历史");
		return new Intent(RuntimeEnvironment.getApplication(), ChapterContentActivity.class)
				.putExtra("chapter", bundle);
	}

	/** Presses a list row, holds it past the long-press timeout and lets go, as a finger would. */
	static void longPress(ListView list, int position) {
		View row = list.getChildAt(position);
		// getLeft and getTop are relative to the list, so this is the row's centre in the list's
		// coordinates.
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Runs the looper past twice the timeout, so the list's pending long-press check fires
		// before the finger lifts.
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
		long up = SystemClock.uptimeMillis();
		// The same down time ties the release to this press.
		list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
		// Runs what the release posted, such as the click a short tap would give.
		ShadowLooper.idleMainLooper();
	}

	/** Presses OK in the dialog that is showing. */
	static void confirm() {
		// Throws a NullPointerException if no dialog has been shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the handlers posted by the click run before the caller's assertions.
		ShadowLooper.idleMainLooper();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
