/*
 * Sets up Flurry logging and initialises the agent once, when the process starts. It also keeps
 * process-wide static state: a visibility flag that activityResumed and activityPaused switch, and
 * the name of the last started activity, which defaults to "HomeActivity". Callers must pair the
 * resumed and paused calls themselves.
 */
package com.solvano.zica.common;

import android.app.Application;
import android.util.Log;

import com.flurry.android.FlurryAgent;

public class MyApplication extends Application {
	public static final String LOG_TAG = MyApplication.class.getSimpleName();

	private final static String FLURRY_APIKEY = "YOUR_FLURRY_API_KEY";

	private static boolean activityVisible;
	private static String whichActivityStared = "HomeActivity";

	public static String currentActivity = "";

	@Override
	public void onCreate() {
		super.onCreate();

		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.INFO);
		FlurryAgent.setVersionName("1.0");
		FlurryAgent.init(this, FLURRY_APIKEY);
		Log.i(LOG_TAG, "Initialized FLurry Agent");

	}

	public static boolean isActivityVisible() {
		return activityVisible;
	}

	public static void activityResumed() {
		activityVisible = true;
	}

	public static void activityPaused() {
		activityVisible = false;
	}

	public static void IsActivityStared(String Actname) {
		whichActivityStared = Actname;
	}

	public static String whichActivityStared() {
		return whichActivityStared;
	}

}
