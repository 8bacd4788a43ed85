/*
 * Lock screen layout that builds a two-page pager. Page 0 holds a PIN view when the password lock
 * is on and a slide view otherwise; page 1 holds the lockscreen layout. Without a password,
 * dragging toward page 0 unlocks. onFinishInflate reads the settings, fills the pager, sets the
 * operator label and picks the wallpaper: a gallery URI first, then a bundled drawable by index,
 * then the system wallpaper. setLockManager must come after inflation, because it uses the pattern
 * view without a null check. pauseView and resumeView forward the host's lifecycle to the
 * animation layout and the sliding text.
 */
package com.lanvatia.lib;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dxmKmqb;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.free.lock.screen.fingerprint.prank.R;

public class LockView extends LinearLayout implements dxmKmqb, SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {

	private static final String className = LockView.class.getName();

	private LockManager lockManager;

	public static int displayMode = 1;
	public static int defaultMode = 0;

	private View wallpaperView;

	private int screenHeight;
	private Rect bounds;

	/**
	 * Indexed by key_app_select_photo minus one, so stored values 1 to 5 select p1 to p5.
	 */
	public static final int[] backgroundIds = {
		R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4,
		R.drawable.p5};

	/**
	 * Static, so every LockView instance shares one loader.
	 */
	private static UriDrawableLoader imageLoader = new UriDrawableLoader();

	/**
	 * Bundled wallpaper bitmap decoded by this view, recycled on detach or before a new decode.
	 */
	private Bitmap background;

	private boolean passwordEnabled;

	private Context context;

	public View lockscreenView;
	public SlidingText slidingText;
	public AnimLayoutBase animLayout;
	
	private fgdetectview patternView;

	private View slideView;

	@Override
	public final void SdyfpfK(int p1) {
	}

	@Override
	public final void SdyfpfK(int position, float offset) {
		// Only scrolling on page 0 matters. Without a password, any offset strictly between 0 and
		// 0.5 acts: for example, 0.3 calls lockManager.unlock when home lock is enabled, and
		// otherwise asks the activity to finish if the lock is disabled.
		if (position == 0) {
			if (passwordEnabled) {
				int alpha = (int)(255 * 2 / 3 * (1.0f - offset));
				int color = Color.argb(alpha, 0, 0, 0);
			} else {
				if (offset > 0 && offset < 0.5f) {
					if (LockSettings.isHomeLockEnabled(getContext())) {
						if (lockManager != null) {
							lockManager.unlock();
						}
					} else {
						((LockViewMainActivity)context).finishIfLockDisabled();
					}
				}
			}
		}
	}

	@Override
	public final void SdyfpfK() {
	}

	@Override
	public void onDrawerOpened() {
	}

	@Override
	public void onDrawerClosed() {
	}

	public LockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Runs on the first focus change only, because bounds stays non-null afterwards.
		if (bounds == null) {
			bounds = new Rect();
			if (screenHeight == 0) {
				screenHeight = ((WindowManager)getContext().getSystemService(
														  Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public final void pauseView() {
		animLayout.pauseAnimation();
		slidingText.pause();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releases the bundled wallpaper bitmap decoded in onFinishInflate.
		if (background != null) {
			background.recycle();
			background = null;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		context = getContext();
		// Read once at inflation, so a later change to the setting only affects lock views
		// inflated afterwards.
		passwordEnabled = LockSettings.isPasswordLockEnabled(context);

		patternView = (fgdetectview) findViewById(R.id.patternlockview);

		// The manager is usually set later through setLockManager, so this only applies if one is
		// already present.
		if( lockManager != null )
		{
			patternView.setLockManager(lockManager);
		}


		lockscreenView = inflate(context, R.layout.lockscreen, null);

		slideView = null;
		if (passwordEnabled) {
			slideView = inflate(context, R.layout.lpdjaio, null);
			if( lockManager != null ) {
				((PinPswdView)slideView).setLockManager(lockManager);
			}
		} else {
			slideView = inflate(context, R.layout.patrasl, null);
		}
		// Page 0 is the slide or PIN page, page 1 the lock screen; swiping to page 0 unlocks.
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.addView(slideView);
		pager.addView(lockscreenView);
		pager.setCurrentItem(1);
		pager.setOnPageChangeListener(this);

		TextView operatorView = (TextView) lockscreenView.findViewById(R.id.operator);
		if (LockSettings.isDisplayOperatorEnabled(context)) {
			String networkOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
			operatorView.setText(AdUtils.getSetting(context, "operatorText", networkOperator));
		} else {
			operatorView.setVisibility(GONE);
		}

		wallpaperView = findViewById(R.id.wallpaperbg);
		wallpaperView.setDrawingCacheEnabled(true);
		slidingText = (SlidingText)lockscreenView.findViewById(R.id.slidingtext);
		animLayout = (AnimLayoutBase) findViewById(R.id.animlayout);
		SharedPreferences prefs = getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
		String photoPath = prefs.getString("key_gallery_select_photo", "");
		// A gallery photo takes priority. If it loads as null, the code falls through to the
		// bundled choice.
		if (!photoPath.equals("")) {
			Uri imageUri = Uri.parse(photoPath);
			Drawable drawable = imageLoader.loadDrawable(imageUri,
													getContext());
			if (drawable != null) {
				wallpaperView.setBackgroundDrawable(drawable);
				// Returning early keeps the bundled or system wallpaper from replacing the gallery
				// image.
				return;
			}
		}
		int appWallpaperIndex = prefs.getInt("key_app_select_photo", 1);
		// Stored values are 1-based: the default 1 gives index 0, which is p1, while a stored 0
		// gives -1 and selects the system wallpaper.
		appWallpaperIndex -= 1;
		if (appWallpaperIndex >= 0) {
			int wallpaper = backgroundIds[appWallpaperIndex];
			if (background != null) {
				background.recycle();
				background = null;
			}
			background = BitmapFactory.decodeResource(getResources(), wallpaper);
			wallpaperView.setBackgroundDrawable(new BitmapDrawable(background));
		} else {
			Drawable defaultDrawable = WallpaperManager.getInstance(getContext()).getDrawable();
			wallpaperView.setBackgroundDrawable(defaultDrawable);
		}

	}

	public final void resumeView() {
		animLayout.resumeAnimation();
		slidingText.resume();
	}
	
	/**
	 * Call only after inflation, because patternView and slideView are set in onFinishInflate.
	 */
	public void setLockManager(LockManager lockManager) {
		this.lockManager = lockManager;
		patternView.setLockManager(lockManager);
		if (passwordEnabled) {
			((PinPswdView) slideView).setLockManager(lockManager);
		}
	}
}
