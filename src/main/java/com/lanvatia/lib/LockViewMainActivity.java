/*
 * Activity that hosts the lock view, listens for screen-on and phone-state broadcasts through
 * ScreenReceiver, and ignores the back key. It builds a LockManager and hands it to the lock view
 * after setContentView, then forwards pause and resume to the view. When it is paused while
 * another package's activity is on top, it tells ServiceKeyguard that the lock screen was left.
 */
package com.lanvatia.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.free.lock.screen.fingerprint.prank.R;

public class LockViewMainActivity extends Activity {
	private ScreenReceiver screenReceiver;
	private LockView lockView;
	KeyguardManager keyguardManager;
	boolean isForeground;
	ActivityManager activityManager;

	public final void finishIfLockDisabled() {
		if (!AdUtils.isLockEnabled(LockViewMainActivity.this)) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skjlda);
		screenReceiver= new ScreenReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// 来电广播
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		registerReceiver(screenReceiver, filter);
		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		lockView = (LockView) findViewById(R.id.lockscreenview);
		// Must follow setContentView, because setLockManager needs the inflated pattern view.
		lockView.setLockManager(new LockManager(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(screenReceiver);
		} catch (Exception e) {}
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
		lockView.pauseView();
		// getRunningTasks(1) gives the top task. A top activity from another package means the
		// user has left the lock screen.
		if (!activityManager.getRunningTasks(1).get(0).topActivity.getPackageName().equals(getPackageName())) {
			ServiceKeyguard.onLockScreenLeft();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		lockView.resumeView();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
