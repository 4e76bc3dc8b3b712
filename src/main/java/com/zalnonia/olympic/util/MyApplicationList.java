/*
 * Keeps a single, lazily created list of open activities so the app can finish them all and then
 * end its process.
 */
package com.zalnonia.olympic.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplicationList extends Application {

	private List<Activity> myActivityList = new ArrayList<Activity>();
	private static MyApplicationList instance = null;

	private MyApplicationList() {

	}

	public static MyApplicationList getInstance() {
		if (null == instance) {
			instance = new MyApplicationList();
		}
		return instance;
	}

	/**
	 * The list allows duplicates; each removeActivityFromList call drops only the first matching
	 * entry.
	 */
	public void addActivityToList(Activity activity) {
		myActivityList.add(activity);
	}

	public void removeActivityFromList(Activity activity) {
		myActivityList.remove(activity);
	}

	public void exitApplication() {
		// Activities leave the list when destroyed; System.exit then kills the process regardless.
		for (Activity activity : myActivityList) {
			activity.finish();
		}
		System.exit(0);
	}
}
