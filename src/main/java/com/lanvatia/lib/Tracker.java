package com.lanvatia.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Records events and screen starts and ends to the Android log: no analytics service is here.
 */
final class Tracker {

	private static final String className = Tracker.class.getName();

	static void track(Context context, String event) {
		Log.i(className, "event " + event);
	} //end method

	/** A screen starts. */
	static void start(Activity activity) {
		Log.i(className, "start " + activity.getClass().getSimpleName());
	} //end method

	/** A screen ends. */
	static void end(Activity activity) {
		Log.i(className, "end " + activity.getClass().getSimpleName());
	} //end method

} //end class
