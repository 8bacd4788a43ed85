package com.lanvatia.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

final class UriDrawableLoader {

	/** Reads the image through the ContentResolver; null where it can't. */
	final Drawable loadDrawable(Uri uri, Context context) {
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			return Drawable.createFromStream(in, uri.toString());
		} //end try
		catch (Exception e) { return null; }
	} //end method

} //end class
