// Stand-in for the ads SDK's banner view: no ad server is here, so every load fails (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	/** The SDK's code for a request that got no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/** No ad server is asked, so the unit id and size are not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		adListener = null;
	}
}
