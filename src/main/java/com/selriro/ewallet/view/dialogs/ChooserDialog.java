package com.selriro.ewallet.view.dialogs;

import ae.uaewallet.android.R;

import android.content.Context;
import android.graphics.Color;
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
     * The host activity, taken in onAttach. The gallery and camera handlers call it without a
     * null check, so the host must implement ChooserListener.
     */
    ChooserListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ChooserListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background shows only the inflated layout, not the default dialog
        // background.
        if (getDialog() != null) {
            getDialog().getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_choose_photo_source, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        // Stretch the dialog window over the whole screen
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R.id.btn_gallery)
    public void onClickGallery() {
        listener.onGalleryChosen();
        dismiss();
    }

    @OnClick(R.id.btn_camera)
    public void onClickCamera() {
        listener.onCameraChosen();
        dismiss();
    }

    @OnClick(R.id.ll_dialog_take_photo)
    public void onClickFrame() {
        dismiss();
    }
}
