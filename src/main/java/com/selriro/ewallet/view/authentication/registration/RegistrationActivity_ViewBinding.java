/*
 * Binds the six view fields of a RegistrationActivity to views found by id under a source view,
 * and clears them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws an exception naming the field if the id is absent or the view has another type. unbind
 * may run once; a second call throws, because target is cleared at its end.
 */
package com.selriro.ewallet.view.authentication.registration;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.viewpager.NotScrollableViewPager;

import me.relex.circleindicator.CircleIndicator;

public class RegistrationActivity_ViewBinding<T extends RegistrationActivity> implements Unbinder {
  protected T target;

  public RegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPagerRegistration = Utils.findRequiredViewAsType(source, R.id.view_pager_registration, "field 'mViewPagerRegistration'", NotScrollableViewPager.class);
    target.mRegistrationLayout = Utils.findRequiredViewAsType(source, R.id.layout_registration, "field 'mRegistrationLayout'", RelativeLayout.class);
    target.mImageViewCamera = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mImageViewCamera'", ImageView.class);
    target.mImageViewCloud = Utils.findRequiredViewAsType(source, R.id.iv_cloud, "field 'mImageViewCloud'", ImageView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImageViewClose'", ImageView.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mPagerIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.mViewPagerRegistration = null;
    target.mRegistrationLayout = null;
    target.mImageViewCamera = null;
    target.mImageViewCloud = null;
    target.mImageViewClose = null;
    target.mPagerIndicator = null;

    this.target = null;
  }
}
