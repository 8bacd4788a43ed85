package com.lanvatia.lib;

/** Closes the time format dialog. */
final class IOnTimeFormatCancel extends IOnCancel {

	IOnTimeFormatCancel(LockSettings settings) {
		super(settings);
	} //end constructor

} //end class
