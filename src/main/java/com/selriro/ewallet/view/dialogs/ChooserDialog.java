package com.selriro.ewallet.view.dialogs;

import ae.uaewallet.android.R;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Full-screen dialog offering gallery or camera as a photo source. The user's choice is reported
 * to listener.
 */
public class ChooserDialog extends DialogFragment {

    public interface ChooserListener {

        void onGalleryChosen();

        void onCameraChosen();
    }

    /**
     * Must be set before the dialog is shown. The gallery and camera handlers call it without a
     * null check.
     */
    ChooserListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the inflated layout shows and not the default
        // dialog background.
        if (c() != null) {
            c().getWindow()
                    .setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_choose_photo_source, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void f() {
        super.f();

        if (c() == null || c().getWindow() == null) {
            return;
        }

        // Stretch the dialog window over the whole screen
        c().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick
    public void onClickGallery() {
        listener.onGalleryChosen();
        b();
    }

    @OnClick
    public void onClickCamera() {
        listener.onCameraChosen();
        b();
    }

    @OnClick
    public void onClickFrame() {
        b();
    }
}
