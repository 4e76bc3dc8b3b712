/*
 * Root screen of the app: a TabActivity whose five tabs each host another activity, plus four
 * buttons that open the chapter list for a fixed book. A RadioGroup serves as the visible tab bar,
 * and onCheckedChanged maps each radio id to a tab tag, so the tag strings in addTab and in the
 * switch must stay identical. Each book button sends ChapterListActivity a "book" bundle holding a
 * display name and a path under books/. The back and home keys ask before exiting through
 * MyApplicationList, which this activity joins on create and leaves on destroy.
 */
package com.zalnonia.olympic;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.zalnonia.olympic.itf.ICallBack;
import com.zalnonia.olympic.util.MyApplicationList;
import com.zalnonia.olympic.util.UIUtil;
import com.example.com.baobaocandy.olympic.R;

@SuppressLint("ParserError")
public class OlympicQuestionsMainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener{
	private TabHost tabhost;
	private RadioGroup mainTab;
	/**
	 * Launch intents for the five tab contents, built once in onCreate.
	 */
	private Intent iHome, iBookMark, iHistory, iSetting, iMore;
	
	private Button olympicHistoryBtn = null;
	
	private Button olympicAnecdoteBtn = null;
	
	private Button olympicBusinessBtn = null;
	
	private Button olympicCityBtn = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplicationList.getInstance().addActivityToList(this);
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_olympic_main);
		mainTab = (RadioGroup) findViewById(R.id.radiogroup);
		mainTab.setOnCheckedChangeListener(this); 
		// Tabs are added in the order home, bookmark, history, setting, more. Each tab's content
		// is an intent, so the tab host starts that activity inside the tab.
		tabhost = getTabHost();
		 
		iHome = new Intent(this, HomeActivity.class);
		tabhost.addTab(tabhost.newTabSpec("iHome")
				.setIndicator(getResources().getString(R.string.home), 
						getResources().getDrawable(R.drawable.tabicon_more_normal))
				.setContent(iHome));
		iBookMark = new Intent(this, BookMarkActivity.class);
		tabhost.addTab(tabhost.newTabSpec("iBookMark")
				.setIndicator(getResources().getString(R.string.bookmark), 
						getResources().getDrawable(R.drawable.tabicon_bookmark_normal))
				.setContent(iBookMark));
		iHistory = new Intent(this, HistoryActivity.class);
		tabhost.addTab(tabhost.newTabSpec("iHistory")
				.setIndicator(getResources().getString(R.string.history), 
						getResources().getDrawable(R.drawable.tabicon_history_normal))
				.setContent(iHistory));
		iSetting = new Intent(this, SettingActivity.class);
		tabhost.addTab(tabhost.newTabSpec("iSetting")
				.setIndicator(getResources().getString(R.string.setting), 
						getResources().getDrawable(R.drawable.tabicon_setting_normal))
				.setContent(iSetting));
		iMore = new Intent(this, MoreActivity.class);
		tabhost.addTab(tabhost.newTabSpec("iMore")
				.setIndicator(getResources().getString(R.string.more), 
						getResources().getDrawable(R.drawable.tabicon_more_normal))
				.setContent(iMore));
		
		olympicHistoryBtn = (Button)findViewById(R.id.olympicHistoryBtn);
		olympicHistoryBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The four book buttons differ only in their bundle values; this one sends name
				// 奥运历史 with filepath books/olympic_history under the "book" extra.
				Intent intent = new Intent(OlympicQuestionsMainActivity.this, ChapterListActivity.class);    
				Bundle bundle = new Bundle(); 
				bundle.putString("bookname", "奥运历史");
				bundle.putString("filepath", "books/olympic_history");
				intent.putExtra("book", bundle); 
				startActivity(intent);
			} 
		});
		olympicAnecdoteBtn = (Button)findViewById(R.id.olympicAnecdoteBtn);
		olympicAnecdoteBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(OlympicQuestionsMainActivity.this, ChapterListActivity.class);    
				Bundle bundle = new Bundle(); 
				bundle.putString("bookname", "奥运趣闻");
				bundle.putString("filepath", "books/olympic_anecdote");
				intent.putExtra("book", bundle); 
				startActivity(intent);
			} 
		});
		olympicBusinessBtn = (Button)findViewById(R.id.olympicBusinessBtn);
		olympicBusinessBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(OlympicQuestionsMainActivity.this, ChapterListActivity.class);    
				Bundle bundle = new Bundle(); 
				bundle.putString("bookname", "奥运商业");
				bundle.putString("filepath", "books/olympic_business");
				intent.putExtra("book", bundle); 
				startActivity(intent);
			} 
		});
		olympicCityBtn = (Button)findViewById(R.id.olympicCityBtn);
		olympicCityBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(OlympicQuestionsMainActivity.this, ChapterListActivity.class);    
				Bundle bundle = new Bundle(); 
				bundle.putString("bookname", "奥运城市");
				bundle.putString("filepath", "books/olympic_city");
				intent.putExtra("book", bundle); 
				startActivity(intent);
			} 
		});
	}  

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_ebook_main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any radio id not listed leaves the current tab unchanged.
		switch (checkedId) {
		case R.id.home:
			tabhost.setCurrentTabByTag("iHome");
			break;
		case R.id.bookmark:
			tabhost.setCurrentTabByTag("iBookMark");
			break;
		case R.id.history:
			tabhost.setCurrentTabByTag("iHistory");
			break;
		case R.id.setting:
			tabhost.setCurrentTabByTag("iSetting");
			break;
		case R.id.more:
			tabhost.setCurrentTabByTag("iMore");
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			UIUtil.showOkAndCancel(this, "您确定要退出程序吗?", new ICallBack(){
				public void callBack() {
					MyApplicationList.getInstance().exitApplication();
				}
			});
			// Returning true swallows the key so the tab host does not handle back itself; exit
			// follows only a confirmation.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
