/*
 * Lists saved reading-history rows from the "ebook_history" table and lets the user reopen, delete
 * or clear them. setListData is the one path from database to screen: it copies each cursor row
 * into a string map, builds a fresh SimpleAdapter and installs it. Every change (delete, clear,
 * resume) ends by calling it again. The click listeners read rows back through the adapter field,
 * so they see the list that was last shown.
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

public class HistoryActivity  extends Activity {
    /**
     * Created lazily by getHelper from the application context and kept in a static field, so
     * every instance of this activity shares one helper.
     */
    private static EbookSQLitHelper helper = null;
	
	private ListView historyList = null; 
	
	private Button clearHistory = null;
	
	private SimpleAdapter adapter = null;
	
	private EbookSQLitHelper getHelper(){
		if(helper == null){
			helper = new EbookSQLitHelper(getApplication()); 
		}
		return helper;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ihistory);
		MyApplicationList.getInstance().addActivityToList(this); 
		historyList = (ListView)findViewById(R.id.history_list); 
		historyList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) { 
				// Returning true below consumes the long press, so the plain item click does not
				// also open the chapter. The row is deleted by its "id" value, and only after the
				// user confirms.
				final Map<String,String> map = (Map<String, String>) adapter.getItem(position);
				UIUtil.showOkAndCancel(HistoryActivity.this, "确认要删除历史吗?", new ICallBack(){
					public void callBack() { 
						String id = map.get("id");
						getHelper().delete("ebook_history", id);
						setListData();
					}
				}); 
				return true;
			}
		});
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Map<String,String> map = (Map<String, String>) adapter.getItem(position);
				String itemid = map.get("itemid");
				String itemname = map.get("itemname");
				String filepath = map.get("filepath");
				String bookname = map.get("bookname");
				
				Intent intent = new Intent(HistoryActivity.this, ChapterContentActivity.class);    
				Bundle bundle = new Bundle(); 
				bundle.putString("itemid", itemid);
				bundle.putString("itemname", itemname);
				bundle.putString("filepath", filepath);
				bundle.putString("bookname", bookname);
				// currentpage was stored by setListData as a decimal string from getInt, so
				// parsing it here gives back the saved page number.
				bundle.putInt("historypage", Integer.valueOf(map.get("currentpage")));
				intent.putExtra("chapter", bundle); 
				startActivity(intent);
			}
			
		});
		setListData();
		
		clearHistory = (Button)findViewById(R.id.clearhistory);
		clearHistory.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) { 
				// Checking for an empty table first shows a toast instead of a confirmation dialog
				// with nothing to clear.
				if(!getHelper().isTableEmpty("ebook_history")){
					UIUtil.showOkAndCancel(HistoryActivity.this, "确定要清空历史列表吗?", new ICallBack(){
						public void callBack() {
							getHelper().deleteAll("ebook_history");
							UIUtil.showToast(getApplicationContext(), "已全部清空历史!");
							setListData();
						} 
					});
				}else{
					UIUtil.showToast(getApplicationContext(), "该历史列表已经为空了!");
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}
	
	public void onResume(){
		super.onResume();  
		// Reloads on every resume so rows written while another screen was on top appear; on first
		// start this runs after onCreate's own load.
		setListData();
	}
	 
	private void setListData(){ 
		List<Map<String,String>> listData = new ArrayList<Map<String,String>>();
		 
		// Columns are read by position, so the table's columns must be in this order: id, book
		// name, file path, item id, item name, page, time.
		Cursor c = getHelper().query("ebook_history",null);
		while(c.moveToNext()){
			Map<String,String> map = new HashMap<String,String>();
			
			map.put("id", c.getString(0));
			map.put("bookname", c.getString(1));
			map.put("filepath", c.getString(2));
			map.put("itemid", c.getInt(3)+"");
			map.put("itemname", c.getString(4));
			map.put("currentpage", c.getInt(5)+"");
			map.put("time", c.getString(6));
			// Display text only: book A, page 3 and time T give 《A》 第3页 T.
			map.put("pageandtime", "《"+c.getString(1)+"》"+" "+"第"+c.getInt(5)+"页"+" "+c.getString(6));
			listData.add(map); 
		}
		c.close();
		 
		adapter = new SimpleAdapter(getApplicationContext(),listData,
				R.layout.history_list_item,
				new String[]{ "itemname","pageandtime"},
				new int[]{R.id.itemname_list_item_text, R.id.time_list_item_text}); 
		historyList.setAdapter(adapter);
	}
}
