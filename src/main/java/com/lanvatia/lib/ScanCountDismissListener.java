package com.lanvatia.lib;

import android.widget.SeekBar;

/** Dialog 5 cancelled with Back or outside: as its cancel button. */
final class ScanCountDismissListener extends ScanCountCancelListener {

	ScanCountDismissListener(LockSettings settings, SeekBar seekBar) {
		super(settings, seekBar);
	} //end constructor

} //end class
