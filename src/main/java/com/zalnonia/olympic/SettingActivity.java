/*
 * Reading-style settings screen: the user picks one of five colour combinations and zooms a sample
 * text. The choice is stored as a single row in the "ebook_setting" table. currentZuhe and
 * currentFontSize hold the working values, and setChange pushes them to the button backgrounds
 * and, through UIUtil.setContentStyle, to the sample text. setCurrentStyle loads the stored row on
 * create and on every resume, while writeSetting saves on pause, finish and destroy, so a pause
 * always writes before the next resume reads.
 */
package com.zalnonia.olympic;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.zalnonia.olympic.itf.IEBookConstants;
import com.zalnonia.olympic.util.EbookSQLitHelper;
import com.zalnonia.olympic.util.MyApplicationList;
import com.zalnonia.olympic.util.UIUtil;
import com.example.com.baobaocandy.olympic.R;

public class SettingActivity extends Activity{
    /**
     * Lazily created by getHelper and static, so all instances of this activity share it.
     */
    private static EbookSQLitHelper helper = null;
	
	private TextView contentView = null;
	
	private ZoomControls zoomControls = null;
	
	private Button defaultBtn = null;
	
	private Button tuheiBtn = null;
	
	private Button baizongBtn = null;
	
	private Button heihuiBtn = null;
	
	private Button baiheiBtn = null;
	
	private Button setDefaultBtn = null;
	
	/**
	 * Starts at the default combination and is replaced when setCurrentStyle finds a stored row.
	 */
	private int currentZuhe = IEBookConstants.DEFAULT_ZUHE;
	
	private float currentFontSize = IEBookConstants.DEFAULT_FONT_SIZE;
	
	/**
	 * Key of the stored row; empty until setCurrentStyle reads one or writeSetting inserts one.
	 */
	private String id = "";
	
