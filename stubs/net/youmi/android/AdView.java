package net.youmi.android;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: an empty view that takes no height, since no ads are served
 * here.
 */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
	}
}
