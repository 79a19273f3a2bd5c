package com.selriro.ewallet.view.base;

import ae.uaewallet.android.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.selriro.ewallet.view.authentication.ResponseDialogFragment;

/**
 * Contains common and shared methods between all Fragments for the app.
 */
public class BaseFragment extends Fragment implements MessageView {
    /**
     * Navigation callback supplied by the host activity.
     */
    protected Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback, or attaching throws.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclasses that override onViewCreated must call super, or their @BindView fields are
        // never set.
        ButterKnife.bind(this, view);
    }


    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showNetworkError() {
        ResponseDialogFragment.createWithTitle(getString(R.string.network_problem), true)
                .show(getActivity().getFragmentManager(), null);
    }

    /**
     * BaseActivity implements this by creating the fragment from its class name by reflection.
     */
    public interface Callback {
        /**
         * Navigation handler for child classes.
         *
         * @param fragmentURI    complete path of Fragment
         * @param toAddBackStack true will add Fragment to Fragment Stack
         */
        void showFragment(String fragmentURI, boolean toAddBackStack);

    }
}
