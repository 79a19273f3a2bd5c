/*
 * Shows one intro card's English and Arabic text. newInstance stores the Info as a parcelable
 * argument, and onViewCreated reads it back after onCreateView has bound the two text views.
 */
package com.selriro.ewallet.view.authentication.intro.fragments;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selriro.ewallet.model.data.Info;

public class InfoFragment extends Fragment {

    /**
     * The Info travels in the arguments Bundle, so when the framework recreates the fragment it
     * still has its card data.
     */
    public static InfoFragment newInstance(Info info) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_INFO,info);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_en_info)
    TextView mEnInfoTextView;

    @BindView(R.id.tv_ar_info)
    TextView mArInfoTextView;

    public static final String EXTRA_INFO = "EXTRA_INFO";

    @BindView(R.id.info_root)
    LinearLayout mRoot;


    public InfoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding happens here, so the text views already exist when onViewCreated fills them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Info info = getArguments().getParcelable(EXTRA_INFO);
        // If no Info argument is present, both text views keep the text set by the layout.
        if (null!=info)
        {

            mEnInfoTextView.setText(info.getBodyEn());
            mArInfoTextView.setText(info.getBodyAr());
        }

    }
}
