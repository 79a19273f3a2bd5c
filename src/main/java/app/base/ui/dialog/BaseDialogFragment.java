/*
 * Sizes and configures a framework dialog's window every time the fragment starts: the two boolean
 * hooks pick MATCH_PARENT or WRAP_CONTENT for each axis, and the third hook supplies the soft
 * input mode.
 */
package app.base.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Framework dialog fragment whose subclasses choose, through the hooks below, whether the dialog
 * window fills the screen in each direction and how it reacts to the soft keyboard.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract boolean isFullWidth();

    protected abstract boolean isFullHeight();

    /**
     * A WindowManager.LayoutParams SOFT_INPUT_* value.
     */
    protected abstract int getSoftInputMode();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is added as a plain fragment rather than shown as
        // a dialog; there is no window to size then.
        if (dialog != null) {
            Window window = dialog.getWindow();
            // This runs on every start, so hooks that return new values take effect the next time
            // the dialog comes back; for example, isFullWidth true and isFullHeight false give a
            // window of MATCH_PARENT by WRAP_CONTENT.
            window.setLayout(isFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(getSoftInputMode());
        }
    }
}
