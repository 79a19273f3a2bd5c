/*
 * Terms step of the intro: the user must tick the agreement box before confirming. When the box is
 * ticked, confirm records in the session that the intro has been shown, opens HomeActivity and
 * finishes the host activity. When it is not ticked, confirm shows a short toast and the screen
 * stays.
 */
package com.selriro.ewallet.view.authentication.intro.fragments;

import ae.uaewallet.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.view.home.HomeActivity;

public class TermsFragment extends Fragment {

    @BindView(R.id.btn_reset)
    Button mBtnReset;

    @BindView(R.id.ch_box_terms)
    CheckBox mChBoxTerms;

    public TermsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_terms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @OnClick(R.id.btn_confirm)
    public void onClickConfirm() {
        // The checkbox state is the only thing checked before leaving the intro.
        if(mChBoxTerms.isChecked())
        {
            // The flag is written before HomeActivity starts and the host finishes.
            MIApplication.getInstance().getSession().markIntroShown();
            startActivity(new Intent(getContext(), HomeActivity.class));
            // Finishing the host activity removes the whole intro flow, not just this fragment.
            getActivity().finish();
        }else{
            Toast.makeText(getContext(), R.string.error_agreements, Toast.LENGTH_SHORT).show();
        }

    }

}
