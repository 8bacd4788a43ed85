package com.lanvatia.lib;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

/** With no stored password, checking key_enable_pswd_lock only opened the dialog: uncheck it. */
class PasswordCancelListener implements DialogInterface.OnClickListener {

	final LockSettings settings;

	PasswordCancelListener(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!settings.hasPassword) {
			((CheckBoxPreference) settings.findPreference("key_enable_pswd_lock")).setChecked(false);
		}
	} //end method

} //end class
