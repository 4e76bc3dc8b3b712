/*
 * Static UI helpers: a centered long toast, a confirm/cancel dialog that runs an ICallBack on
 * confirm, and two methods that apply a style code from IEBookConstants to reader views. Both
 * style methods use the same code-to-colors mapping and set text size in raw pixels. They differ
 * only in which view receives the background.
 */
package com.zalnonia.olympic.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnonia.olympic.itf.ICallBack;
import com.zalnonia.olympic.itf.IEBookConstants;
import com.example.com.baobaocandy.olympic.R;

public class UIUtil {

	public static void showToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * callBack must be non-null because the positive button calls it unconditionally. It runs
	 * before the dialog is dismissed, and cancelling never calls it.
	 */
	public static void showOkAndCancel(Activity activity, String message,
			final ICallBack callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.callBack();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}

	/**
	 * Applies a style code to one TextView, which takes both the background and the text settings.
	 * Codes 1–4 pick a background color and a text color; for example, HEIHUI_ZUHE (3) gives a
	 * black background with gray text. Any other code, including DEFAULT_ZUHE, falls to the
	 * default branch, which uses the content_bg drawable with black text.
	 */
	@SuppressWarnings("deprecation")
	public static void setContentStyle(int currentZuhe, TextView contentView,
			float currentFontSize, Resources resources) {
		switch (currentZuhe) {
		default:
			contentView.setBackgroundResource(R.drawable.content_bg);
			contentView.setTextColor(resources.getColor(R.color.black));
			// COMPLEX_UNIT_PX applies currentFontSize as pixels with no density scaling, so 21
			// means 21 physical pixels on any screen.
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.TUHEI_ZUHE:
			contentView.setBackgroundColor(resources.getColor(R.color.tuhuang));
			contentView.setTextColor(resources.getColor(R.color.black));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.BAIZONG_ZUHE:
			contentView.setBackgroundColor(resources.getColor(R.color.white));
			contentView.setTextColor(resources.getColor(R.color.brown));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.HEIHUI_ZUHE:
			contentView.setBackgroundColor(resources.getColor(R.color.black));
			contentView.setTextColor(resources.getColor(R.color.gray));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.BAIHEI_ZUHE:
			// Differs from the default branch only in the background: a plain white color instead
			// of the content_bg drawable.
			contentView.setBackgroundColor(resources.getColor(R.color.white));
			contentView.setTextColor(resources.getColor(R.color.black));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		}
	}

	/**
	 * Uses the same mapping as setContentStyle, but the background goes on the ScrollView. The
	 * TextView gets only the text color and size and keeps whatever background it already has.
	 */
	@SuppressWarnings("deprecation")
	public static void setContentStyleForChapter(int currentZuhe,
			ScrollView scrollView, TextView contentView, float currentFontSize,
			Resources resources) {
		switch (currentZuhe) {
		default:
			scrollView.setBackgroundResource(R.drawable.content_bg);
			contentView.setTextColor(resources.getColor(R.color.black));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.TUHEI_ZUHE:
			scrollView.setBackgroundColor(resources.getColor(R.color.tuhuang));
			contentView.setTextColor(resources.getColor(R.color.black));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.BAIZONG_ZUHE:
			scrollView.setBackgroundColor(resources.getColor(R.color.white));
			contentView.setTextColor(resources.getColor(R.color.brown));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.HEIHUI_ZUHE:
			scrollView.setBackgroundColor(resources.getColor(R.color.black));
			contentView.setTextColor(resources.getColor(R.color.gray));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		case IEBookConstants.BAIHEI_ZUHE:
			scrollView.setBackgroundColor(resources.getColor(R.color.white));
			contentView.setTextColor(resources.getColor(R.color.black));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentFontSize);
			break;
		}
	}
}
