package com.lanvatia.lib;

import android.content.DialogInterface;

/** Closes the dialog. */
class IOnCancel implements DialogInterface.OnClickListener {

	final LockSettings settings;

	IOnCancel(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	} //end method

} //end class
