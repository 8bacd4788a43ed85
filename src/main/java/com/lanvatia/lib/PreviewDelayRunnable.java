package com.lanvatia.lib;

/**
 * Runs 2000 ms after the preview starts and records that it ran.
 */
final class PreviewDelayRunnable implements Runnable {

	final LockSettings settings;

	PreviewDelayRunnable(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void run() {
		Tracker.track(settings, "preview");
	} //end method

} //end class
