package com.lanvatia.lib;

import android.content.DialogInterface;

/** Dialog 2: item 1 is the 24-hour format. */
final class IOnTimeFormatSelect implements DialogInterface.OnClickListener {

	final LockSettings settings;

	IOnTimeFormatSelect(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LockSettings.setTimeFormat(settings, which == 1);
		dialog.dismiss();
	} //end method

} //end class
