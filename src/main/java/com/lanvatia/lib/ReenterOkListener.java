package com.lanvatia.lib;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.free.lock.screen.fingerprint.prank.R;

/** Dialog 4: stores the password and turns the password lock on when both entries match. */
final class ReenterOkListener implements DialogInterface.OnClickListener {

	final LockSettings settings;

	ReenterOkListener(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String text = settings.reenterEdit.getText().toString();
		if (!text.equals(settings.pendingText)) {
			Toast.makeText(settings, R.string.pswd_mismatch, Toast.LENGTH_SHORT).show();
			return;
		}
		settings.getPrefsEditor().putString("key_password", text).commit();
		settings.hasPassword = true;
		LockSettings.setPasswordLockEnabled(settings, true);
		((CheckBoxPreference) settings.findPreference("key_enable_pswd_lock")).setChecked(true);
	} //end method

} //end class