	private EbookSQLitHelper getHelper(){
		if(helper == null){
			helper = new EbookSQLitHelper(getApplication()); 
		}
		return helper;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isetting); 
		contentView = (TextView)findViewById(R.id.setcontent); 
		MyApplicationList.getInstance().addActivityToList(this); 
		//设置可以滚动显示内容 
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance()); 
		 
		zoomControls = (ZoomControls)findViewById(R.id.zoomcontrols);
		//放大文字
		zoomControls.setOnZoomInClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Reads the view's current size in pixels and grows it by one pixel, so 30 becomes
				// 31. The new size stays in currentFontSize so that the next save stores it.
				currentFontSize = contentView.getTextSize();
				currentFontSize += 1;
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize);
			}
			
		}); 
		
		//缩小文字
		zoomControls.setOnZoomOutClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentFontSize = contentView.getTextSize();
				// Keeps the size from going below zero: at 0.6 nothing changes, and at 1.0 it
				// becomes 0.
				if(currentFontSize >= 1){
					currentFontSize -= 1;
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize);
				}
			}
			
		});
		
		init();
		
	}
	
	protected void onDestroy(){
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
		writeSetting();
	}
	
	protected void onPause(){
		super.onPause();
		writeSetting();
	}
	
	public void finish(){
		super.finish(); 
		// Every exit path writes. After the first write id is set, so repeated writes update the
		// same row instead of inserting new ones.
		writeSetting();
	}
	
	private void writeSetting(){
		ContentValues values = new ContentValues();
		values.put("fontsize", currentFontSize);
		values.put("zuhe", currentZuhe); 
		
		// With no known row, a new id is made from the current time in milliseconds and the row is
		// inserted. Storing that id sends every later write to updateById.
		if(!id.equals("")){
			getHelper().updateById("ebook_setting", values, id);
		}else{
			id = System.currentTimeMillis()+"";
			values.put("id", id);
			getHelper().insert("ebook_setting", values);
		}
	}
	
	private void init(){
		defaultBtn = (Button)findViewById(R.id.defaultzuhe);
		defaultBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentZuhe = IEBookConstants.DEFAULT_ZUHE;
				setChange();
			}
			
		});
		tuheiBtn = (Button)findViewById(R.id.tuheizuhe);
		tuheiBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentZuhe = IEBookConstants.TUHEI_ZUHE;
				setChange();
			}
			
		});
		baizongBtn = (Button)findViewById(R.id.baizongzuhe);
		baizongBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentZuhe = IEBookConstants.BAIZONG_ZUHE;
				setChange();
			}
			
		});
		heihuiBtn = (Button)findViewById(R.id.heihuizuhe);
		heihuiBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentZuhe = IEBookConstants.HEIHUI_ZUHE;
				setChange();
			}
			
		});
		baiheiBtn = (Button)findViewById(R.id.baiheizuhe);
		baiheiBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentZuhe = IEBookConstants.BAIHEI_ZUHE;
				setChange();
			}
			
		});
		setDefaultBtn = (Button)findViewById(R.id.setdefaultBtn);
		setDefaultBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				currentZuhe = IEBookConstants.DEFAULT_ZUHE;
				// Restores both defaults on screen; they reach the database only at the next
				// pause, finish or destroy.
				currentFontSize = IEBookConstants.DEFAULT_FONT_SIZE;
				setChange();
			}
			
		});
		
		setCurrentStyle();
	}
	
	private void setCurrentStyle(){
		// Only the cursor's first row is read, and its columns are taken by position as id, font
		// size and combination. On an empty table the current field values stay and are still
		// applied.
		if(!getHelper().isTableEmpty("ebook_setting")){ 
			Cursor c = getHelper().query("ebook_setting",null);
			c.moveToNext();
			id = c.getString(0);
			currentFontSize = c.getFloat(1);
			currentZuhe = c.getInt(2);
			c.close();
		}
		setChange();
	}
	
	private void setChange(){
		setBtnStatus();
		UIUtil.setContentStyle(currentZuhe,contentView,currentFontSize,getResources());
	}
	
	private void setBtnStatus(){
		// Exactly one button gets a checked drawable, with left, middle and right drawables
		// matching each button's place in the row. An unknown value falls back to showing the
		// default button as checked.
		switch(currentZuhe){
		case IEBookConstants.DEFAULT_ZUHE: 
			defaultBtn.setBackgroundResource(R.drawable.setting_left_checked);
			tuheiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baizongBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			heihuiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baiheiBtn.setBackgroundResource(R.drawable.setting_right_normal);
			break;
		case IEBookConstants.TUHEI_ZUHE: 
			defaultBtn.setBackgroundResource(R.drawable.setting_left_normal);
			tuheiBtn.setBackgroundResource(R.drawable.setting_middle_checked);
			baizongBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			heihuiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baiheiBtn.setBackgroundResource(R.drawable.setting_right_normal);
			break; 
		case IEBookConstants.BAIZONG_ZUHE: 
			defaultBtn.setBackgroundResource(R.drawable.setting_left_normal);
			tuheiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baizongBtn.setBackgroundResource(R.drawable.setting_middle_checked);
			heihuiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baiheiBtn.setBackgroundResource(R.drawable.setting_right_normal);
			break;  
		case IEBookConstants.HEIHUI_ZUHE: 
			defaultBtn.setBackgroundResource(R.drawable.setting_left_normal);
			tuheiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baizongBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			heihuiBtn.setBackgroundResource(R.drawable.setting_middle_checked);
			baiheiBtn.setBackgroundResource(R.drawable.setting_right_normal);
			break; 
		case IEBookConstants.BAIHEI_ZUHE: 
			defaultBtn.setBackgroundResource(R.drawable.setting_left_normal);
			tuheiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baizongBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			heihuiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baiheiBtn.setBackgroundResource(R.drawable.setting_right_checked);
			break; 
		default:  
			defaultBtn.setBackgroundResource(R.drawable.setting_left_checked);
			tuheiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baizongBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			heihuiBtn.setBackgroundResource(R.drawable.setting_middle_normal);
			baiheiBtn.setBackgroundResource(R.drawable.setting_right_normal);
			break; 
		}
	}
	
	public void onResume(){
		super.onResume();
		// Reloads from the database, which onPause has just written from the in-memory values. On
		// first start this repeats the load already done by init.
		setCurrentStyle();
	}
}
