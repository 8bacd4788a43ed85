package com.lanvatia.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.free.lock.screen.fingerprint.prank.R;

public final class AdUtils {

	/** The app's package name, set by prepare; the share text and the store page use it. */
	static String packageId = "";

	/** The app's name, set by prepare; the share intent's subject. */
	static String shareSubject = "";

	/**
	 * The file PreferenceActivity writes (package name plus "_preferences"), so a checkbox and the
	 * flag stored under its key agree.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
	} //end method

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	} //end method

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	} //end method

	public static String getSetting(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	} //end method

	/** The key_enable_lock switch, on until a user turns it off. */
	public static boolean isLockEnabled(Context context) {
		return getBoolean(context, "key_enable_lock", true);
	} //end method

	/** Fills the share fields and starts the keyguard service, so the lock runs once the app was opened. */
	public static void prepare(Activity activity) {
		packageId = activity.getPackageName();
		shareSubject = activity.getString(R.string.app_name);
		activity.startService(new Intent(activity, ServiceKeyguard.class));
	} //end method

	public static void rateApp(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
	} //end method

	public static void showMoreApps(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + AppConstants.userId)));
	} //end method

	public static void onPreviewReturn(Context context) {
		Tracker.track(context, "preview_return");
	} //end method

} //end class
