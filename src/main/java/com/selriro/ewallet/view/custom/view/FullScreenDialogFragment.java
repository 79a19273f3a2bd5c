/*
 * Makes a dialog fragment cover the whole screen. It asks the base class for full width, full
 * height and resize-on-keyboard input, then, once the view exists, waits for the first layout pass
 * and stretches the dialog window to match parent in both directions.
 */
package com.selriro.ewallet.view.custom.view;

import app.base.ui.dialog.BaseDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class FullScreenDialogFragment extends BaseDialogFragment {

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    /**
     * Stretches the dialog window to match parent once the view has been laid out.
     */
    private void expandDialogOnLayout() {
        // getView() is non-null here because this is only called from onViewCreated.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Removing the listener makes the stretch run once; left attached, it would reset
                // the window size on every later layout pass.
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expandDialogOnLayout();
    }
}
