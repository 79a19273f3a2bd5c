/*
 * Runs the travel process as a full-screen dialog with two stages. The first stage is a start
 * layout with landing and depart buttons; tapping either one hides it and shows the sliding panel.
 * The panel holds a TravelProcessEndDialogFragment, built from the UserProfile argument, which
 * calls back through SheetStateListener to expand or collapse the sheet. Expanding and collapsing
 * also change whether the barcode row's children are important for accessibility. The panel is
 * hidden after the first layout pass, and onStart resizes the window to match the screen each time
 * the dialog starts.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.custom.view.FullScreenDialogFragment;

/**
 * Class used to display travel process in two parts:
 * 1) a start layout with depart and landing buttons
 * 2) a sliding panel containing a fragment with all travel documents
 */
public class DialogTravelProcess2in1 extends FullScreenDialogFragment implements TravelProcessEndDialogFragment.SheetStateListener
{

    public DialogTravelProcess2in1()
    {
    }

    /**
     * The start stage; it is set to GONE once the user picks landing or depart and is never made
     * visible again in this class.
     */
    @BindView(R.id.v_1)
    RelativeLayout layoutTravelStart;

    @BindView(R.id.v_2)
    SlidingUpPanelLayout mSlidingUpPanel;

    @BindView(R.id.fragment_container)
    FrameLayout mFrameLayout;

    /**
     * Only the direct children of this row are changed by setAccessibilityImportant.
     */
    @BindView(R.id.rl_barcode)
    RelativeLayout mRelativeLayoutBarcode;


    /**
     * Landing and depart run the same two steps, so at present both choices lead to the same
     * sliding panel.
     */
    @OnClick(R.id.layout_landing)
    public void onClickLanding()
    {
        hideTravelStart();
        showSlidingPanel();
    }

    @OnClick(R.id.layout_depart)
    public void onClickDepart()
    {
        hideTravelStart();
        showSlidingPanel();
    }

    /**
     * One handler serves both close icons, one on each stage.
     */
    @OnClick({R.id.iv_close, R.id.iv_close_2})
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
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_travel_process_2_in_1, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        ButterKnife.bind(this, view);

        UserProfile profile = new UserProfile();
        Bundle args = getArguments();

        // If the arguments hold no profile under the key written by newInstance, this yields null,
        // which is then handed to the child fragment.
        profile = args != null ? (UserProfile) args.getParcelable(UserProfile.class.getSimpleName()) : profile;

        showEndFragment(profile);

        setupLayoutListener();
    }


    @Override
    public void expandSheet()
    {
        // Passing true marks every barcode child IMPORTANT_FOR_ACCESSIBILITY_NO while the sheet is
        // expanded.
        setAccessibilityImportant(true);
        mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Collapses dialog to display only barcode bar.
     * <p>
     * CALLED FROM CHILD FRAGMENT
     */
    @Override
    public void collapseSheet()
    {
        // Passing false marks the barcode children IMPORTANT_FOR_ACCESSIBILITY_YES again while the
        // sheet is collapsed.
        setAccessibilityImportant(false);
        mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Set barcode contents as inaccessible (or accessible) to TalkBack
     *
     * @param isHidden true if barcode is hidden from TalkBack, false otherwise
     */
    private void setAccessibilityImportant(boolean isHidden)
    {
        // Only direct children are updated; deeper descendants keep their own settings.
        for (int i = 0; i < mRelativeLayoutBarcode.getChildCount(); i++)
        {
            mRelativeLayoutBarcode.getChildAt(i).setImportantForAccessibility(isHidden ? View.IMPORTANT_FOR_ACCESSIBILITY_NO :
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private void hideTravelStart()
    {
        layoutTravelStart.setVisibility(View.GONE);
    }

    private void hideSlidingPanel()
    {
        // Called only from the first-layout listener, so the panel stays hidden until
        // onClickLanding or onClickDepart shows it.
        mSlidingUpPanel.setVisibility(View.GONE);
    }

    private void showSlidingPanel()
    {
        mSlidingUpPanel.setVisibility(View.VISIBLE);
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

        // Attached after commit; the child's clicks have no effect until this listener is set.
        fragment.setSheetListener(this);

        /* prevent bottom sheet from dragging */
        mSlidingUpPanel.setTouchEnabled(false);
    }

    /**
     * Listener to hide the sliding panel once the dialog has been laid out
     */
    private void setupLayoutListener()
    {
        // Hiding waits for the first global layout, so the panel and its container are laid out
        // once before the panel becomes GONE.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                hideSlidingPanel();
                // remove the listener after the first layout pass
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static DialogTravelProcess2in1 newInstance(UserProfile profile)
    {
        Bundle args = new Bundle();
        // The key is the simple class name, the same one onViewCreated uses to read the profile
        // back.
        args.putParcelable(UserProfile.class.getSimpleName(), profile);

        DialogTravelProcess2in1 fragment = new DialogTravelProcess2in1();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * onStart runs after the dialog is shown and again on every restart, so MATCH_PARENT is
     * applied again each time; the window is null-checked here, which onCreateView does not do.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
        {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
