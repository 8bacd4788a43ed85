package com.lanvatia.lib;

import android.preference.Preference;

/** Stores the edited sliding text under "slidingText", which SlidingText reads. */
class SlidingTextChangeListener implements Preference.OnPreferenceChangeListener {

	final LockSettings settings;
	final String key;

	SlidingTextChangeListener(LockSettings settings) {
		this(settings, "slidingText");
	} //end constructor

	SlidingTextChangeListener(LockSettings settings, String key) {
		this.settings = settings;
		this.key = key;
	} //end constructor

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		settings.getPrefsEditor().putString(key, (String) newValue).commit();
		return true;
	} //end method

} //end class
