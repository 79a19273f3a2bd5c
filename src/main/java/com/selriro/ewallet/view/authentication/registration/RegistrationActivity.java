/*
 * Hosts the multi-step registration flow as pages of a pager filled by
 * RegistrationFragmentsAdapter. Pages call the RegistrationView methods to move forward or back,
 * and each move hands the latest User to the adapter before the page changes, so any page built
 * during that change starts from that user. currentPage follows the pager's position and changes
 * only through nextStep, previousStep and goToPage. A page listener swaps the background once the
 * flow is past the birthday step and refreshes the dot indicator. Two tokens received during the
 * flow are kept here for pages to read through the getters.
 */
package com.selriro.ewallet.view.authentication.registration;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.view.authentication.registration.adapter.RegistrationFragmentsAdapter;
import com.selriro.ewallet.view.base.BaseActivity;
import com.selriro.ewallet.view.custom.view.viewpager.NotScrollableViewPager;

import me.relex.circleindicator.CircleIndicator;

public class RegistrationActivity extends BaseActivity
        implements RegistrationView {

    @BindView(R.id.view_pager_registration)
    NotScrollableViewPager mViewPagerRegistration;
    @BindView(R.id.layout_registration)
    RelativeLayout mRegistrationLayout;
    @BindView(R.id.iv_take_photo)
    ImageView mImageViewCamera;
    @BindView(R.id.iv_cloud)
    ImageView mImageViewCloud;
    @BindView(R.id.iv_close)
    ImageView mImageViewClose;
    @BindView(R.id.circle_indicator)
    CircleIndicator mPagerIndicator;

    /**
     * Created in setupAdapter during onCreate; null before that.
     */
    public RegistrationFragmentsAdapter fragmentsAdapter;
    /**
     * The pages read it to mirror themselves back inside the mirrored pager when false.
     */
    public boolean english;
    /**
     * Page index that nextStep and previousStep move by one and that goToPage overwrites; it is
     * not read back from the pager.
     */
    public int currentPage = 0;

    /**
     * Set by pages through the setters and handed out by the getters below; null until set.
     */
    private String registerNewMobileNumberToken;
    private String otpToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        // The bound view fields are used only after this call.
        super.init(savedInstanceState, R.layout.activity_registration, 0);
        // Read once per creation; the value decides the mirroring below.
        english = MIApplication.getInstance().getSession().isEnglish();
        mImageViewCamera.setVisibility(View.GONE);
        mImageViewCloud.setVisibility(View.GONE);
        // The adapter and indicator are attached before the page listener is added, so the
        // listener's getStepPosition calls always find an adapter.
        setupAdapter();
        // ViewPager only lays pages out left to right: in Arabic the pager is mirrored, so the
        // steps run right to left, and every page mirrors itself back (VerificationBaseFragment).
        if (!english) {
            mViewPagerRegistration.setRotationY(180);
        }
        setupPageListener();
        // The close icon and the back button both end the whole flow instead of stepping back a
        // page.
        mImageViewClose.setOnClickListener(v -> finish());
    }

    private void setupAdapter() {
        fragmentsAdapter = new RegistrationFragmentsAdapter(getSupportFragmentManager());
        mViewPagerRegistration.setAdapter(fragmentsAdapter);
        mPagerIndicator.setViewPager(mViewPagerRegistration);
    }

    private void setupPageListener() {
        mViewPagerRegistration.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                timber.log.Timber.d("onPageSelected: " + position);
                // Pages may have been added at these positions, so the indicator is refreshed
                if (position == 3 || position == 4) {
                    mPagerIndicator.setViewPager(mViewPagerRegistration);
                }
                // Hidden again on every page change, just as in onCreate.
                mImageViewCamera.setVisibility(View.GONE);
                mImageViewCloud.setVisibility(View.GONE);
                // Example: the birthday step is at index 1 and stays there, because inserted steps
                // go at index 2 or later. Pages 0 and 1 get bg_registration, and page 2 onward
                // gets home_bg.
                if (position > fragmentsAdapter.getStepPosition(RegistrationFragmentsAdapter.RegistrationStep.FRAGMENT_BIRTHDAY)) {
                    mRegistrationLayout.setBackground(getResources().getDrawable(R.drawable.home_bg));
                } else {
                    mRegistrationLayout.setBackground(getResources().getDrawable(R.drawable.bg_registration));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity; paging back happens only through previousStep.
        finish();
    }

    @Override
    public void nextStep(User user) {
        timber.log.Timber.d("onUserInfoChanged: " + user.toString());
        // The user reaches the adapter before the page change, so any page the pager creates
        // during the change is built from this user.
        currentPage++;
        fragmentsAdapter.setUser(user);
        // Smooth scroll; ViewPager clamps an index past the last page to the last page.
        mViewPagerRegistration.setCurrentItem(currentPage, true);
    }

    @Override
    public void setRegisterNewMobileNumberToken(String registerNewMobileNumberToken) {
        this.registerNewMobileNumberToken = registerNewMobileNumberToken;
    }

    @Override
    public void previousStep(User user) {
        // Works like nextStep in reverse: the index drops by one, then the adapter gets the user
        // before the animated move back.
        currentPage--;
        fragmentsAdapter.setUser(user);
        mViewPagerRegistration.setCurrentItem(currentPage, true);
    }

    @Override
    public void goToPage(int page) {
        // Jumps without animation and, unlike the step methods, leaves the adapter's user as it
        // is.
        currentPage = page;
        mViewPagerRegistration.setCurrentItem(page);
    }

    @Override
    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    @Override
    public void showAddPhoneFragment() {
        // Inserts the add-phone and questions steps after the phone step; see
        // RegistrationFragmentsAdapter.addNewPhoneFragment.
        fragmentsAdapter.addNewPhoneFragment();
    }

    @Override
    public void showReplacePhoneFragment() {
        // Puts the add-phone step in place of the phone step and adds questions right after it.
        fragmentsAdapter.replacePhoneFragment();
    }

    public String getRegisterNewMobileNumberToken() {
        return registerNewMobileNumberToken;
    }

    public String getOtpToken() {
        return otpToken;
    }
}
