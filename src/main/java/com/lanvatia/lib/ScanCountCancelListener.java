package com.lanvatia.lib;

import android.content.DialogInterface;
import android.widget.SeekBar;

/** Dialog 5's cancel button: puts unlockCount and the bar back to the stored count. */
class ScanCountCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	final LockSettings settings;
	final SeekBar seekBar;

	ScanCountCancelListener(LockSettings settings, SeekBar seekBar) {
		this.settings = settings;
		this.seekBar = seekBar;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		settings.unlockCount = LockSettings.getScanTime(settings);
		seekBar.setProgress(settings.unlockCount);
	} //end method

	@Override
	public final void onCancel(DialogInterface dialog) {
		onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	} //end method

} //end class
