/*
 * Robolectric tests that drive ServiceKeyguard and LockViewMainActivity through a preview start,
 * screen-off broadcasts, pausing while another app's task is on top, and a ringing call. Most
 * checks read the shadow application's queue of started activity intents, while the ringing-call
 * test checks whether the lock screen is finishing. Because each read of that queue removes one
 * intent, a later assertNull proves nothing new was launched after the last check.
 */
package com.lanvatia.lib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ServiceKeyguardTest {

	/**
	 * The Robolectric application, used to send broadcasts and to inspect which activities were
	 * started.
	 */
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		ShadowChoreographer.setPaused(true);
		// locked is static, so it is reset here so that each test starts from the unlocked state.
		ServiceKeyguard.locked = false;
	}

	private void assertLockScreenShown() {
		// Takes the oldest queued start and removes it from the queue; this is null if nothing was
		// started, which would fail here with a NullPointerException.
		Intent shown = shadowOf(app).getNextStartedActivity();
		assertEquals(LockViewMainActivity.class.getName(), shown.getComponent().getClassName());
		assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	private void startPreview() {
		// The start_preview extra asks the service to show the lock screen at once; startCommand
		// passes flags 0 and start id 1.
		Robolectric.buildService(ServiceKeyguard.class, new Intent().putExtra("start_preview", true)).create().startCommand(0, 1);
	}

	@Test
	public void previewShowsLockScreen() {
		startPreview();
		assertLockScreenShown();
	}

	@Test
	public void screenOffShowsLockScreenOnlyWhenEnabled() {
		Robolectric.buildService(ServiceKeyguard.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts reach their receivers only when the main looper runs, so it must be idled
		// before checking.
		shadowOf(getMainLooper()).idle();
		assertLockScreenShown();

		// The same running service gets the second screen-off, so only the key_enable_lock setting
		// differs from the first case.
		AdUtils.putBoolean(app, "key_enable_lock", false);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void leavingForAnotherAppBringsLockBackUntilUnlocked() {
		startPreview();
		assertLockScreenShown();
		ActivityController<LockViewMainActivity> lock = Robolectric.buildActivity(LockViewMainActivity.class).setup();
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
		// The only running task now has another package on top, so pausing the lock screen looks
		// like leaving for another app.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));

		lock.pause();
		assertLockScreenShown();
		lock.resume();
		// Once unlocked, a later pause must not bring the lock screen back.
		new LockManager(lock.get()).unlock();
		lock.pause();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void ringingCallFinishesLockScreen() {
		LockViewMainActivity lock = Robolectric.buildActivity(LockViewMainActivity.class).setup().get();
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
			.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		// Advancing the looper clock by 100 ms also runs work posted with a delay of up to that
		// long.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(lock.isFinishing());
	}
}
