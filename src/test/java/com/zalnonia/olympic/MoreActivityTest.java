/*
 * Checks the three buttons of the more screen: email only shows a toast, share opens a chooser
 * around a send intent carrying the app's share text, and the offers button reports failure.
 */
package com.zalnonia.olympic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.com.baobaocandy.olympic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	@Test
	public void emailSharesAndOffers() {
		MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
		activity.findViewById(R.id.email).performClick();
		assertEquals("请在PC端发送邮件给我,谢谢!", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.sharecontent), send.getStringExtra(Intent.EXTRA_TEXT));

		// showOffers returns false in this build, so the button shows its failure toast.
		activity.findViewById(R.id.goodappsBtn).performClick();
		assertEquals("未成功展示精品应用", ShadowToast.getTextOfLatestToast());
	}
}
