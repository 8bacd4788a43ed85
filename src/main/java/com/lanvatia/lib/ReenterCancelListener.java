package com.lanvatia.lib;

/** Dialog 4's cancel: as dialog 3's. */
final class ReenterCancelListener extends PasswordCancelListener {

	ReenterCancelListener(LockSettings settings) {
		super(settings);
	} //end constructor

} //end class
