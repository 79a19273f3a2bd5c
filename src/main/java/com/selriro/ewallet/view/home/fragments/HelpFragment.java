/*
 * Shows a full-screen dialog that displays the installed app version and closes from a close icon.
 * onCreateView inflates the layout and binds views, onViewCreated then fills the version text, and
 * onDestroyView releases the bindings kept in unbinder.
 */
package com.selriro.ewallet.view.home.fragments;

import ae.uaewallet.android.R;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.view.custom.view.FullScreenDialogFragment;

/**
 * Displays the application version.
 */
public class HelpFragment extends FullScreenDialogFragment {

    /**
     * Kept from bind() in onCreateView so that onDestroyView can release the same bindings.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_version) TextView mVersionText;

    @OnClick(R.id.iv_close) public void close() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();

        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // transparent window background only applies in the dialog case.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.fragment_help, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Flag 0 asks for no extra package details, since only versionName is read and
            // formatted into R.string.version. If the lookup fails, the text keeps its layout
            // value.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);

            mVersionText.setText(getActivity().getString(R.string.version, pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
