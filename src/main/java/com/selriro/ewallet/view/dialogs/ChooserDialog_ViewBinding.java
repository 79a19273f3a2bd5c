/*
 * Wires the three clickable views of a ChooserDialog layout to its gallery, camera and frame
 * handlers, and undoes that wiring on unbind. The constructor looks up each view by id, keeps it
 * in a field and attaches a debouncing click listener. unbind clears those listeners and fields
 * and may run only once.
 */
package com.selriro.ewallet.view.dialogs;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooserDialog_ViewBinding<T extends ChooserDialog> implements Unbinder {

    protected T target;

    private View galleryButton;

    private View cameraButton;

    private View takePhotoFrame;

    public ChooserDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The description string names
        // the handler, for that error message.
        view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onClickGallery'");
        galleryButton = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGallery();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClickCamera'");
        cameraButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dialog_take_photo, "method 'onClickFrame'");
        takePhotoFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFrame();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks a finished unbind, so a second call throws instead of dereferencing
        // the already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        galleryButton.setOnClickListener(null);
        galleryButton = null;
        cameraButton.setOnClickListener(null);
        cameraButton = null;
        takePhotoFrame.setOnClickListener(null);
        takePhotoFrame = null;

        this.target = null;
    }
}
