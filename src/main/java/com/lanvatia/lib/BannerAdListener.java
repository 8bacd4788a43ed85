package com.lanvatia.lib;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner layout only while an ad is loaded.
 */
final class BannerAdListener extends AdListener {

	final LockSettings settings;
	final LinearLayout adLayout;

	BannerAdListener(LockSettings settings, LinearLayout adLayout) {
		this.settings = settings;
		this.adLayout = adLayout;
	} //end constructor

	@Override
	public void onAdLoaded() {
		adLayout.setVisibility(View.VISIBLE);
	} //end method

	@Override
	public void onAdFailedToLoad(int errorCode) {
		adLayout.setVisibility(View.GONE);
	} //end method

} //end class
