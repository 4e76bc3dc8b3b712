package com.zalnonia.olympic;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: a fresh database for each test, and the intent that opens a chapter.
 */
final class TestScreens {
	static final String HISTORY_BOOK = "books/olympic_history";

	/**
	 * The screens keep their database helper in a static field, which would otherwise point at
	 * an earlier test's database.
	 */
	static void resetHelpers() throws Exception {
		for (Class<?> screen : new Class<?>[] { BookMarkActivity.class, ChapterContentActivity.class,
				HistoryActivity.class, SettingActivity.class }) {
			Field helper = screen.getDeclaredField("helper");
			helper.setAccessible(true);
			helper.set(null, null);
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
}
