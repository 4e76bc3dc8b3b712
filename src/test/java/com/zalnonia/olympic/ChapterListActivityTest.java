/*
 * Checks that the chapter list shows the book title and its chapter names in order, that tapping a
 * chapter hands the reader its id, name, book path and book name, and that back returns to the
 * main screen.
 */
package com.zalnonia.olympic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.baobaocandy.olympic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChapterListActivityTest {
	@Test
	public void listsChaptersOpensOneAndGoesBack() {
		// The book bundle the list needs: the name shown as its title and the asset folder of its
		// chapters.
		Bundle book = new Bundle();
		book.putString("bookname", "奥运历史");
		book.putString("filepath", TestScreens.HISTORY_BOOK);
		ChapterListActivity activity = Robolectric.buildActivity(ChapterListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ChapterListActivity.class).putExtra("book", book))
				.setup().get();
		assertEquals("奥运历史", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.chapter_list);
		String[] names = { "古代奥运会", "顾拜旦与现代奥运会", "奥运五环" };
		assertEquals(names.length, list.getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
		}

		// The second row, position 1, opens chapter id "2".
		shadowOf(list).performItemClick(1);
		Intent reader = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChapterContentActivity.class.getName(), reader.getComponent().getClassName());
		Bundle chapter = reader.getBundleExtra("chapter");
		assertEquals("2", chapter.getString("itemid"));
		assertEquals(names[1], chapter.getString("itemname"));
		assertEquals(TestScreens.HISTORY_BOOK, chapter.getString("filepath"));
		assertEquals("奥运历史", chapter.getString("bookname"));

		// The back button starts the main screen activity.
		activity.findViewById(R.id.backBtn).performClick();
		assertEquals(OlympicQuestionsMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
