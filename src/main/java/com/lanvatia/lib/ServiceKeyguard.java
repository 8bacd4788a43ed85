package com.lanvatia.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Puts the lock screen up when the screen goes off, and at once for a preview.
 */
public class ServiceKeyguard extends Service {

	/** Whether the lock is on: set when the lock screen is shown, cleared by LockManager.unlock. */
	static boolean locked;
	private static Context appContext;
	private ScreenOffReceiver screenOffReceiver;

	/** Shows the lock screen in a new task. */
	static void showLockScreen(Context context) {
		appContext = context.getApplicationContext();
		locked = true;
		Intent intent = new Intent(appContext, LockViewMainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	} //end method

	/** Another app came over the lock screen: bring it back while the lock is on and home lock is enabled. */
	public static void onLockScreenLeft() {
		if (locked && LockSettings.isHomeLockEnabled(appContext)) {
			showLockScreen(appContext);
		}
	} //end method

	@Override
	public void onCreate() {
		super.onCreate();
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	} //end method

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getBooleanExtra("start_preview", false)) {
			showLockScreen(this);
		}
		return START_STICKY;
	} //end method

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	} //end method

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	} //end method

} //end class
