/*
 * Builds an image-pick intent for a personal-info view. The caller starts the intent and handles
 * the chosen image itself.
 */
package com.selriro.ewallet.home;

import android.content.Intent;

import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.presenter.BasePresenter;
import com.selriro.ewallet.presenter.profile.PersonalInfoView;
import com.selriro.ewallet.view.base.MessageView;

import org.greenrobot.eventbus.EventBus;

public class PhotoPickerPresenterImpl extends BasePresenter implements PhotoPickerPresenter {


    private PersonalInfoView view;
    private WalletApi apiService;


    public PhotoPickerPresenterImpl() {
        apiService = new WalletApiImpl();
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attach(MessageView baseView) {
        // The attached view must implement PersonalInfoView, or the cast throws.
        view = (PersonalInfoView) baseView;
    }

    @Override
    public Intent createPickImageIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        return photoPickerIntent;
    }

}
