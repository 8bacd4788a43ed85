package com.lanvatia.lib;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Dialog 1: 0 is the system wallpaper, 1 the first built-in image, 2 a gallery pick whose result
 * LockSettings.onActivityResult stores.
 */
final class SettingsDialogListener implements DialogInterface.OnClickListener {

	final LockSettings settings;

	SettingsDialogListener(LockSettings settings) {
		this.settings = settings;
	} //end constructor

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 2) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			settings.startActivityForResult(intent, 2);
		} else {
			SharedPreferences.Editor editor = settings.getPrefsEditor();
			editor.putInt("key_select_photo", which);
			editor.putInt("key_app_select_photo", which);
			editor.remove("key_gallery_select_photo");
			editor.commit();
		}
		dialog.dismiss();
	} //end method

} //end class
