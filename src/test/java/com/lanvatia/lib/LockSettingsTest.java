/*
 * Drives the LockSettings preference screen under Robolectric. Each test clicks a preference and
 * works the dialog it opens through its buttons, items or edit fields. It then checks the stored
 * preferences, toasts, started intents or system settings. click and press idle the main looper
 * after every action and return the latest dialog, so a test can follow the chain from the
 * password dialog to the re-enter dialog. The prefs field reads the same preferences file that the
 * app's code writes.
 */
package com.lanvatia.lib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.free.lock.screen.fingerprint.prank.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

	private LockSettings settings;
	private SharedPreferences prefs;

	@Before
	public void open() {
		settings = Robolectric.buildActivity(LockSettings.class).setup().get();
		// This is the file AdUtils.prefs uses, so values written by the listeners show up here.
		prefs = settings.getSharedPreferences(settings.getPackageName() + "_preferences", 0);
	}

	private AlertDialog click(String key) {
		// performClick needs the screen that holds the preference, and idling lets the dialog open
		// before the latest one is read.
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
		shadowOf(getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private AlertDialog press(AlertDialog dialog, int button) {
		// The returned dialog is the same one when a listener refuses the input, or the next one
		// when the listener opens it.
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void opensWithPreferencesBannerHiddenAndServiceStarted() {
		assertEquals(17, settings.getPreferenceScreen().getPreferenceCount());
		assertEquals("3 seconds", settings.findPreference("ky_scan_time").getSummary());
		assertEquals(View.GONE, settings.findViewById(R.id.adbanner).getVisibility());
		// The first started service is ServiceKeyguard, which must run for the lock to react to
		// the screen going off.
		Intent service = shadowOf(settings).getNextStartedService();
		assertEquals(ServiceKeyguard.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void wallpaperChoiceStoresBuiltInSystemAndGalleryPick() {
		// Item 1 is the first built-in image; SettingsDialogListener writes the choice under both
		// photo keys.
		shadowOf(click("key_select_photo")).clickOnItem(1);
		assertEquals(1, prefs.getInt("key_app_select_photo", -1));
		shadowOf(click("key_select_photo")).clickOnItem(0);
		assertEquals(0, prefs.getInt("key_select_photo", -1));
		assertEquals(0, prefs.getInt("key_app_select_photo", -1));

		// Item 2 stores nothing yet; it starts a gallery pick for a result instead.
		shadowOf(click("key_select_photo")).clickOnItem(2);
		Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// Feeding back an ok result with a content uri stores choice 2 along with the uri string.
		shadowOf(settings).receiveResult(pick, LockSettings.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
		assertEquals(2, prefs.getInt("key_select_photo", -1));
		assertEquals("content://media/7", prefs.getString("key_gallery_select_photo", null));
	}

	@Test
	public void timeFormatWritesSystemSetting() {
		// Item 1 is the 24-hour format, which ends up in the system setting time_12_24.
		shadowOf(click("key_time_format")).clickOnItem(1);
		assertEquals("24", Settings.System.getString(settings.getContentResolver(), "time_12_24"));
	}

	@Test
	public void passwordLockRefusesEmptyAndMismatchThenStoresMatch() {
		AlertDialog enter = click("key_enable_pswd_lock");
		// An empty entry only toasts and opens no new dialog, so the latest dialog is still the
		// first one.
		assertSame(enter, press(enter, DialogInterface.BUTTON_POSITIVE));
		assertEquals(settings.getString(R.string.pswd_empty), toast());

		// The text is set before the change dialog opens and survives it, so OK takes 1234 as
		// pendingText and opens the re-enter dialog.
		settings.passwordEdit.setText("1234");
		AlertDialog reenter = press(click("key_change_pswd"), DialogInterface.BUTTON_POSITIVE);
		settings.reenterEdit.setText("9999");
		// A mismatch only toasts, so no password is stored.
		press(reenter, DialogInterface.BUTTON_POSITIVE);
		assertEquals(settings.getString(R.string.pswd_mismatch), toast());
		assertEquals("", prefs.getString("key_password", ""));

		press(click("key_change_pswd"), DialogInterface.BUTTON_POSITIVE);
		settings.reenterEdit.setText("1234");
		// showDialog(4) returns the cached dialog, so the reference kept from the first round is
		// still the live one.
		press(reenter, DialogInterface.BUTTON_POSITIVE);
		assertEquals("1234", prefs.getString("key_password", ""));
		// A match stores the password, sets hasPassword, enables the password lock and checks its
		// box.
		assertTrue(LockSettings.isPasswordLockEnabled(settings));
		assertTrue(((CheckBoxPreference) settings.findPreference("key_enable_pswd_lock")).isChecked());
	}

	@Test
	public void cancelledPasswordUnchecksLock() {
		// With no stored password, cancel unchecks the box that opening the dialog had checked.
		press(click("key_enable_pswd_lock"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(((CheckBoxPreference) settings.findPreference("key_enable_pswd_lock")).isChecked());
		assertFalse(LockSettings.isPasswordLockEnabled(settings));
	}

	@Test
	public void changePasswordStartsFromStoredOne() {
		prefs.edit().putString("key_password", "1111").commit();
		// The password must be stored before the activity is built, so a second activity is
		// created after writing it.
		settings = Robolectric.buildActivity(LockSettings.class).setup().get();
		click("key_change_pswd");
		// The change dialog opens pre-filled with the stored password.
		assertEquals("1111", settings.passwordEdit.getText().toString());
		settings.passwordEdit.setText("2222");
		AlertDialog reenter = press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		settings.reenterEdit.setText("2222");
		press(reenter, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2222", prefs.getString("key_password", ""));
	}

	@Test
	public void lockSwitchTurnsLockOff() {
		// The switch defaults to on, so one click turns key_enable_lock off.
		click("key_enable_lock");
		assertFalse(AdUtils.isLockEnabled(settings));
	}

	@Test
	public void scanCountSavesOnOkAndRestoresOnCancel() {
		AlertDialog dialog = click("ky_scan_time");
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.sb);
		// The seek bar opens at the stored scan time.
		assertEquals(LockSettings.getScanTime(settings), bar.getProgress());
		// setProgress fires ScanCountSeekListener, which copies 5 into unlockCount; OK then stores
		// it as ky_scan_time and refreshes the summary.
		bar.setProgress(5);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(5, LockSettings.getScanTime(settings));
		assertEquals("5 seconds", settings.findPreference("ky_scan_time").getSummary());

		// The same dialog comes back on the second click, so bar still refers to its seek bar.
		click("ky_scan_time");
		bar.setProgress(8);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		// Cancel reloads the stored 5 into both the bar and unlockCount, discarding 8.
		assertEquals(5, bar.getProgress());
		assertEquals(5, settings.unlockCount);
	}

	@Test
	public void slidingAndOperatorTextsStored() {
		// Each pair holds the preference key and the preferences key its change listener writes.
		String[][] edits = {{"key_edit_sliding_text", "slidingText"}, {"key_edit_mobile_operator", "operatorText"}};
		for (String[] edit : edits) {
			click(edit[0]);
			EditTextPreference preference = (EditTextPreference) settings.findPreference(edit[0]);
			preference.getEditText().setText("Text " + edit[1]);
			// OK fires the change listener, which commits the new text under the second key.
			press((AlertDialog) preference.getDialog(), DialogInterface.BUTTON_POSITIVE);
			assertEquals("Text " + edit[1], AdUtils.getSetting(settings, edit[1], null));
		}
	}

	@Test
	public void previewStartsServiceWithPreviewExtra() {
		// Drains the service started when the screen opened, so the next one is the preview's.
		shadowOf(settings).getNextStartedService();
		click("key_open_lock");
		Intent preview = shadowOf(settings).getNextStartedService();
		assertEquals(ServiceKeyguard.class.getName(), preview.getComponent().getClassName());
		// The start_preview extra makes ServiceKeyguard.onStartCommand show the lock screen at
		// once.
		assertTrue(preview.getBooleanExtra("start_preview", false));
	}

	@Test
	public void shareRateAndMoreAppsStartTheirIntents() {
		click("key_share");
		// The share goes through a chooser, which carries the actual send intent in EXTRA_INTENT.
		Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(settings.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// packageId was filled from the package name when the screen opened.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("?id=" + settings.getPackageName()));
		click("key_rate");
		assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
		click("key_moreapps");
		// The publisher search uses AppConstants.userId as the publisher name.
		assertEquals("market://search?q=pub:lanvatia", shadowOf(settings).getNextStartedActivity().getDataString());
	}
}
