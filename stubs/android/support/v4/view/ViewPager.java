// Stand-in for the support library's pager (see README): pages side by side at the pager's width,
// a sideways drag moves them, and lifting the finger settles on the nearer page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

	private final int touchSlop;
	private dxmKmqb listener;
	private int currentItem;
	private float lastX;
	private float downX;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageChangeListener(dxmKmqb listener) {
		this.listener = listener;
	}

	/**
	 * This stub jumps straight to the page and notifies the listener even when the page is
	 * unchanged, whereas the library's pager scrolls smoothly once laid out and reports only a
	 * newly selected page.
	 */
	public void setCurrentItem(int item) {
		currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
		scrollToPosition(currentItem * getWidth());
		if (listener != null) {
			listener.SdyfpfK(currentItem);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		scrollTo(currentItem * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = lastX = event.getX();
		}
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				return true;
			case MotionEvent.ACTION_MOVE:
				scrollToPosition(getScrollX() + (int) (lastX - event.getX()));
				lastX = event.getX();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The library's pager also weighs fling speed and drag distance; this stub only
				// rounds to the nearer page.
				setCurrentItem(getWidth() == 0 ? currentItem : Math.round(getScrollX() / (float) getWidth()));
				return true;
		}
		return false;
	}

	/** Scrolls within the pages and reports the page and offset shown. */
	private void scrollToPosition(int x) {
		int width = getWidth();
		if (width == 0) {
			return;
		}
		x = Math.max(0, Math.min(x, (getChildCount() - 1) * width));
		scrollTo(x, 0);
		if (listener != null) {
			listener.SdyfpfK(x / width, (x % width) / (float) width);
		}
	}
}
