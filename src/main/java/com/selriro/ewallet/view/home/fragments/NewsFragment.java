/*
 * Shows one News item as a pager page: the message, both author names, an optional rounded image,
 * an optional link and, when a tweet URL exists, a tap target on the whole page. newInstance puts
 * the item in the arguments as a Parcelable. onViewCreated reads it back into news, which the
 * click handlers then use.
 */
package com.selriro.ewallet.view.home.fragments;

import ae.uaewallet.android.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.selriro.ewallet.model.data.News;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsFragment extends Fragment {

    @BindView(R.id.tv_news_message) TextView mTvMessage;
    @BindView(R.id.tv_author_ar) TextView mTvAuthorAr;
    @BindView(R.id.tv_author) TextView mTvAuthor;
    @BindView(R.id.tv_url) TextView mTvUrl;
    @BindView(R.id.iv_author_avatar) ImageView mIvAuthor;
    @BindView(R.id.rlRoot) RelativeLayout mRoot;

    private News news;
    private String tag = NewsFragment.class.getSimpleName();

    /**
     * The News travels in the arguments Bundle, so it is kept when the fragment is re-created.
     */
    public static Fragment newInstance(News news) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_NEWS", news);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onUrlClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getActualUrl())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null item leaves every view as the layout has it.
        news = getArguments().getParcelable("EXTRA_NEWS");

        if (news != null) {
            timber.log.Timber.d("onViewCreated: " + news.toString());
            mTvMessage.setText(news.getMessage());
            mTvAuthor.setText(news.getAuthor());
            mTvAuthorAr.setText(news.getAuthorAr());

            if (news.getImageUrl() != null) {
                // The image is center-cropped first, then its corners are rounded with radius 16
                // and margin 0.
                Glide.with(view.getContext()).load(news.getImageUrl())
                        .bitmapTransform(new Transformation[]{new CenterCrop(getContext()), new RoundedCornersTransformation(getContext(), 16, 0)})
                        .into(mIvAuthor);
            }

            // The link shows only when both the text to show and the URL to open are non-empty;
            // otherwise it is GONE and takes no space.
            if (!TextUtils.isEmpty(news.getDisplayUrl()) && !TextUtils.isEmpty(news.getActualUrl())) {

                mTvUrl.setText(news.getDisplayUrl());

                mTvUrl.setOnClickListener(v -> onUrlClick(v));

                mTvUrl.setVisibility(View.VISIBLE);
            } else {
                mTvUrl.setVisibility(View.GONE);
            }

            // Tapping anywhere on the root opens the tweet. Without a tweet URL, the root gets no
            // click listener.
            if (!TextUtils.isEmpty(news.getTweetUrl())) {
                mRoot.setOnClickListener(this::onTweetClick);
            }
        }
    }

    /**
     * news is set before this listener is attached, so it is non-null here.
     */
    public void onTweetClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getTweetUrl())));
    }
}
