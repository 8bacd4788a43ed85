/*
 * Drives LockViewMainActivity under Robolectric, with a paused choreographer and a main looper
 * stepped by hand. Each test seeds the shared preferences file and opens the activity. It then
 * rests a finger, swipes the pager or types a PIN, and checks the wallpaper, the texts, the
 * vibration and whether the activity finishes. Time advances only through pass, in 20 ms steps, so
 * timed messages and animations run in the order they are posted.
 */
package com.lanvatia.lib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.free.lock.screen.fingerprint.prank.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// The fingerprint layout pulses forever: frames run only as test time passes.
		ShadowChoreographer.setPaused(true);
		Context context = RuntimeEnvironment.getApplication();
		// This is the file AdUtils.prefs reads, so values put here reach the lock screen.
		prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
	}

	private LockViewMainActivity open() {
		LockViewMainActivity activity = Robolectric.buildActivity(LockViewMainActivity.class).setup().get();
		// Lets work posted during setup run before a test inspects the views.
		pass(100);
		return activity;
	}

	/** Lets test time pass in frame-sized steps, so chains of delayed messages run. */
	private static void pass(int millis) {
		// Each step idles 20 ms, so a message posted from another message inside the window still
		// runs; 100 ms is five steps.
		for (int i = 0; i < millis; i += 20) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private static void touch(View view, int action, float x) {
		// Down time and event time are 0 and y is fixed at 10; only x varies between events.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
		shadowOf(getMainLooper()).idle();
	}

	/** Rests a finger on the fingerprint view for the given time, then lifts it. */
	private static void scan(LockViewMainActivity activity, int millis) {
		View finger = activity.findViewById(R.id.patternlockview);
		touch(finger, MotionEvent.ACTION_DOWN, 0);
		pass(millis);
		touch(finger, MotionEvent.ACTION_UP, 0);
	}

	private static ShadowBitmap wallpaper(LockViewMainActivity activity) {
		// Reaches the wallpaper view's background bitmap so a test can see the source it was
		// created from.
		return shadowOf(((BitmapDrawable) activity.findViewById(R.id.wallpaperbg).getBackground()).getBitmap());
	}

	@Test
	public void opensWithBuiltInWallpaperSlidingTextAndOperator() {
		prefs.edit().putString("slidingText", "Swipe me").putString("operatorText", "Carrier").commit();
		LockViewMainActivity activity = open();
		// No wallpaper choice is stored, so the built-in p1 image is shown.
		assertEquals(R.drawable.p1, wallpaper(activity).getCreatedFromResId());
		assertEquals("Swipe me", ((TextView) activity.findViewById(R.id.slide_unlock)).getText().toString());
		assertEquals("Carrier", ((TextView) activity.findViewById(R.id.operator)).getText().toString());
		// Back is swallowed, so the lock screen stays up.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "w325dp")
	public void slidingTextScrollsOneStepATickAndWraps() {
		TextView text = (TextView) open().findViewById(R.id.slide_unlock);
		int before = text.getScrollX();
		pass(20);
		// One 20 ms tick moves the text 10 px.
		assertEquals(before + 10, text.getScrollX());
		// Fifty more ticks follow; wrapping keeps the offset below the text's measured width.
		pass(1000);
		assertTrue(text.getScrollX() < text.getMeasuredWidth());
	}

	@Test
	public void opensWithStoredGalleryImage() {
		Uri image = Uri.parse("content://media/7");
		// The test checks stream identity, not image content, so three arbitrary bytes suffice.
		ByteArrayInputStream stream = new ByteArrayInputStream(new byte[] {1, 2, 3});
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, stream);
		prefs.edit().putString("key_gallery_select_photo", image.toString()).commit();
		LockViewMainActivity activity = open();
		// The bitmap must have been decoded from that very stream, which shows the stored uri was
		// opened.
		assertSame(stream, shadowOf(wallpaper(activity).getCreatedFromBitmap()).getCreatedFromStream());
	}

	@Test
	public void fingerprintHeldLongEnoughUnlocksAndVibrates() {
		LockViewMainActivity activity = open();
		// Three seconds held meets the default scan time of 3, so fgdetectview sends what 1.
		scan(activity, 3000);
		assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// The scan itself does not finish the activity: HideRunnable unlocks only after the result
		// has been shown, within the next second.
		assertFalse(activity.isFinishing());
		pass(1000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fingerprintLiftedEarlyFailsAndStaysLocked() {
		LockViewMainActivity activity = open();
		// 2000 ms is one second short of the default scan time, so the scan counts as failed and
		// the fail text shows.
		scan(activity, 2000);
		TextView status = (TextView) activity.findViewById(R.id.scanstatus);
		assertEquals(View.VISIBLE, status.getVisibility());
		assertEquals(activity.getString(R.string.unlockfail), status.getText().toString());
		// Even after the status hides, a failed scan never calls unlock.
		pass(1000);
		assertFalse(activity.isFinishing());
	}

	private static ViewPager swipeToFirstPage(LockViewMainActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// The pager starts on its second page, scrolled one full width.
		assertEquals(pager.getWidth(), pager.getScrollX());
		touch(pager, MotionEvent.ACTION_DOWN, 10);
		// A drag of 70% of the width toward the left page settles there once the finger lifts.
		touch(pager, MotionEvent.ACTION_MOVE, 10 + pager.getWidth() * 0.7f);
		touch(pager, MotionEvent.ACTION_UP, 10 + pager.getWidth() * 0.7f);
		return pager;
	}

	@Test
	public void swipeUnlocksWithoutPassword() {
		LockViewMainActivity activity = open();
		swipeToFirstPage(activity);
		// With the password lock off, reaching the first page unlocks at once.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pinPageUnlocksOnlyOnStoredPin() {
		// Turning the password lock on with PIN 1234 makes the first page the PIN page rather than
		// an unlock.
		prefs.edit().putBoolean("key_enable_pswd_lock", true).putString("key_password", "1234").commit();
		LockViewMainActivity activity = open();
		ViewPager pager = swipeToFirstPage(activity);
		assertEquals(0, pager.getScrollX());
		assertTrue(pager.getChildAt(0) instanceof PinPswdView);
		assertFalse(activity.isFinishing());

		EditText pin = (EditText) activity.findViewById(R.id.pin);
		pin.setText("9999");
		// A wrong PIN as long as the stored one is cleared: length 4 >= 4 in
		// PinPswdView.afterTextChanged.
		assertEquals("", pin.getText().toString());
		assertFalse(activity.isFinishing());
		pin.setText("1234");
		// The matching PIN calls LockManager.unlock, which finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
