/*
 * Binds BirthdayFragment's four views by id into its fields. It wires no click handlers, so unbind
 * only has to null those fields. findRequiredViewAsType throws if a view is missing or has another
 * type.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.datepicker.DatePickerPopWin;

public class BirthdayFragment_ViewBinding<T extends BirthdayFragment> implements Unbinder {
	protected T target;

	public BirthdayFragment_ViewBinding(final T target, View source) {
		this.target = target;

		target.mBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mBirthdayTextView'", TextView.class);
		target.mPickerPopWin = Utils.findRequiredViewAsType(source, R.id.popup, "field 'mPickerPopWin'", DatePickerPopWin.class);
		target.mBirthdayCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_birthday_card_container, "field 'mBirthdayCardLayout'", RelativeLayout.class);
		target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progress_processing, "field 'mLoadingProgress'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// After the first unbind target is null, so a second call throws IllegalStateException
		// instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mBirthdayTextView = null;
		target.mPickerPopWin = null;
		target.mBirthdayCardLayout = null;
		target.mLoadingProgress = null;

		this.target = null;
	}
}
