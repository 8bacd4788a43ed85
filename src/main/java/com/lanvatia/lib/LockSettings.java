/*
 * Preference screen for the lock screen, plus static readers that other code uses to query the
 * saved settings. Most values live in the package's "_preferences" file opened with
 * MODE_MULTI_PROCESS, and some flags go through AdUtils instead. A click in onPreferenceTreeClick
 * either writes a flag directly or opens one of the numbered dialogs built in onCreateDialog,
 * whose buttons are handled by separate listener classes that are given this activity. onResume
 * reloads the password, photo and scan-count fields that the click handlers and dialogs read, so
 * those fields are only current once the activity has resumed.
 */
package com.lanvatia.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.free.lock.screen.fingerprint.prank.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LockSettings extends PreferenceActivity {
	protected static final String className = LockSettings.class.getName();
	/**
	 * Text field of the password dialog (id 3), assigned when that dialog is built.
	 */
	EditText passwordEdit;
	EditText reenterEdit;
	/**
	 * Checked row in the background dialog (id 1), loaded from key_select_photo with a default of
	 * 1.
	 */
	int selectedPhoto;
	/**
	 * True when a non-empty password is stored. It decides whether ticking the password lock box
	 * enables the lock at once or first asks for a password.
	 */
	boolean hasPassword;
	/**
	 * Scan count shown in the ky_scan_time summary and used as the starting position of the seek
	 * bar in dialog 5.
	 */
	int unlockCount;

	public static void setPasswordLockEnabled(Context context, boolean enable) {
		// Uses the same key that onPreferenceTreeClick writes when the password checkbox is
		// toggled.
		AdUtils.putBoolean(context, "key_enable_pswd_lock", enable);
	}

	public static boolean isPasswordLockEnabled(Context context) {
		return AdUtils.getBoolean(context, "key_enable_pswd_lock", false);
	}

	public static boolean isHomeLockEnabled(Context context) {
		// Defaults to true when the key has never been written.
		return AdUtils.getBoolean(context, "key_enable_home_lock", true);
	}
	
	public static boolean isDisplayOperatorEnabled(Context context) {
		return AdUtils.getBoolean(context, "key_enable_display_operator", true);
	}
	
	public static boolean isVibrateEnabled(Context context) {
		// Read straight from the package preferences file rather than through AdUtils, with a
		// default of true.
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("enable_vibtate", true);
	}
	
	public static int getScanTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
		// Stored as an int with a default of 3, and onResume copies it into unlockCount.
		return prefs.getInt("ky_scan_time", 3);
	}

	public static boolean isLockSoundEnabled(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("enable_lock_sound", true);
	}

	/** Shows the current scan count in the summary of the scan time preference. */
	static void updateScanTimeSummary(LockSettings settings) {
		// The summary formats unlockCount, so with a count of 3 it shows the scancount string
		// filled with 3.
		settings.findPreference("ky_scan_time")
			.setSummary(settings.getResources().getString(R.string.scancount, settings.unlockCount));
	}

	/** Writes the system 12/24 hour time setting. */
	static void setTimeFormat(LockSettings settings, boolean use24Hour) {
		// Writes the system-wide setting, not an app preference, so other apps see the change too.
		Settings.System.putString(settings.getContentResolver(), "time_12_24", use24Hour ? "24" : "12");
	}

	final SharedPreferences.Editor getPrefsEditor() {
		// Each call opens a new editor, and nothing persists until the caller commits it.
		return getSharedPreferences(getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).edit();
	}

	final void loadSelectedPhoto() {
		// Default 1 when nothing is saved. The value becomes the checked row index in dialog 1.
		selectedPhoto = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getInt("key_select_photo", 1);
	}

	/**
	 * Set when a preview is started from key_open_lock and cleared in onResume after
	 * AdUtils.onPreviewReturn runs, so that hook fires once per preview.
	 */
	private boolean previewPending = false;	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result codes are ignored. Any non-null data stores its URI string and sets
		// key_select_photo to 2, while null data leaves the stored photo unchanged.
		if (data != null) {
			SharedPreferences.Editor editor = getPrefsEditor();
			editor.putInt("key_select_photo", 2);
			editor.putString("key_gallery_select_photo", data.getDataString());
			// commit writes synchronously, so the values are saved before this method returns.
			editor.commit();
		}
	}

	/**
	 * Main-thread handler that schedules the preview follow-up 2000 ms after the service starts.
	 */
	Handler handler = new Handler();
	String pendingText = "";
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {
		// Each branch matches the clicked item by identity against findPreference, and every click
		// still reaches the superclass call at the end. The dialog ids opened here are 1 for
		// background, 2 for time format, 3 for password and 5 for scan count.
		if (preference == findPreference("key_select_photo")) {
			showDialog(1);
		} else if (preference == findPreference("key_time_format")) {
			showDialog(2);
		} else if (preference == findPreference("key_rate")) {
			Tracker.track(this, "clickrate_inactivity");
			AdUtils.rateApp(this);	

		} else if (preference == findPreference("key_share")) {
			// Any failure while sharing, such as no app able to take the chooser, is swallowed.
			try {
				Tracker.track(this, "share");
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, AdUtils.shareSubject);
				String shareText = "\nTry this application, and you will love it!!\n\n";
				// The shared text is the fixed greeting followed by the store URL built from
				// AdUtils.packageId.
				shareText = shareText + "https://play.google.com/store/apps/details?id=" + AdUtils.packageId + " \n\n";
				intent.putExtra(
					Intent.EXTRA_TEXT,
					shareText);
				startActivity(Intent.createChooser(intent, "choose one"));
			} catch (Exception e) {

			}
		} else if (preference == findPreference("key_open_lock")) {
			Intent i = new Intent(LockSettings.this, ServiceKeyguard.class);
			// The start_preview extra tells ServiceKeyguard to show the lock screen as a preview.
			// previewPending lets onResume recognise the return from it.
			i.putExtra("start_preview", true);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startService(i);
			previewPending = true;
			handler.postDelayed(new PreviewDelayRunnable(this), 2000);
		} else if (preference == findPreference("key_moreapps")) {
			Tracker.track(this, "clickmore");
			AdUtils.showMoreApps(this);	

		} else if (preference == findPreference("key_enable_pswd_lock")) {
			// With no stored password, ticking the box opens the password dialog instead of
			// enabling the lock. With a password, ticking enables it at once. Unticking clears the
			// flag in both cases below.
			if (!hasPassword) {
				if (((CheckBoxPreference)preference).isChecked()) {
					this.showDialog(3);
				}
			} else {
				if (((CheckBoxPreference)preference).isChecked()) {
					AdUtils.putBoolean(getApplicationContext(), "key_enable_pswd_lock", true);
				}
			}
			if (!((CheckBoxPreference)preference).isChecked()) {
				AdUtils.putBoolean(getApplicationContext(), "key_enable_pswd_lock", false);
			}
		} else if (preference == findPreference("key_change_pswd")) {
			this.showDialog(3);
		} else if (preference == findPreference("key_disable_sys_lock")) {
			try {
				startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
			} catch (Exception e) {} 
		} else if (preference == findPreference("key_edit_sliding_text")) {
			// The change listener is attached only when this item is clicked, before its edit
			// dialog opens.
			preference.setOnPreferenceChangeListener(new SlidingTextChangeListener(this));
		} else if (preference == findPreference("key_edit_mobile_operator")) {
			preference.setOnPreferenceChangeListener(new OperatorChangeListener(this));
		} else if (preference == findPreference("key_enable_display_operator")) {
			// Mirrors the checkbox state into AdUtils so that isDisplayOperatorEnabled reads the
			// new value.
			if (((CheckBoxPreference)preference).isChecked()) {
				AdUtils.putBoolean(getApplicationContext(), "key_enable_display_operator", true);
			} else {
				AdUtils.putBoolean(getApplicationContext(), "key_enable_display_operator", false);
			}
		} else if (preference == findPreference("ky_scan_time")) {
			showDialog(5);
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than 1 to 5 returns null.
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.select_wallpaper_from)
				.setSingleChoiceItems(R.array.select_background_items,
									  selectedPhoto, new SettingsDialogListener(this))
				.setNegativeButton(R.string.cancel,
								   new IOnCancel(this))
				.create();
			break;
		case 2:
			dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.time_format_title)
				.setSingleChoiceItems(R.array.time_format_items,
									  DateFormat.is24HourFormat(LockSettings.this) ? 1: 0,
									  new IOnTimeFormatSelect(this))
				.setNegativeButton(R.string.cancel,
								   new IOnTimeFormatCancel(this))
				.create();

			break;
		case 3:
			View view = LayoutInflater.from(this).inflate(R.layout.changepin, null);
			passwordEdit = (EditText) view.findViewById(R.id.edittext_password);
			// With an existing password the field is prefilled with it, so the same dialog both
			// sets and changes the password.
			if (hasPassword) {
				SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
				passwordEdit.setText(prefs.getString("key_password", ""));
			}
			dialog = new AlertDialog.Builder(this).setTitle(R.string.pswd_change)
				.setView(view)
				.setPositiveButton(R.string.ok, new PasswordOkListener(this))
				.setNegativeButton(R.string.cancel, new PasswordCancelListener(this))
				.create();
			break;
		case 4:
			// Reuses the dialog 3 layout but keeps the field in reenterEdit, so the first entry
			// and the re-entry stay separate.
			view = LayoutInflater.from(this).inflate(R.layout.changepin, null);
			reenterEdit = (EditText) view.findViewById(R.id.edittext_password);
			dialog = new AlertDialog.Builder(this).setTitle(R.string.reenter_pswd)
				.setView(view)
				.setPositiveButton(R.string.ok, new ReenterOkListener(this))
				.setNegativeButton(R.string.cancel, new ReenterCancelListener(this))
				.create();
			break;
		case 5:
			view = LayoutInflater.from(this).inflate(R.layout.slide_settings_config, null);
			final TextView slide_value = (TextView) view.findViewById(R.id.slide_value);
			final SeekBar sb = (SeekBar) view.findViewById(R.id.sb);
			// With unlockCount 3, the label shows "3" and the bar starts at progress 3.
			slide_value.setText(unlockCount + "");
			sb.setProgress(unlockCount);
			sb.setOnSeekBarChangeListener(new ScanCountSeekListener(this, slide_value));
			dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.setunlockscount)
				.setView(view)
				.setPositiveButton(R.string.ok, new ScanCountOkListener(this))
				.setNegativeButton(R.string.cancel, new ScanCountCancelListener(this, sb))
				.setOnCancelListener(new ScanCountDismissListener(this, sb))
				.create();
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// adView is created in onCreate, so it exists here.
		adView.destroy();
		super.onDestroy();
	}

	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdUtils.prepare(this);

		setContentView(R.layout.adviewlayout);
		// Preferences are added after setContentView, so they fill the list inside the ad layout.
		addPreferencesFromResource(R.xml.preference_settings);

		LinearLayout adlayout = (LinearLayout)findViewById(R.id.adbanner);

		// Create the adView.
		adView = new AdView(this);

		adView.setAdUnitId(AdLauncher.adUnitId + "/YOUR_AD_UNIT_ID");
		adView.setAdSize(AdSize.waMKjtV);
		adlayout.addView(adView);
		adView.setAdListener(new BannerAdListener(this, adlayout));
		AdRequest adRequest = new AdRequest.Builder()
			.build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onPause() {
		// The ad is paused before super.onPause and tracking ends after it, the reverse of the
		// order used in onResume.
		adView.pause();
		super.onPause();
		Tracker.end(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();

		String password = getSharedPreferences(getPackageName() + "_preferences", 
											   Context.MODE_MULTI_PROCESS).getString("key_password", "");
		// An empty string, which is also the default when nothing is set, counts as having no
		// password.
		hasPassword = !"".equals(password);
		loadSelectedPhoto();
		// unlockCount must be loaded before updateScanTimeSummary, because the summary formats
		// that field.
		unlockCount = getScanTime(this);
		updateScanTimeSummary(this);
		Tracker.start(this);
		if (previewPending) {
			AdUtils.onPreviewReturn(this);
			previewPending = false;
		}
	}
}
