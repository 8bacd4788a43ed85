/*
 * Draws an animated slide-to-unlock label: a child TextView scrolls sideways while five white
 * foreground-colour spans of varying alpha are moved along its text. One Runnable reposts itself
 * on a Handler every 20 ms. Inflate, attach and resume start that chain, and pause and detach stop
 * it. The text, its length and the five spans are static, so every instance shares them, and
 * applyText can replace them. The label comes from a stored "slidingText" setting and falls back
 * to a string resource.
 */
package com.lanvatia.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.lock.screen.fingerprint.prank.R;

/**
 * Needs a child TextView with id slide_unlock in its layout; every tick of the runnable
 * dereferences it.
 */
public class SlidingText extends LinearLayout {
    private static final String CLASS_NAME = SlidingText.class.getName();

    private Context context;
    TextView slideUnlockView;

    /**
     * Built without a Looper, so it posts to the looper of the thread that creates the view.
     */
    Handler handler = new Handler();

    /**
     * Shared by all instances and overwritten by each constructor call and by applyText.
     */
    static SpannableString unlockText;
    static int textLength;

    /**
     * Cached across instances so the font asset is loaded only once.
     */
    private static Typeface typeface = null;

    public SlidingText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        String dispText = getResources().getString(R.string.punlock);
        // The resource string is passed as the default, and an empty stored value also falls back
        // to it.
        String storedText = AdUtils.getSetting(context, "slidingText",
                dispText);
        if (!storedText.equals("")) {
            dispText = storedText;
        }
        textLength = dispText.length();
        unlockText = new SpannableString(dispText);

