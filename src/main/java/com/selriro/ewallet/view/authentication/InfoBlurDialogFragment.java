/*
 * Full-screen dialog with a transparent window background that shows the inflated info layout and
 * closes from its close icon. Once the view has been laid out, the dialog window is resized to
 * full width and to the view's measured height. The one-shot layout listener then removes itself.
 */
package com.selriro.ewallet.view.authentication;

import ae.uaewallet.android.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selriro.ewallet.view.custom.view.FullScreenDialogFragment;

public class InfoBlurDialogFragment extends FullScreenDialogFragment {

    /**
     * Must run after onCreateView, since getView() is null before then; the listener is needed
     * because the height is only known after layout.
     */
    private void expandDialogOnLayout() {
        getView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Dialog dialog = InfoBlurDialogFragment.this.getDialog();
                        if (dialog != null) {
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, InfoBlurDialogFragment.this.getView().getHeight());
                        }
                        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void close() {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        // Binding here, before the root is returned, wires the close icon to close().
        View rootView = inflater.inflate(R.layout.fragment_aboutuae, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expandDialogOnLayout();
    }

}
