package com.lanvatia.lib;

import android.widget.SeekBar;
import android.widget.TextView;

/** Dialog 5: shows the chosen count and keeps it in unlockCount. */
final class ScanCountSeekListener implements SeekBar.OnSeekBarChangeListener {

	final LockSettings settings;
	final TextView valueView;

	ScanCountSeekListener(LockSettings settings, TextView valueView) {
		this.settings = settings;
		this.valueView = valueView;
	} //end constructor

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		valueView.setText(progress + "");
		settings.unlockCount = progress;
	} //end method

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	} //end method

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	} //end method

} //end class
