/*
 * "More" tab screen with three buttons. The email button only shows a toast, the share button
 * opens the system chooser for an ACTION_SEND intent, and the third shows Youmi app offers. The
 * activity joins MyApplicationList on create and leaves it on destroy.
 */
package com.zalnonia.olympic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalnonia.olympic.itf.IEBookConstants;
import com.zalnonia.olympic.util.MyApplicationList;
import com.zalnonia.olympic.util.UIUtil;
import com.example.com.baobaocandy.olympic.R;

import net.youmi.android.appoffers.YoumiOffersManager;

public class MoreActivity extends Activity{
	RelativeLayout rLayout = null;
	private Button sendEmailBtn = null;
	private Button shareBtn = null;
	private Button goodappsBtn = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imore);
		rLayout = (RelativeLayout)findViewById(R.id.more);
		MyApplicationList.getInstance().addActivityToList(this); 
		
		sendEmailBtn = (Button)findViewById(R.id.email);
		sendEmailBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				UIUtil.showToast(getApplicationContext(), "请在PC端发送邮件给我,谢谢!");
			}
			
		});
		shareBtn = (Button)findViewById(R.id.share);
		shareBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) { 
		        // The intent carries only a subject and the share text from resources; the chooser
		        // titled with this activity's title lets the user pick the receiving app.
		        Intent intent=new Intent(Intent.ACTION_SEND);   
		        intent.setType("image/*");   
		        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");   
		        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharecontent));     
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
		        startActivity(Intent.createChooser(intent, getTitle()));   
			}
			
		});
		goodappsBtn = (Button)findViewById(R.id.goodappsBtn);
		goodappsBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The offers manager is initialised with the app id and secret on every click,
				// before offers are shown. A false result from showOffers is reported by toast.
				YoumiOffersManager.init(getApplicationContext(), IEBookConstants.YOUMI_APPID, IEBookConstants.YOUMI_APPSECRET);      
                if(!YoumiOffersManager.showOffers(getApplicationContext(), 1, null)){
                	UIUtil.showToast(getApplicationContext(), "未成功展示精品应用");
                }
			}
			
		});
	} 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplicationList.getInstance().removeActivityFromList(this);
	}
}
