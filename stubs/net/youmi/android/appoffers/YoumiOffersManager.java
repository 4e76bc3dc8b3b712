package net.youmi.android.appoffers;

import android.content.Context;

/**
 * Stand-in for the ad SDK's offer wall: there is no offer service here, so nothing is ever shown.
 */
public class YoumiOffersManager {
	public static void init(Context context, String appId, String appSecret) {
	}

	/**
	 * Returns whether the offer wall was shown; always false here.
	 */
	public static boolean showOffers(Context context, int type, Object listener) {
		return false;
	}
}
