/*
 * Connects TicketActivity's annotated fields and click handlers to the views inside a given source
 * view. Each field is looked up by id and checked against its type, and the rotate and close
 * controls get debouncing click listeners that call onClickRotate and close. unbind reverses this
 * by nulling every bound field and detaching both listeners.
 */
package com.selriro.ewallet.view.ticket;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.fontsview.CustomFontTextView;

public class TicketActivity_ViewBinding<T extends TicketActivity> implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  private View rotateView;
    private View closeView;
  public TicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

      // findRequiredViewAsType throws an exception naming the field when the id is missing from
      // the layout or has another type, so a layout change fails at bind time.
      target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom_data, "field 'mLayoutBottom'", RelativeLayout.class);
      target.mLayoutEgateIvGroup = Utils.findRequiredViewAsType(source, R.id.layout_iv_group_egate, "field 'mLayoutEgateIvGroup'", RelativeLayout.class);
      target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_views_container_top, "field 'mLayoutTop'", LinearLayout.class);
      target.mLayoutActions = Utils.findRequiredViewAsType(source, R.id.rl_ticket_actions, "field 'mLayoutActions'", RelativeLayout.class);
      target.mTvTicket1 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_1, "field 'mTvTicket1'", CustomFontTextView.class);
      target.mTvTicket2 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_2, "field 'mTvTicket2'", CustomFontTextView.class);
      target.mTvTicket4 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_4, "field 'mTvTicket4'", CustomFontTextView.class);
      target.mTvBarcodeType = Utils.findRequiredViewAsType(source, R.id.tv_barcode_type, "field 'mTvBarcodeType'", CustomFontTextView.class);
      target.mRotateScreenBtn = Utils.findRequiredViewAsType(source, R.id.iv_ticket_action_rotate, "field 'mRotateScreenBtn'", ImageView.class);
      target.mIvBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mIvBarcode'", ImageView.class);

    View temp;
    // The clickable rotate view is found by its own id, separate from the rotate image bound to
    // mRotateScreenBtn.
    temp = Utils.findRequiredView(source, R.id.ticket_action_rotate, "method 'onClickRotate'");
    rotateView = temp;
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers the handler
    // once.
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
         target.onClickRotate();
      }
    });

    temp = Utils.findRequiredView(source, R.id.ll_close_ticket, "method 'close'");
      closeView = temp;
      temp.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.close();
          }
      });
      }

  @Override
  public void unbind() {
    // A second call to unbind throws, because the first call nulls target.
    T t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLayoutBottom = null;
    target.mLayoutEgateIvGroup = null;
    target.mLayoutTop = null;
    target.mLayoutActions = null;
      target.mTvTicket1 = null;
      target.mTvTicket2 = null;
      target.mTvTicket4 = null;
      target.mTvBarcodeType = null;
      target.mRotateScreenBtn = null;
      target.mIvBarcode = null;

      // Both listeners are detached and the view references dropped, so the binding no longer
      // holds the views or the activity.
      rotateView.setOnClickListener(null);
      rotateView = null;
      closeView.setOnClickListener(null);
      closeView = null;

    target = null;
  }
}
