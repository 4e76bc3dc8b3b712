/*
 * Shows one chapter of a book read from assets, split into fixed 800-character pages that the
 * previous and next buttons step through. The chapter and start page come from the "chapter"
 * bundle sent by the chapter list or the bookmark list; a non-zero historypage restores a saved
 * page. The chapter and page are recorded in ebook_history whenever the activity pauses, finishes
 * or goes back to the chapter list. The bookmark button adds the current chapter and page to
 * ebook_bookmark. Font size and display style come from the first row of ebook_setting and are
 * applied again on every resume.
 */
package com.zalnonia.olympic;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalnonia.olympic.itf.IEBookConstants;
import com.zalnonia.olympic.util.EbookSQLitHelper;
import com.zalnonia.olympic.util.MyApplicationList;
import com.zalnonia.olympic.util.UIUtil;
import com.example.com.baobaocandy.olympic.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class ChapterContentActivity extends Activity {
	/**
	 * Page length in characters returned by the reader, not in bytes of the asset file.
	 */
	private static int PAGE_SIZE = 800;
	private static EbookSQLitHelper helper = null;
	private TextView chapterContentView = null;
	private TextView title = null;
	private Button backBtn = null;
	private TextView pageInfo = null;
	private Button preBtn = null;
	private Button nextBtn = null;
	private Button addmarkBtn = null;
	private ScrollView scrollView = null;

	/**
	 * Pages are 1-based; textOfPage holds keys 1 through totalSize once setChapterText has run.
	 */
	private int currentPage = 1;
	private int totalSize = 0;
	/**
	 * Maps each page number to its text, filled once per chapter by setChapterText.
	 */
	private Map<Integer, String> textOfPage = new HashMap<Integer, String>();
	private String filePath = "";
	private String bookName = "";
	private String itemId = "";
	private String itemName = "";

	private int historyPage = 1;

	/**
	 * These defaults stay in use when ebook_setting has no row.
	 */
	private float currentFontSize = IEBookConstants.DEFAULT_FONT_SIZE;
	private int currentZuhe = IEBookConstants.DEFAULT_ZUHE;

	private EbookSQLitHelper getHelper() {
		if (helper == null) {
			helper = new EbookSQLitHelper(getApplication());
		}
		return helper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_content);
		MyApplicationList.getInstance().addActivityToList(this);
		// init binds the views and loads the chapter text; the ad view is added afterwards into
		// its own layout.
		init();
		initYoumi();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}

	private LinearLayout adviewLayout = null;

	private void initYoumi() {
		// The ad manager is initialised before the AdView is created, and the view is then placed
		// full-width into adviewlayout.
		AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 50, false);
		AdView adView = new AdView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adviewLayout = (LinearLayout) findViewById(R.id.adviewlayout);
		adviewLayout.addView(adView, params);
	}

	private void setCurrentSetting() {
		// Only the first row is read: column 1 holds the font size and column 2 the style code.
		if (!getHelper().isTableEmpty("ebook_setting")) {
			Cursor c = getHelper().query("ebook_setting", null);
			c.moveToNext();
			currentFontSize = c.getFloat(1);
			currentZuhe = c.getInt(2);
			c.close();
		}
		// Runs even when the table is empty, so the default size and style are still applied.
		UIUtil.setContentStyleForChapter(currentZuhe, scrollView,
				chapterContentView, currentFontSize, getResources());
	}

	private void init() {
		chapterContentView = (TextView) findViewById(R.id.chapter_text);
		chapterContentView.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		title = (TextView) findViewById(R.id.title);
		pageInfo = (TextView) findViewById(R.id.pageinfo);
		scrollView = (ScrollView) findViewById(R.id.main_tab_container);
		preBtn = (Button) findViewById(R.id.preBtn);
		preBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scrolls back to the top so that each new page is shown from its beginning.
				scrollView.scrollTo(0, 0);
				// On page 1 the page stays the same and a toast is shown, but the text and page
				// counter are still set again.
				if (currentPage == 1) {
					UIUtil.showToast(getApplicationContext(), "当前章第一页了");
				} else {
					currentPage--;
				}
				nextBtn.setEnabled(true);
				pageInfo.setText(currentPage + "/" + totalSize);
				chapterContentView
						.setText(textOfPage.get(currentPage));
			}
		});
		nextBtn = (Button) findViewById(R.id.nextbtn);
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollView.scrollTo(0, 0);
				// At the last page the counter stays at totalSize and a toast is shown instead of
				// stepping past the end.
				if (currentPage == totalSize) {
					UIUtil.showToast(getApplicationContext(), "当前章最后一页了");
				} else {
					currentPage++;
				}
				pageInfo.setText(currentPage + "/" + totalSize);
				chapterContentView
						.setText(textOfPage.get(currentPage));
			}
		});
		Intent intent = getIntent();
		final Bundle bundle = intent.getBundleExtra("chapter");
		itemId = bundle.getString("itemid");
		itemName = bundle.getString("itemname");
		filePath = bundle.getString("filepath");
		bookName = bundle.getString("bookname");
		historyPage = bundle.getInt("historypage");
		// ChapterListActivity puts no historypage, so getInt returns 0 and reading starts at page
		// 1; the bookmark list passes the saved page instead.
		if (historyPage != 0) {
			currentPage = historyPage;
		}
		// Must run after currentPage is set, because it displays textOfPage.get(currentPage)
		// straight after splitting the file.
		setChapterText(itemId, itemName);
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// History is written before leaving, so the page read so far is kept.
				writeHistory();
				Intent intent = new Intent(ChapterContentActivity.this,
						ChapterListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("bookname", bookName);
				bundle.putString("filepath", filePath);
				// The "book" key and its two entries are exactly what ChapterListActivity reads in
				// setListData.
				intent.putExtra("book", bundle);
				startActivity(intent);
			}
		});
		addmarkBtn = (Button) findViewById(R.id.addmarkBtn);
		addmarkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkExisted returns "" when no bookmark has the same chapter name and page; the
				// book name is not compared.
				if (checkExisted("ebook_bookmark").equals("")) {
					// The current time in milliseconds, as text, becomes the row id.
					String id = System.currentTimeMillis() + "";
					ContentValues values = new ContentValues();
					values.put("id", id);
					values.put("bookname", bookName);
					values.put("filepath", filePath);
					// itemId is parsed to an int, so a non-numeric chapter id throws
					// NumberFormatException here.
					values.put("itemid", Integer.valueOf(itemId));
					values.put("itemname", itemName);
					values.put("currentpage", currentPage);
					getHelper().insert("ebook_bookmark", values);
					UIUtil.showToast(getApplicationContext(), "添加收藏成功!");
				} else {
					UIUtil.showToast(getApplicationContext(), "该收藏已存在,请勿重复添加!");
				}
			}
		});
		setCurrentSetting();
	}

	private void setChapterText(String itemid, String itemname) {
		title.setText(itemname);
		// Builds the asset path from the folder and chapter id: filePath "books/a" with itemid "5"
		// opens "books/a/5.TXT".
		String contentFile = filePath + "/" + itemid + ".TXT";
		try {
			InputStream inputStream = getAssets().open(contentFile);
			// The file is decoded as GB2312, and each read() returns one char, so pages are
			// counted in characters.
			Reader reader = new InputStreamReader(inputStream, "GB2312");
			int temp;
			int length = 0;
			StringBuffer sb = new StringBuffer();
			while ((temp = reader.read()) != -1) {
				length++;
				sb.append((char) temp);
				// When a buffer reaches 800 chars it becomes the next page and a new buffer
				// starts; a 1700-char chapter fills pages 1 and 2 here and leaves 100 chars over.
				if (length == PAGE_SIZE) {
					totalSize++;
					textOfPage.put(totalSize, sb.toString());
					length = 0;
					sb = new StringBuffer();
				}
			}
			reader.close();
			// A non-empty rest makes the last page; an empty chapter still gets one page.
			if (length > 0 || totalSize == 0) {
				// For 1700 chars the remaining 100 become page 3. For exactly 1600, length is 0
				// and totalSize is already 2, so no extra page is added.
				totalSize++;
				textOfPage.put(totalSize, sb.toString());
			}
			chapterContentView.setText(textOfPage.get(currentPage));
			pageInfo.setText(currentPage + "/" + totalSize);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on pause records the page whenever the reader leaves the screen, including when
		// the back key opens the main activity.
		writeHistory();
	}

	@Override
	public void finish() {
		super.finish();
		// finish also writes history. When onPause has already added the row, this second call
		// finds it and only updates its time.
		writeHistory();
	}

	private void writeHistory() {
		// History rows are matched on chapter name and current page, so reading the same chapter
		// on another page adds a new row.
		String historyId = checkExisted("ebook_history");
		if (historyId == null || historyId.equals("")) {
			// 如果该章节没有在历史记录中出现过，在历史记录表中权当新增记录
			addHistory();
		} else {
			updateHistory(historyId);
		}
	}

	private String checkExisted(String tableName) {
		String id = "";
		// Columns are named here, so positions 0 to 2 are fixed whatever the table's column order.
		Cursor c = getHelper().query(tableName,
				new String[] { "id", "itemname", "currentpage" });
		while (c.moveToNext()) {
			String itemname = c.getString(1);
			int currentpage = c.getInt(2);
			// The first matching row wins; its id is returned and the search stops.
			if (itemname.equals(itemName) && currentpage == currentPage) {
				id = c.getString(0);
				break;
			}
		}
		c.close();
		return id;
	}

	private void updateHistory(String historyId) {
		// 这里更新是时间而已
		ContentValues values = new ContentValues();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		values.put("time", format.format(new Date()));
		// Only the time changes, because a row is found only when its chapter name and page
		// already equal the current ones.
		getHelper().updateById("ebook_history", values, historyId);
	}

	private void addHistory() {
		String id = System.currentTimeMillis() + "";
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("bookname", bookName);
		values.put("filepath", filePath);
		values.put("itemid", Integer.valueOf(itemId));
		values.put("itemname", itemName);
		values.put("currentpage", currentPage);
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The timestamp is local time in the form year-month-day hour:minute:second.
		values.put("time", format.format(new Date()));
		getHelper().insert("ebook_history", values);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key opens the main activity and returns true, so the default back handling that
		// would finish this activity does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, OlympicQuestionsMainActivity.class);
			startActivity(intent);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applying the settings again on each resume picks up changes made in ebook_setting while
		// another screen was shown.
		setCurrentSetting();
	}

}
