/*
 * Binds the date picker's confirm button, three wheels and three labels from a source view into
 * the picker's fields. Each lookup fails if its id is missing or has the wrong type. Confirm
 * clicks are routed through a debouncing listener to onClickConfirm. unbind nulls those fields,
 * detaches the click listener and can run only once.
 */
package com.selriro.ewallet.view.custom.view.datepicker;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class DatePickerPopWin_ViewBinding<T extends DatePickerPopWin> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the target.
   */
  private View confirmButton;

  public DatePickerPopWin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onClickConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    confirmButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reports the date
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
    target.yearWheelView = Utils.findRequiredViewAsType(source, R.id.main_wheel_right, "field 'yearWheelView'", WheelPicker.class);
    target.monthWheelView = Utils.findRequiredViewAsType(source, R.id.main_wheel_center, "field 'monthWheelView'", WheelPicker.class);
    target.dayWheelView = Utils.findRequiredViewAsType(source, R.id.main_wheel_left, "field 'dayWheelView'", WheelPicker.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConfirmBtn = null;
    target.yearWheelView = null;
    target.monthWheelView = null;
    target.dayWheelView = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvYear = null;

    // Removing the listener breaks the button's reference back to the picker after unbinding.
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    this.target = null;
  }
}
