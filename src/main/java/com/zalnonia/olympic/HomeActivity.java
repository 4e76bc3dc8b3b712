/*
 * Home tab screen that shows the ihome layout and turns the back and home keys into an exit
 * prompt. It registers with MyApplicationList while alive so that exitApplication can reach it.
 */
package com.zalnonia.olympic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalnonia.olympic.itf.ICallBack;
import com.zalnonia.olympic.util.MyApplicationList;
import com.zalnonia.olympic.util.UIUtil;
import com.example.com.baobaocandy.olympic.R;

public class HomeActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ihome);
		MyApplicationList.getInstance().addActivityToList(this); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			UIUtil.showOkAndCancel(this, "您确定要退出程序吗?", new ICallBack(){
				public void callBack() {
					MyApplicationList.getInstance().exitApplication();
				}
			});
			// Consuming the key stops the default back handling; the app exits only if the user
			// confirms.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
