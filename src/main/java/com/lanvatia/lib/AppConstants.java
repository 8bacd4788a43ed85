package com.lanvatia.lib;

final class AppConstants {

	/**
	 * The maker's id: ExternalFileStore's folder and the store publisher of showMoreApps.
	 */
	static final String userId = "lanvatia";

} //end class
