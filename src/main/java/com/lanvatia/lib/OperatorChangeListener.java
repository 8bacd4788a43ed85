package com.lanvatia.lib;

/** Stores the edited operator text under "operatorText", which the lock screen shows. */
final class OperatorChangeListener extends SlidingTextChangeListener {

	OperatorChangeListener(LockSettings settings) {
		super(settings, "operatorText");
	} //end constructor

} //end class
