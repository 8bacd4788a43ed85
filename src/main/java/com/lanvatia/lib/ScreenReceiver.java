package com.lanvatia.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * A ringing call makes the lock screen step aside; the screen coming on brings it back to the front.
 */
final class ScreenReceiver extends BroadcastReceiver {

	final LockViewMainActivity activity;

	ScreenReceiver(LockViewMainActivity activity) {
		this.activity = activity;
	} //end constructor

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE)))
				activity.finish();
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && !activity.isForeground) {
			Intent front = new Intent(activity, LockViewMainActivity.class);
			front.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			activity.startActivity(front);
		}
	} //end method

} //end class
