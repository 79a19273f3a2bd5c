/*
 * Lists a user's travel documents inside a bottom sheet and tells the parent dialog when to expand
 * or collapse. The UserProfile comes from the arguments and feeds a TravelDocumentAdapter in a
 * vertical RecyclerView. Tapping a document records its position on the profile, saves a
 * BarcodeProfileData built from that profile in an asynchronous DBFlow transaction, and opens
 * TicketActivity only after the save succeeds. Taps on the header and on the down arrow go to the
 * SheetStateListener set by the parent; they also toggle the arrow's visibility and the text of
 * the barcode bar.
 */
package com.selriro.ewallet.view.home.travelProcess;

import ae.uaewallet.android.R;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.selriro.ewallet.model.data.BarcodeProfileData;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.database.EmptyModel;
import com.selriro.ewallet.view.adapters.TravelDocumentAdapter;
import com.selriro.ewallet.view.ticket.TicketActivity;

/**
 * Expects a parent that calls setSheetListener; until that happens the sheet header and arrow do
 * nothing.
 */
public class TravelProcessEndDialogFragment extends Fragment
{
    @BindView(R.id.rv_travel_process_end)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_down)
    ImageView ivDown;

    @BindView(R.id.rl_bottom_sheet_header)
    RelativeLayout mHeaderLayout;

    @BindView(R.id.tv_bar_code_bar)
    TextView mTvBarcodeBar;


    private TravelDocumentAdapter adapter;
    /**
     * Read from the arguments in onViewCreated and changed in place by each item click.
     */
    private UserProfile profile;

    /**
     * Null until setSheetListener is called; both click handlers check it.
     */
    private SheetStateListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_travel_process_end, container, false);
    }

    /**
     * Interface implemented by the parent dialog to expand or collapse the sheet.
     */
    public interface SheetStateListener
    {
        void expandSheet();

        void collapseSheet();
    }


    public static TravelProcessEndDialogFragment newInstance(UserProfile profile)
    {
        Bundle args = new Bundle();
        args.putParcelable(UserProfile.class.getSimpleName(), profile);

        TravelProcessEndDialogFragment fragment = new TravelProcessEndDialogFragment();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        if (getArguments() != null)
        {
            // Uses the same simple-class-name key that newInstance writes; a missing entry leaves
            // profile null.
            profile = (UserProfile) getArguments().get(UserProfile.class.getSimpleName());
        }

        // Tints the arrow icon with the white color resource.
        ivDown.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorWhite));

        setupRecyclerView();
        // The arrow starts hidden, which fits a sheet that begins collapsed.
        setDownVisible(false);
    }

    /**
     * Set up Rv with adapter, set layout manager
     */
    private void setupRecyclerView()
    {
        adapter = new TravelDocumentAdapter(getActivity(), profile, position ->
        {
            // The position is written into the shared profile before the BarcodeProfileData copy
            // is built, so the saved record carries the tapped item's position.
            profile.position = position;

            Intent ticketIntent = new Intent(getActivity(), TicketActivity.class);

            // The activity is started only from the transaction's success callback, so a failed
            // save never opens the ticket screen; its result comes back with request code 20.
            saveBarcodeProfile(new BarcodeProfileData(profile), transaction -> startActivityForResult(ticketIntent, 20));
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Save barcode data to db
     */
    private void saveBarcodeProfile(BarcodeProfileData barcodeProfileData, Transaction.Success success)
    {
        // The database is looked up through the EmptyModel class, and execute() runs the save
        // outside the calling thread.
        FlowManager.getDatabase(EmptyModel.class)
                .beginTransactionAsync(new ITransaction()
                {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper)
                    {
                        barcodeProfileData.save();
                    }
                })
                .success(success)
                .build()
                .execute();
    }

    public void setSheetListener(SheetStateListener listener)
    {
        this.listener = listener;
    }


    @OnClick(R.id.iv_down)
    public void onClickDown()
    {
        // Without a listener, tapping the arrow changes neither the arrow nor the barcode text.
        if (listener != null)
        {

            listener.collapseSheet();

            setDownVisible(false);
            mTvBarcodeBar.setText(getString(R.string.barcode_bar_closed_info));
        }
    }

    @OnClick(R.id.rl_bottom_sheet_header)
    public void onClickRevealSheet(View view)
    {
        if (listener != null)
        {
            // Expands the sheet, shows the arrow used to collapse it again, and switches the
            // barcode bar text to its open message.
            listener.expandSheet();
            setDownVisible(true);
            mTvBarcodeBar.setText(getString(R.string.barcode_bar_open_info));
        }
    }

    public void setDownVisible(boolean visibility)
    {
        // INVISIBLE, rather than GONE, keeps the arrow's space in the header so the layout does
        // not shift when it is toggled.
        ivDown.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

}
