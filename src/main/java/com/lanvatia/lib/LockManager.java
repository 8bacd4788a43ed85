package com.lanvatia.lib;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Ends the lock: the service is told the lock is off, so leaving does not bring it back.
 */
public final class LockManager {

	private final Activity activity;

	public LockManager(Activity activity) {
		this.activity = activity;
	} //end constructor

	public final void unlock() {
		ServiceKeyguard.locked = false;
		if (LockSettings.isLockSoundEnabled(activity)) {
			((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
		activity.finish();
	} //end method

} //end class
