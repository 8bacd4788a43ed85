package com.lanvatia.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * A layout that pulses itself with a repeating animation.
 */
public class AnimLayoutBase extends FrameLayout {

	private final Animation pulse = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	public AnimLayoutBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		pulse.setDuration(1000);
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
	} //end constructor

	public final void pauseAnimation() {
		clearAnimation();
	} //end method

	public final void resumeAnimation() {
		startAnimation(pulse);
	} //end method

} //end class
