package com.lanvatia.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The screen went off: show the lock screen when the lock is enabled. */
final class ScreenOffReceiver extends BroadcastReceiver {

	final ServiceKeyguard service;

	ScreenOffReceiver(ServiceKeyguard service) {
		this.service = service;
	} //end constructor

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (AdUtils.isLockEnabled(service)) {
			ServiceKeyguard.showLockScreen(service);
		}
	} //end method

} //end class
