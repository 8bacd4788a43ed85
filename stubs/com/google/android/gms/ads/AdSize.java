// Stand-in for the ads SDK's AdSize: no ad service is here (see README).
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize waMKjtV = new AdSize();
}
