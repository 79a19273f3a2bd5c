/*
 * Contract for building the system intent used to pick an image.
 */
package com.selriro.ewallet.home;

import android.content.Intent;

import com.selriro.ewallet.presenter.Presenter;

public interface PhotoPickerPresenter extends Presenter {

    Intent createPickImageIntent();

}
