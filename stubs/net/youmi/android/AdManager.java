package net.youmi.android;

import android.content.Context;

/**
 * Stand-in for the ad SDK's AdManager: there is no ad service here, so setting it up does nothing.
 */
public class AdManager {
	public static void init(Context context, String appId, String appSecret,
			int requestInterval, boolean testMode) {
	}
}
