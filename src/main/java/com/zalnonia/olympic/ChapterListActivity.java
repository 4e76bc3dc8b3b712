/*
 * Lists the chapters of one book by parsing bookitems.xml from the book's asset folder, and opens
 * ChapterContentActivity for the tapped chapter. The book name and folder arrive in the "book"
 * bundle, which setListData reads before parsing. The same call stores them in fields that the
 * click handler passes on. The chapter bundle carries no historypage, so the reader opens at page
 * 1.
 */
package com.zalnonia.olympic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnonia.olympic.util.MyApplicationList;
import com.example.com.baobaocandy.olympic.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class ChapterListActivity extends Activity {
	private ListView chapterList = null;
	private SimpleAdapter adapter = null;
	private TextView title = null;
	private Map<String, String> indexMap = null;
	private Button backBtn = null;
	private String filePath = null;
	private String bookName = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chaper_list);
		MyApplicationList.getInstance().addActivityToList(this);
		chapterList = (ListView) findViewById(R.id.chapter_list);
		title = (TextView) findViewById(R.id.title);
		// Must run before any click: besides filling the list, it sets filePath and bookName,
		// which the click handler copies into the chapter bundle.
		setListData();
		chapterList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Map<String, String> map = (Map<String, String>) adapter
								.getItem(position);
						// The "id" and "text" keys are the ones setListData puts into each row
						// map.
						final String itemid = map.get("id");
						final String itemname = map.get("text");
						Intent intent = new Intent(ChapterListActivity.this,
								ChapterContentActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("itemid", itemid);
						bundle.putString("itemname", itemname);
						bundle.putString("filepath", filePath);
						bundle.putString("bookname", bookName);
						intent.putExtra("chapter", bundle);
						startActivity(intent);
					}
				});
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChapterListActivity.this,
						OlympicQuestionsMainActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}

	private void setListData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("book");
		bookName = bundle.getString("bookname");
		title.setText(bookName);
		filePath = bundle.getString("filepath");
		// The chapter index sits in the book's asset folder: filePath "books/a" gives
		// "books/a/bookitems.xml".
		String xmlPath = filePath + "/bookitems.xml";
		List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
		// false builds a non-validating parser.
		SAXBuilder builder = new SAXBuilder(false);
		try {
			InputStream inputStream = getAssets().open(xmlPath);
			Document doc = builder.build(inputStream);
			// The stream can be closed right after build because the whole document is already in
			// memory.
			inputStream.close();
			Element root = doc.getRootElement();
			// The root's direct children are read as one flat sequence of itemid and itemname
			// elements.
			List items = root.getChildren();
			String itemid = "";
			indexMap = new HashMap<String, String>();
			for (Iterator iter = items.iterator(); iter.hasNext();) {
				Element item = (Element) iter.next();
				Map<String, String> map = new HashMap<String, String>();
				// An itemid value is kept until the next itemname pairs with it:
				// <itemid>3</itemid><itemname>Intro</itemname> gives a row with text "Intro" and
				// id "3". An itemname before any itemid gets id "", and other element names are
				// skipped.
				if (item.getName().equals("itemid")) {
					itemid = item.getValue();
				} else if (item.getName().equals("itemname")) {
					String itemname = item.getValue();
					map.put("text", itemname);
					map.put("id", itemid);
					listData.add(map);
					indexMap.put(itemname, itemid);
				}
			}
			adapter = new SimpleAdapter(getApplicationContext(), listData,
					R.layout.main_tab_setting_list_item, new String[] { "text",
							"id" }, new int[] { R.id.setting_list_item_text });
			chapterList.setAdapter(adapter);
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
