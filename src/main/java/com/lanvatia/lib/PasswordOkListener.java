package com.lanvatia.lib;

import android.content.DialogInterface;
import android.widget.Toast;

import com.free.lock.screen.fingerprint.prank.R;

/** Dialog 3: keeps a non-empty entry and asks for it again in dialog 4. */
final class PasswordOkListener implements DialogInterface.OnClickListener {

	final LockSettings settings;

	PasswordOkListener(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String text = settings.passwordEdit.getText().toString();
		if (text.equals("")) {
			Toast.makeText(settings, R.string.pswd_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		settings.pendingText = text;
		settings.showDialog(4);
	} //end method

} //end class
