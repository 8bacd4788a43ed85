package com.lanvatia.lib;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.free.lock.screen.fingerprint.prank.R;

/**
 * The PIN page: the stored key_password unlocks; a wrong PIN of its length is cleared.
 */
public class PinPswdView extends LinearLayout implements TextWatcher {

	private LockManager lockManager;

	public PinPswdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	} //end constructor

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		((EditText) findViewById(R.id.pin)).addTextChangedListener(this);
	} //end method

	public void setLockManager(LockManager lockManager) {
		this.lockManager = lockManager;
	} //end method

	@Override
	public void afterTextChanged(Editable pin) {
		String password = AdUtils.getSetting(getContext(), "key_password", "");
		if (pin.toString().equals(password)) {
			if (lockManager != null)
				lockManager.unlock();
		} else if (pin.length() >= password.length()) {
			pin.clear();
		}
	} //end method

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	} //end method

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	} //end method

} //end class
