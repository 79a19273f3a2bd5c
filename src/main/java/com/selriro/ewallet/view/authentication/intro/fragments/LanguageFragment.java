/*
 * First intro step: a coverflow carousel of info cards above two buttons that report the chosen
 * language code to the host activity. onAttach requires the activity to implement
 * LanguageListener. onViewCreated binds the views, rebuilds the card list from an English and an
 * Arabic string array, and builds the pager around it. The cards are handed to InfoPagerAdapter
 * with the activity's fragment manager, and a circle indicator follows the pager.
 */
package com.selriro.ewallet.view.authentication.intro.fragments;

import ae.uaewallet.android.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selriro.ewallet.model.data.Info;
import com.selriro.ewallet.view.adapters.InfoPagerAdapter;
import com.selriro.ewallet.view.custom.view.fontsview.CustomFontButton;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;
import me.relex.circleindicator.CircleIndicator;

public class LanguageFragment extends Fragment {


    @BindView(R.id.pager_container)
    PagerContainer mPagerContainer;

    @BindView(R.id.vp_card_pager)
    ViewPager mViewPagerInfo;

    @BindView(R.id.circle_indicator)
    CircleIndicator mCircleIndicator;

    public static LanguageFragment newInstance() {
        LanguageFragment fragment = new LanguageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private LanguageListener listener;
    private List<Info> infoList = new ArrayList<>();
    private List<Info> cachedInfoList = new ArrayList<>();

    @BindView(R.id.button_lang_english)
    CustomFontButton mBtnEnglish;

    @BindView(R.id.button_lang_arabic)
    CustomFontButton mBtnArabic;


    public LanguageFragment() {
        // Required empty public constructor
    }


    private void setupViewPager() {
        // The pager that PagerContainer reports replaces the one bound by id. From here on, the
        // adapter, indicator and coverflow all work on that pager.
        mViewPagerInfo = mPagerContainer.getViewPager();
        InfoPagerAdapter infoPagerAdapter = new InfoPagerAdapter(infoList, getActivity().getSupportFragmentManager());
        mViewPagerInfo.setAdapter(infoPagerAdapter);
        // With clipping turned off, neighbouring pages can draw outside the pager's bounds, so the
        // side cards show in the carousel.
        mViewPagerInfo.setClipChildren(false);
        // A limit equal to the card count keeps every page created. For example, with 4 cards, 4
        // pages on either side is more than any position needs.
        mViewPagerInfo.setOffscreenPageLimit(infoList.size());
        // The indicator is attached after the adapter is set, so it can take the page count from
        // the pager.
        mCircleIndicator.setViewPager(mViewPagerInfo);

        new me.crosswall.lib.coverflow.CoverFlow.Builder()
                .with(mViewPagerInfo).
                pagerMargin(getResources().getDimensionPixelSize(R.dimen.carousel_page_margin)).
                scale(0.0f).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @OnClick(R.id.button_lang_arabic)
    public void onClickArabic() {
        // The listener receives the code "ar". It is set in onAttach, which runs before the view
        // and its buttons exist.
        listener.onLanguageSelected("ar");
    }

    @OnClick(R.id.button_lang_english)
    public void onClickEnglish() {
        listener.onLanguageSelected("en");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws as soon as the fragment attaches to a host that cannot receive the language
        // choice, not at the first click.
        if (context instanceof LanguageListener) {
            listener = ((LanguageListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LanguageListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Both arrays are indexed up to the English array's length. The Arabic array therefore
        // needs at least as many items, or the loop throws ArrayIndexOutOfBoundsException; for
        // example, 4 English and 3 Arabic items fail at index 3.
        String[] infoListEn = getResources().getStringArray(R.array.info_items);
        String[] infoListAr = getResources().getStringArray(R.array.info_items_ar);
        // The list outlives the view, so a view made again starts it afresh.
        infoList.clear();
        for (int i = 0; i <infoListEn.length; i++) {
            Info info = new Info();
            info.setBodyAr(infoListAr[i]);
            info.setBodyEn(infoListEn[i]);
            infoList.add(info);
        }
        setupViewPager();
    }

    /**
     * Implemented by the host activity; it receives "en" or "ar".
     */
    public interface LanguageListener {
        void onLanguageSelected(String language);
    }
}
