/*
 * Lists saved bookmarks from the ebook_bookmark table. Tapping one opens the chapter at its saved
 * page, a long press deletes it after confirmation, and a button clears the whole table.
 * setListData rebuilds the adapter from a fresh query in onCreate, in onResume and after every
 * delete, so the list follows the table. The click handlers read the adapter field at click time,
 * so they always see the rows of the latest rebuild. The activity registers itself with
 * MyApplicationList in onCreate and removes itself in onDestroy.
 */
package com.zalnonia.olympic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalnonia.olympic.itf.ICallBack;
import com.zalnonia.olympic.util.EbookSQLitHelper;
import com.zalnonia.olympic.util.MyApplicationList;
import com.zalnonia.olympic.util.UIUtil;
import com.example.com.baobaocandy.olympic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookMarkActivity extends Activity {
	/**
	 * Static, so one helper is shared by every instance of this activity; it is built from the
	 * Application rather than from the activity itself.
	 */
	private static EbookSQLitHelper helper = null;
	private ListView bookmarkList = null;
	private Button clearBookMark = null;
	private SimpleAdapter adapter = null;

	/**
	 * Creates the helper on first use; every database call in this class goes through here.
	 */
	private EbookSQLitHelper getHelper() {
		if (helper == null) {
			helper = new EbookSQLitHelper(getApplication());
		}
		return helper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplicationList.getInstance().addActivityToList(this);
		setContentView(R.layout.ibookmark);
		bookmarkList = (ListView) findViewById(R.id.bookmark_list);
		bookmarkList
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						// The item at this position is one of the maps built in setListData; its
						// "id" entry is the bookmark row's id stored as text.
						final Map<String, String> map = (Map<String, String>) adapter
								.getItem(position);
						UIUtil.showOkAndCancel(BookMarkActivity.this,
								"确认要删除收藏吗?", new ICallBack() {
									@Override
									public void callBack() {
										final String id = map.get("id");
										// The delete runs only when the dialog is confirmed;
										// setListData is called afterwards so the removed row
										// disappears from the list.
										getHelper().delete("ebook_bookmark",
												id);
										setListData();
									}
								});
						// consume the long click so the item click does not also open the chapter
						return true;
					}
				});

		bookmarkList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						final Map<String, String> map = (Map<String, String>) adapter
								.getItem(position);
						final String itemid = map.get("itemid");
						final String itemname = map.get("itemname");
						final String filepath = map.get("filepath");
						final String bookname = map.get("bookname");
						Intent intent = new Intent(BookMarkActivity.this,
								ChapterContentActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("itemid", itemid);
						bundle.putString("itemname", itemname);
						bundle.putString("filepath", filepath);
						bundle.putString("bookname", bookname);
						// currentpage was stored in the map as a string, so it is parsed back
						// here. ChapterContentActivity starts at this page whenever the value is
						// non-zero.
						bundle.putInt("historypage",
								Integer.valueOf(map.get("currentpage")));
						intent.putExtra("chapter", bundle);
						startActivity(intent);
					}
				});
		setListData();
		clearBookMark = (Button) findViewById(R.id.clearbookmark);
		clearBookMark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking for an empty table first shows a toast instead of asking to clear a
				// list that has nothing in it.
				if (!getHelper().isTableEmpty("ebook_bookmark")) {
					UIUtil.showOkAndCancel(BookMarkActivity.this, "确定要清空收藏列表吗?",
							new ICallBack() {
								@Override
								public void callBack() {
									getHelper().deleteAll("ebook_bookmark");
									UIUtil.showToast(
											getApplicationContext(), "已全部清空收藏!");
									setListData();
								}
							});
				} else {
					UIUtil.showToast(getApplicationContext(), "该收藏列表已经为空了!");
				}
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the list is built twice on first start. It
		// also refreshes the list on return from the reader, where bookmarks may have been added.
		setListData();
	}

	private void setListData() {
		List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
		// Passing null columns fetches every column, and the reads below go by position. They rely
		// on the table order id, bookname, filepath, itemid, itemname, currentpage.
		Cursor c = getHelper().query("ebook_bookmark", null);
		while (c.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("id", c.getString(0));
			map.put("bookname", c.getString(1));
			map.put("filepath", c.getString(2));
			map.put("itemid", c.getInt(3) + "");
			map.put("itemname", c.getString(4));
			map.put("currentpage", c.getInt(5) + "");
			// Display line combining book and page: book "A" on page 3 gives "《A》 当前第3页".
			map.put("booknameandpage", "《" + c.getString(1) + "》 当前第"
					+ c.getInt(5) + "页");
			listData.add(map);
		}
		c.close();
		// A new adapter is made on every call. Only itemname and booknameandpage are shown, in the
		// two text views of each list item.
		adapter = new SimpleAdapter(getApplicationContext(), listData,
				R.layout.bookmark_list_item, new String[] { "itemname",
						"booknameandpage" }, new int[] {
						R.id.itemname_list_item_text,
						R.id.bookname_list_item_text });
		bookmarkList.setAdapter(adapter);
	}

}