        // Levels 1 to 5 give alphas 88, 168, 255, 168 and 88, the same order as offset 0 to -4
        // later.
        faintSpanStart = new ForegroundColorSpan(alphaForLevel(1));
        softSpanA = new ForegroundColorSpan(alphaForLevel(2));
        fullSpan = new ForegroundColorSpan(alphaForLevel(3));
        softSpanB = new ForegroundColorSpan(alphaForLevel(4));
        faintSpanEnd = new ForegroundColorSpan(alphaForLevel(5));
    }

    /**
     * Returns white with an alpha chosen by level; any level outside 1 to 5 keeps the default 255.
     */
    private static int alphaForLevel(int level) {
        int colorFactor = 255;
        switch (level) {
        case 1:
        case 5:
            colorFactor = 88;
            break;
        case 2:
        case 4:
            colorFactor = 168;
            break;
        case 3:
            colorFactor = 255;
            break;
        }
        return Color.argb(colorFactor, 0xff, 0xff, 0xff);
    }

    private class SpanAnimator implements Runnable {
        public void run() {

            // Returning without a repost ends the chain until resume or a new attach posts again.
            if (detached || paused) {
                return;
            }
            // If the width is still 0 the scroll reaches 10 >= 0 and wraps on every tick, so
            // offset never leaves -4 and spans never start.
            int scrollPos = slideUnlockView.getScrollX();
            scrollPos += 10;
            // The scroll wraps to 0 once it reaches the measured width. offset then restarts at
            // -4, giving four ticks of plain scrolling before spans move again.
            if (scrollPos >= slideUnlockView.getMeasuredWidth()) {
                scrollPos = 0;
                offset = -4;
            } else if (scrollPos % 10 == 0) {
                offset++;
            }
            slideUnlockView.scrollTo(scrollPos, 0);

            // Spanning only past this point! Until then the text only scrolls, and keeps ticking.
            if (offset < 0) {
                handler.postDelayed(this, 20);
                return;
            } else if (!started) {
                started = true;
                Log.d(CLASS_NAME,
                        "Adding All Spans, slide action start @ "
                                + System.currentTimeMillis());
                unlockText.setSpan(faintSpanStart, 0, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                unlockText.setSpan(softSpanA, 0, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                unlockText.setSpan(fullSpan, 0, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                unlockText.setSpan(softSpanB, 0, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                unlockText.setSpan(faintSpanEnd, 0, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Each later span starts one character further left. At offset 2 with textLength 6,
            // faintSpanStart covers 2 to 6, softSpanA 1 to 6 and fullSpan 0 to 6. softSpanB and
            // faintSpanEnd keep 0 to 6 because their starts are negative.
            if (offset <= textLength) {
                unlockText.removeSpan(faintSpanStart);
                faintSpanStart = new ForegroundColorSpan(alphaForLevel(1));
                unlockText.setSpan(faintSpanStart, offset, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (offset - 1 <= textLength && (offset - 1) >= 0) {
                unlockText.removeSpan(softSpanA);
                softSpanA = new ForegroundColorSpan(alphaForLevel(2));
                unlockText.setSpan(softSpanA, offset - 1, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (offset - 2 <= textLength && (offset - 2) >= 0) {
                unlockText.removeSpan(fullSpan);
                fullSpan = new ForegroundColorSpan(alphaForLevel(3));
                unlockText.setSpan(fullSpan, offset - 2, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (offset - 3 <= textLength && (offset - 3) >= 0) {
                unlockText.removeSpan(softSpanB);
                softSpanB = new ForegroundColorSpan(alphaForLevel(4));
                unlockText.setSpan(softSpanB, offset - 3, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Once offset - 4 passes textLength no span moves, and the ranges stay until the
            // scroll wraps.
            if (offset - 4 <= textLength && (offset - 4) >= 0) {
                unlockText.removeSpan(faintSpanEnd);
                faintSpanEnd = new ForegroundColorSpan(alphaForLevel(5));
                unlockText.setSpan(faintSpanEnd, offset - 4, textLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Reached only when offset is non-negative, so during the four plain ticks the text is
            // not set again.
            slideUnlockView.setText(unlockText);

            handler.postDelayed(this, 20);
        }
    }

    /**
     * A single instance, so removeCallbacks can cancel the pending tick.
     */
    private SpanAnimator slideRunnable = new SpanAnimator();

    static CharacterStyle faintSpanStart;

    static CharacterStyle softSpanA;

    static CharacterStyle fullSpan;

    static CharacterStyle softSpanB;

    static CharacterStyle faintSpanEnd;

    /**
     * Replaces the shared text and spans for all instances without touching any TextView. A
     * running animator shows the change when it next calls setText.
     */
    public static void applyText(Context context, int resId) {
        String dispText = context.getString(resId);
        // Only this resource id reads the stored setting; other ids use their string as is.
        if (resId == R.string.punlock) {
            dispText = AdUtils.getSetting(context, "slidingText", context
                    .getResources().getString(R.string.punlock));
            // An empty setting keeps the resource string, as in the constructor.
            if (dispText.equals("")) {
                dispText = context.getString(R.string.punlock);
            }
        }
        textLength = dispText.length();
        unlockText = new SpannableString(dispText);

        faintSpanStart = new ForegroundColorSpan(alphaForLevel(1));
        softSpanA = new ForegroundColorSpan(alphaForLevel(2));
        fullSpan = new ForegroundColorSpan(alphaForLevel(3));
        softSpanB = new ForegroundColorSpan(alphaForLevel(4));
        faintSpanEnd = new ForegroundColorSpan(alphaForLevel(5));
    }

    /**
     * Starts at -4 so the first four ticks only scroll, the same as after a wrap.
     */
    int offset = -4;
    boolean started = false;
    boolean detached = false;
    boolean paused = false;

    public final void pause() {
        // Set before removing callbacks so a tick that still runs returns without reposting.
        paused = true;
        handler.removeCallbacks(slideRunnable);
    }

    public final void resume() {
        paused = false;
        // One chain only: a tick still pending from inflate or attach is dropped first.
        handler.removeCallbacks(slideRunnable);
        handler.post(slideRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        handler.removeCallbacks(slideRunnable);
        handler.post(slideRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Marks the view detached so any later tick stops instead of touching a view that has left
        // the window.
        detached = true;
        handler.removeCallbacks(slideRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        slideUnlockView = (TextView) findViewById(R.id.slide_unlock);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "HelveticaNeueLTStd-Lt-large-less-greater.otf");
        }

        slideUnlockView.setTypeface(typeface);
        // Starts the first chain; an attach later removes it and posts again, so only one chain
        // runs.
        handler.post(slideRunnable);
    }

}
