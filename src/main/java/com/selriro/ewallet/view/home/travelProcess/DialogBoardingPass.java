/*
 * Shows a boarding pass in a full-screen dialog whose layout holds a sliding-up panel. It reads a
 * UserProfile from its arguments and places a TravelProcessEndDialogFragment into the panel's
 * container. That child fragment is given this dialog as its SheetStateListener and calls
 * expandSheet or collapseSheet when its header or down arrow is tapped. Panel dragging is switched
 * off, so those calls are the only way the panel changes state. After the first layout pass the
 * dialog window is stretched to fill the screen, and the close icon dismisses the dialog.
 */
package com.selriro.ewallet.view.home.travelProcess;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.custom.view.FullScreenDialogFragment;

/**
 * Class used to display a boarding pass in a dialog.
 */
public class DialogBoardingPass extends FullScreenDialogFragment implements TravelProcessEndDialogFragment.SheetStateListener
{

    public DialogBoardingPass()
    {
    }

    /**
     * Bound in onViewCreated, so it is null until then and again after unbinding; every method
     * that touches it runs only after binding.
     */
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingUpPanel;

    @OnClick(R.id.iv_close)
    public void onClickClose()
    {
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // The transparent background removes the default dialog frame. The title feature is
            // requested here, before the view is returned and set as content, because Android
            // rejects window feature requests made after content has been added.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_boarding_pass, container, false);
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Binding has to come first, because showEndFragment uses mSlidingUpPanel straight away.
        ButterKnife.bind(this, view);

        UserProfile profile = new UserProfile();
        Bundle args = getArguments();

        // With no arguments the empty UserProfile is kept. If arguments exist but hold no entry
        // under the class's simple name, getParcelable returns null and that null is passed to the
        // child fragment.
        profile = args != null ? (UserProfile) args.getParcelable(UserProfile.class.getSimpleName()) : profile;

        showEndFragment(profile);

        // getView() is only available once onCreateView has returned, which is why the listener is
        // registered here.
        setupLayoutListener();
    }


    @Override
    public void expandSheet()
    {
        // Invoked by the child fragment when its sheet header is tapped.
        mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }


    @Override
    public void collapseSheet()
    {
        mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Add sliding panel fragment displaying travel process
     */
    private void showEndFragment(UserProfile profile)
    {
        TravelProcessEndDialogFragment fragment = TravelProcessEndDialogFragment.newInstance(profile);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, TravelProcessEndDialogFragment.class.getSimpleName())
                .commit();

        // commit() only schedules the transaction, so the child has not built its views yet when
        // the listener is attached; its click handlers ignore taps while the listener is null.
        fragment.setSheetListener(this);

        /* prevent bottom sheet from dragging */
        mSlidingUpPanel.setTouchEnabled(false);
    }

    /**
     * Listener to listen to dialog layout changes to make the dialog fullscreen
     */
    private void setupLayoutListener()
    {
        // The window size is set inside the first global layout callback, when the dialog and its
        // view have both been laid out, and not during creation.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Dialog dialog = getDialog();
                if (dialog != null)
                {
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }

                // remove the listener after the first layout pass
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
