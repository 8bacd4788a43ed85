/*
 * Drives timed UI effects for an fgdetectview through chained delayed messages. With what set to 1
 * (success) or 2 (failure), arg1 steps from 0 to 4. Each step shows or hides the status text and
 * queues the next step on host.tickHandler with arg1 one higher. The text shows for 200 ms and
 * hides for 100 ms, so it blinks three times. The last step posts host.hideRunnable. With what set
 * to 0, the message acts as a one-second tick that updates elapsed time and queues itself again.
 */
package com.lanvatia.lib;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.free.lock.screen.fingerprint.prank.R;

final class UnlockHandler extends Handler {

	final fgdetectview host;

	private UnlockHandler(fgdetectview ref) {
		host = ref;
	} //end constructor

	UnlockHandler(fgdetectview ref, byte nop) {
		this(ref);
	} //end constructor

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

			// The success blink runs on this timeline: shown at 0 ms, hidden at 200, shown at 300,
			// hidden at 500, shown at 600, and hideRunnable runs at 800.
			case 1: {

				switch (msg.arg1) {

					case 0: {
						host.statusView.setText(R.string.unlockok);
						host.statusView.setVisibility(View.VISIBLE);
						SlidingText.applyText(
							host.context, R.string.unlockok);

						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(1, 1, 0), 200);
					} break;

					case 1: {
						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(1, 2, 0), 100);
						host.statusView.setVisibility(View.INVISIBLE);
					} break;

					case 2: {
						host.statusView.setText(R.string.unlockok);
						host.statusView.setVisibility(View.VISIBLE);
						SlidingText.applyText(
							host.context, R.string.unlockok);

						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(1, 3, 0), 200);
					} break;

					case 3: {
						host.statusView.setVisibility(View.INVISIBLE);
						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(1, 4, 0), 100);
					} break;

					case 4: {
						host.statusView.setText(R.string.unlockok);
						host.statusView.setVisibility(View.VISIBLE);
						SlidingText.applyText(
							host.context, R.string.unlockok);

						// Ends the chain; no further step message is queued.
						postDelayed(host.hideRunnable, 200);
					} break;

				}

			} break;

			// Mirrors the success sequence with the unlockfail text and the same 200/100 ms
			// timing.
			case 2: {

				switch (msg.arg1) {

					case 0: {
						host.statusView.setVisibility(View.VISIBLE);
						host.statusView.setText(R.string.unlockfail);
						SlidingText.applyText(
							host.context, R.string.unlockfail);

						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(2, 1, 0), 200);
					} break;

					case 1: {
						host.statusView.setVisibility(View.INVISIBLE);
						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(2, 2, 0), 100);
					} break;

					case 2: {
						host.statusView.setVisibility(View.VISIBLE);
						host.statusView.setText(R.string.unlockfail);
						SlidingText.applyText(
							host.context, R.string.unlockfail);

						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(2, 3, 0), 200);
					} break;

					case 3: {
						host.statusView.setVisibility(View.INVISIBLE);
						host.tickHandler.sendMessageDelayed(
							host.tickHandler.obtainMessage(2, 4, 0), 100);
					} break;

					case 4: {
						host.statusView.setVisibility(View.VISIBLE);
						host.statusView.setText(R.string.unlockfail);
						SlidingText.applyText(
							host.context, R.string.unlockfail);

						postDelayed(host.hideRunnable, 200);
					} break;

				}

			} break;

			// Vibrates for 30 ms only when both host flags allow it.
			case 0: {
				if (host.vibrateOnTick && host.vibrationAllowed)
					host.vibrator.vibrate(30);
				
				host.elapsedSeconds++;
				// While paused, calling pause then resume and restarting fadeAnimation replays the
				// fade once per tick.
				if (host.paused) {
					host.pause();
					host.resume();
					host.fadeAnimation.start();
				}

				// Re-queuing on every tick keeps the timer running until the 0 messages are
				// removed elsewhere.
				host.tickHandler.sendEmptyMessageDelayed(0, 1000);
			} break;

		}

		super.handleMessage(msg);
	} //end method

} //end class
