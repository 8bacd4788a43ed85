package com.lanvatia.lib;

import android.content.DialogInterface;

/** Dialog 5: stores unlockCount as the scan time. */
final class ScanCountOkListener implements DialogInterface.OnClickListener {

	final LockSettings settings;

	ScanCountOkListener(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		settings.getPrefsEditor().putInt("ky_scan_time", settings.unlockCount).commit();
		LockSettings.updateScanTimeSummary(settings);
	} //end method

} //end class
