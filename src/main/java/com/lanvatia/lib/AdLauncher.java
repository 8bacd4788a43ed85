package com.lanvatia.lib;

final class AdLauncher {

	/** The ad unit id's prefix: the publisher part, before the unit's own id. */
	static final String adUnitId = "ca-app-pub-0000000000000000";

} //end class
