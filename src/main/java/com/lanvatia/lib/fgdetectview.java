package com.lanvatia.lib;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.lock.screen.fingerprint.prank.R;

/**
 * The fingerprint view: a finger resting for at least LockSettings.getScanTime seconds unlocks.
 * UnlockHandler counts the seconds (what 0) and blinks the result (what 1 ok, what 2 fail).
 */
public class fgdetectview extends LinearLayout {

	final Context context;
	final UnlockHandler tickHandler = new UnlockHandler(this, (byte) 0);
	final Vibrator vibrator;
	final boolean vibrationAllowed;
	final Animation fadeAnimation = new AlphaAnimation(1f, 0.2f);
	final Runnable hideRunnable = new HideRunnable();
	TextView statusView;
	View fingerprintView;
	boolean vibrateOnTick;
	boolean paused;
	int elapsedSeconds;
	private boolean scanOk;
	private LockManager lockManager;

	public fgdetectview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrationAllowed = LockSettings.isVibrateEnabled(context);
		fadeAnimation.setDuration(1000);
	} //end constructor

	/** Hides the status, puts the sliding text back and, after an ok scan, unlocks. */
	private final class HideRunnable implements Runnable {
		@Override
		public final void run() {
			statusView.setVisibility(View.INVISIBLE);
			SlidingText.applyText(context, R.string.punlock);
			if (scanOk && lockManager != null)
				lockManager.unlock();
		} //end method
	} //end class

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		statusView = (TextView) findViewById(R.id.scanstatus);
		fingerprintView = findViewById(R.id.fingerprint);
	} //end method

	public void setLockManager(LockManager lockManager) {
		this.lockManager = lockManager;
	} //end method

	final void pause() {
		fingerprintView.clearAnimation();
	} //end method

	final void resume() {
		fingerprintView.startAnimation(fadeAnimation);
	} //end method

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				elapsedSeconds = 0;
				paused = true;
				vibrateOnTick = true;
				resume();
				tickHandler.sendEmptyMessageDelayed(0, 1000);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				tickHandler.removeMessages(0);
				paused = false;
				vibrateOnTick = false;
				pause();
				scanOk = elapsedSeconds >= LockSettings.getScanTime(context);
				tickHandler.obtainMessage(scanOk ? 1 : 2, 0, 0).sendToTarget();
				return true;
		}
		return super.onTouchEvent(event);
	} //end method

} //end class
