/*
 * Runs the home screen: a toolbar greeting with the user's avatar, a top card that switches
 * between signed-out and signed-in layouts, and a cover-flow pager of news rows read from the
 * local database. onCreate builds the HomePresenter and takes the session settings. onViewCreated
 * attaches the presenter, asks it to load the profile and builds the toolbar, pager and card. The
 * presenter then calls back through the HomeView methods, which store userProfile and redraw the
 * parts that depend on it. Login and registration screens are started with request codes 707 and
 * 708, and on success the profile is reloaded. EventBus and a connectivity receiver are active
 * only between onStart and onStop.
 */
package com.selriro.ewallet.view.home.fragments;

import ae.uaewallet.android.R;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.global.MainThread;
import com.selriro.ewallet.model.data.News;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.home.HomePresenter;
import com.selriro.ewallet.home.HomePresenterImpl;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.util.BitmapUtils;
import com.selriro.ewallet.util.NetworkUtils;
import com.selriro.ewallet.permission.AccessibilityUtils;
import com.selriro.ewallet.view.adapters.NewsPagerAdapter;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.loginization.LoginActivity;
import com.selriro.ewallet.view.authentication.registration.RegistrationActivity;
import com.selriro.ewallet.view.base.BaseFragment;
import com.selriro.ewallet.view.home.BackgroundSetter;
import com.selriro.ewallet.view.home.HomeView;
import com.selriro.ewallet.view.home.travelProcess.DialogTravelProcess2in1;
import com.selriro.ewallet.view.personalInformation.PersonalInformationSponsorsActivity;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;
import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the top card with user details, a shortcut to order a travel dialog and a news viewing pager.
 */
public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.pager_container) PagerContainer mPagerContainer;
    @BindView(R.id.circle_indicator) CircleIndicator mCircleIndicator;
    @BindView(R.id.iv_menu) ImageView mMenuImageView;
    @BindView(R.id.top_card_container) FrameLayout mTopContainer;
    @BindView(R.id.tv_home_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.iv_tool_avatar) ImageView mToolbarAvatar;
    @BindView(R.id.tv_build_number) TextView tvBuildNumber;

    private String tag = HomeFragment.class.getSimpleName();
    /**
     * True for 500 ms after an order-travel tap is accepted, so taps in that window do not open a
     * second travel dialog.
     */
    private boolean orderTravelClickBusy;
    private Unbinder unbinder;
    /**
     * Optional host callbacks. It stays null when the attached context does not implement
     * HomeListener, and every use checks for null.
     */
    private HomeListener homeListener;
    /**
     * Required host. onAttach throws if the context is not a BackgroundSetter, so onViewCreated
     * can call it without a check.
     */
    private BackgroundSetter backgroundListener;

    private HomePresenter presenter;
    private List<News> newsList = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Null until the presenter delivers a profile. While it is null, avatar clicks go to login and
     * the order-travel button opens nothing.
     */
    private UserProfile userProfile;
    /**
     * Restored from saved state, but onSaveInstanceState() always saves true, so after any restore
     * this is true.
     */
    private boolean netConnected;

    /**
     * tickCount and badgeCount feed the two menu badges drawn in onCreateOptionsMenu.
     */
    private int tickCount = 0;
    private int badgeCount = 0;
    private AppSettings sessionManager;

    /**
     * Shows the no-network dialog once per loss of connectivity. The shown flag lives in the
     * session settings: it is set when the dialog appears and is cleared only when a broadcast
     * finds the network back. It is registered in onStart and unregistered in onStop, so it only
     * runs while the fragment is started.
     */
    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!NetworkUtils.isConnected(context) && !sessionManager.isNetworkDialogShown()) {
                    sessionManager.setNetworkDialogShown(true);
                    FragmentManager fm = getActivity().getFragmentManager();

                    ResponseDialogFragment.createWithTitle(getString(R.string.error_no_network), true)
                            .show(fm, null);
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        sessionManager.setNetworkDialogShown(false);
                    }
                }
            }
        }
    };

    private Handler handler = new Handler();

    private Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {
            tickCount++;
            // Each run adds 1 to tickCount and 7 to badgeCount, which wraps once it passes 30: 0,
            // 7, 14, 21, 28, then 35 becomes 0.
            badgeCount = badgeCount + 7;

            if (badgeCount > 30) {
                badgeCount = 0;
            }

            // The menu refresh is skipped while getActivity() returns null, but the runnable still
            // reschedules itself.
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }

            // Reposts itself every 3000 ms. Only removeCallbacks in onPause() ends the loop.
            handler.postDelayed(tickRunnable, 3000);
        }
    };

    /**
     * The default courier image shows as a placeholder while the URI loads, and dontAnimate avoids
     * a cross-fade when the avatar is swapped.
     */
    private void loadAvatar(Uri uri) {
        Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.ic_green_courier)
                .dontAnimate()
                .into(mToolbarAvatar);
    }

    /**
     * Replaces the menu item's icon with an inflated badge layout holding an icon and a count.
     * itemId must exist in the menu, since findItem's result is used without a check. A count of 0
     * or less hides the badge as INVISIBLE, keeping its space; for example, a count of 7 shows
     * "7".
     */
    private void setMenuBadge(Menu menu, int itemId, int count) {
        final MenuItem menuItem = menu.findItem(itemId);

        final View actionView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_item_count_badge, null);
        ImageView iconImageView = (ImageView) actionView.findViewById(R.id.iv_icon);

        // Only the two known items get an icon; any other id keeps the layout's default image.
        switch (itemId) {
            case R.id.menu_important:
                iconImageView.setImageResource(R.drawable.ic_bell);
                break;
            case R.id.menu_history:
                iconImageView.setImageResource(R.drawable.ic_history);
                break;
        }

        final TextView countBadge = (TextView) actionView.findViewById(R.id.tv_badge);

        if (count <= 0) {
            countBadge.setVisibility(View.INVISIBLE);
        } else {
            countBadge.setVisibility(View.VISIBLE);
            countBadge.setText(String.valueOf(count));
        }

        menuItem.setActionView(actionView);
    }

    private void openPersonalInfo(boolean enableBackNavigation) {
        final Intent intent = new Intent(getActivity(), PersonalInformationSponsorsActivity.class);
        // The extra tells the personal info screen whether to offer back navigation: it is true
        // from an avatar click and false after a successful login started from the avatar.
        intent.putExtra("EXTRA_ENABLE_BACK_NAVIGATION", enableBackNavigation);
        startActivity(intent);
    }

    /**
     * The menu button's content description follows the login state. It is set when the activity
     * is created and after each profile refresh.
     */
    private void updateMenuDescription() {
        if (presenter.isLoggedIn()) {
            mMenuImageView.setContentDescription(getString(R.string.menu_open_description));
        } else {
            mMenuImageView.setContentDescription(getString(R.string.menu_open_description_inactive));
        }
    }

    /**
     * If the lookup fails, the build number text keeps its layout value.
     */
    private void showBuildNumber() {
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),
                    0);
            tvBuildNumber.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {}
    }

    @OnClick(R.id.iv_menu) public void onClickMenu(View view) {
        if (homeListener != null) {
            homeListener.onMenuClick();
        }

    }

    /**
     * Without a token or a loaded profile, login opens with request 708, so a successful login
     * leads on to personal info.
     */
    @OnClick(R.id.iv_tool_avatar) public void onClickToolAvatar() {
        if (MIApplication.getInstance().getToken() == null || userProfile == null) {
            openLogin();
        } else {
            openPersonalInfo(true);
        }
    }

    /**
     * The avatar depends only on the token: without one the default image is shown, and otherwise
     * the URI stored in the session is loaded.
     */
    private void loadToolbarAvatar() {
        if (MIApplication.getInstance().getToken() == null) {
            loadDefaultAvatar();
        } else {
            final Uri uri = Uri.parse(MIApplication.getInstance().getSession().getAvatarUri());
            loadAvatar(uri);
        }
    }

    private void loadDefaultAvatar() {
        Glide.with(this)
                .load(R.drawable.ic_green_courier)
                .placeholder(R.drawable.ic_green_courier)
                .dontAnimate()
                .into(mToolbarAvatar);
    }

    /**
     * Rebuilds the top card from scratch. Clearing first is needed because each inflate attaches a
     * new card to mTopContainer, and without it the cards would stack. With no activity, the
     * container is left empty.
     */
    private void refreshTopCard() {
        mTopContainer.removeAllViews();

        if (getActivity() != null) {
            if (presenter.isLoggedIn()) {
                inflateLoggedInCard();
            } else {
                inflateLoggedOutCard();
            }
        }
    }

    private void inflateLoggedOutCard() {
        // With a non-null root, inflate attaches the layout to mTopContainer and returns the
        // container, so the lookups below search the whole card container.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_card_logged_out, mTopContainer);

        ButterKnife.findById(view, R.id.btn_sign_in).setOnClickListener(v -> onLoginClick());

        ImageView awAmericanFlagIv = ButterKnife.findById(view, R.id.iv_aw_american_flag);
        Glide.with(this)
                .load(R.drawable.aw_american_flag)
                .into(awAmericanFlagIv);

        ButterKnife.findById(view, R.id.btn_join_now).setOnClickListener(v -> onRegisterClick());

        ImageView blueCourierIv = (ImageView) view.findViewById(R.id.iv_right);

        blueCourierIv.setImageBitmap(tintedBitmap(R.drawable.ic_blue_courier));
    }

    /**
     * Turns the drawable id into a bitmap and returns BitmapUtils.addGradient over it, running
     * from R.color.darkSkyBlue to R.color.blueishGreen.
     */
    private Bitmap tintedBitmap(int id) {
        final int from = getResources().getColor(R.color.darkSkyBlue);
        final int to = getResources().getColor(R.color.blueishGreen);

        final Bitmap bitmap = BitmapUtils.getBitmapFromDrawable(getActivity(), id);
        return BitmapUtils.addGradient(bitmap, from, to);
    }

    private void inflateLoggedInCard() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_card_logged_in, mTopContainer);

        ImageView courierIv = ButterKnife.findById(view, R.id.iv_courier);

        Glide.with(this).load(R.drawable.green_courier_on_dark).into(courierIv);

        // A tap opens the travel dialog only when the busy flag is clear, and every tap schedules
        // a reset 500 ms later. For example, a tap at 0 ms opens the dialog, a tap at 200 ms is
        // ignored, and the flag clears at 500 ms.
        ButterKnife.findById(view, R.id.btn_order_travel).setOnClickListener(v -> {
            if (!orderTravelClickBusy) {
                orderTravelClickBusy = true;
                showTravelProcess();
            }

            MainThread.postDelayed(() -> orderTravelClickBusy = false, 500);
        });
    }

    private void setupToolbar() {
        final AppCompatActivity homeScreen = (AppCompatActivity) getActivity();
        // The toolbar must be the support action bar for onCreateOptionsMenu to add the menu to
        // it. The cast assumes an AppCompatActivity host.
        homeScreen.setSupportActionBar(mToolbar);
        updateToolbarTitle();
    }

    private void updateToolbarTitle() {
        String displayName = presenter.getDisplayName(userProfile);
        // Only the first word is greeted, so a display name of "Sara Ali" gives "Sara". An empty
        // name gives an empty first word rather than an error.
        String firstName = displayName.split(" ")[0];
        String message = getResources().getString(R.string.home_toolbar_message, firstName);
        tvToolbarTitle.setText(message);
    }

    /**
     * The arguments are an empty Bundle; nothing is passed in.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViewPager() {
        newsList = loadNews();
        timber.log.Timber.d("setupViewPager: " + newsList.size());

        // The pager comes from the PagerContainer, which supplies the cover-flow layout.
        viewPager = mPagerContainer.getViewPager();

        // The adapter, indicator and cover-flow effect are set up only once, when the pager has no
        // adapter yet.
        if (viewPager.getAdapter() == null) {
            final NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(newsList, getChildFragmentManager());
            viewPager.setAdapter(newsPagerAdapter);
            viewPager.setClipChildren(false);
            // Keeping as many offscreen pages as there are news items holds every page in memory.
            // An empty list gives 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(newsList.size());
            mCircleIndicator.setViewPager(viewPager);
            int margin = getResources().getDimensionPixelSize(R.dimen.coverflow_margin);
            new me.crosswall.lib.coverflow.CoverFlow.Builder()
                    .with(viewPager)
                    .pagerMargin(margin)
                    .spaceSize(0f)
                    .build();
        }
    }

    /**
     * Reads every News row from the local database, in the order the query returns them.
     */
    private List<News> loadNews() {
        return SQLite.select()
                .from(News.class)
                .queryList();
    }

    private void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        // With accessibility services on, the login screen is asked to log in with a profile.
        if (accessibilityManager.isEnabled()) {
            intent.putExtra("KEY_LOGIN_WITH_PROFILE", true);
        }

        // 708 is the avatar-login path: it reloads the profile, as 707 (sign-in and registration)
        // does, and leads to personal info.
        startActivityForResult(intent,
                708);
    }

    private void onLoginClick() {
        openLoginScreen();
    }

    /**
     * Opens the dialog only after a profile has loaded; a tap before that does nothing visible.
     */
    private void showTravelProcess() {
        if (null != userProfile) {
            showTravelDialog();
        }
    }

    private void showTravelDialog() {
        DialogTravelProcess2in1.newInstance(userProfile)
                .show(getActivity().getFragmentManager(), "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The returned unbinder is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After an error, a logged-out state is passed on to the host and the greeting is rebuilt. A
     * logged-in state leaves both as they are.
     */
    private void refreshAfterError() {
        if (!presenter.isLoggedIn()) {
            if (homeListener != null) {
                homeListener.onLoggedOut();
            }
            updateToolbarTitle();
        }
    }

    /**
     * Non-OK results and other request codes change nothing. Code 707 (login or registration) only
     * reloads the profile, while 708 (login from the avatar) also opens personal info with back
     * navigation disabled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 707:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadProfileDetails();
                }
                break;
            case 708:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadProfileDetails();
                    openPersonalInfo(false);
                }
                break;
        }
    }

    /**
     * HomeListener is optional and is only stored when implemented. BackgroundSetter is mandatory,
     * and a missing one fails attach with a ClassCastException naming the context.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof HomeFragment.HomeListener) {
            homeListener = (HomeListener) context;
        }

        try {
            backgroundListener = (BackgroundSetter) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement BackgroundSetter");
        }
    }

    /**
     * The presenter and session settings are created here, before any view exists, so the view
     * callbacks and the connectivity receiver can use them. setHasOptionsMenu makes the host call
     * onCreateOptionsMenu.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenterImpl();
        sessionManager = MIApplication.getInstance().getSession();
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            netConnected = savedInstanceState.getBoolean("net");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The drawer's Home item adds another HomeFragment over this one; the menu is the newest's.
        menu.clear();
        menuInflater.inflate(R.menu.menu_home, menu);

        // Badges are read from the tick counters each time the menu is rebuilt, that is, after
        // each invalidateOptionsMenu().
        setMenuBadge(menu, R.id.menu_important, tickCount);
        setMenuBadge(menu, R.id.menu_history, badgeCount);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        backgroundListener.setBackground(R.drawable.bg_home);

        if (homeListener != null) {
            homeListener.onHomeShown();
        }

        // The presenter is attached before loadProfile so its callbacks reach this view. The
        // toolbar title is built next while userProfile may still be null, and it is rebuilt when
        // the profile arrives.
        presenter.attach(this);
        presenter.loadProfile();

        setupToolbar();
        setupViewPager();
        refreshTopCard();
        showBuildNumber();
        AccessibilityUtils.announce(getContext(), getString(R.string.welcome_back_home));
    }

    /**
     * First profile delivery: stores the profile and updates only the avatar and greeting.
     */
    @Override
    public void onProfileLoaded(UserProfile profile) {
        this.userProfile = profile;
        loadToolbarAvatar();
        updateToolbarTitle();
    }

    public void openRegistration() {
        startActivityForResult(new Intent(getContext(), RegistrationActivity.class),
                707);
    }

    public void onRegisterClick() {
        openRegistration();
    }

    /**
     * Full refresh after a profile reload. It redraws the card for the current login state, the
     * greeting, the avatar and the menu description, makes an accessibility announcement and
     * passes the profile to the host.
     */
    @Override
    public void onProfileRefreshed(UserProfile profile) {
        this.userProfile = profile;
        refreshTopCard();
        updateToolbarTitle();
        loadToolbarAvatar();
        updateMenuDescription();
        AccessibilityUtils.announce(getContext(), getString(R.string.tapBackToHomeScreen));
        if (homeListener != null) {
            homeListener.onProfileUpdated(userProfile);
        }
    }

    /**
     * Errors redraw the top card from the current login state, then refreshAfterError handles a
     * logged-out user.
     */
    @Override
    public void showErrorMessage(String text) {
        super.showErrorMessage(text);
        refreshTopCard();
        refreshAfterError();
    }

    /**
     * Uses request 707, so success only reloads the profile.
     */
    public void openLoginScreen() {
        startActivityForResult(new Intent(getContext(), LoginActivity.class),
                707);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateMenuDescription();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("net", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Must stay paired with the unregister in onStop(). Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(connectivityReceiver);
    }

    /**
     * Network errors also redraw the top card from the current login state.
     */
    @Override
    public void showNetworkError() {
        super.showNetworkError();
        refreshTopCard();
    }

    /**
     * Detach view and unbind views.
     */
    @Override
    public void onDestroyView() {
        // presenter.detach() pairs with attach(this) in onViewCreated. unbind() nulls the bound
        // view fields and may be called only once per bind.
        super.onDestroyView();
        presenter.detach();
        unbinder.unbind();
    }

    /**
     * EventBus delivers String events here while the fragment is registered, between onStart and
     * onStop. The string is parsed as the avatar URI.
     */
    @Subscribe
    public void onAvatarUpdated(String uri) {
        loadAvatar(Uri.parse(uri));
    }

    /**
     * Reloading on every resume shows an avatar changed on another screen, or the default image
     * once the token is gone.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadToolbarAvatar();

    }

    /**
     * Removing tickRunnable here ends its self-reposting loop, and resuming does not post it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(tickRunnable);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callbacks to the host activity. All of them are optional, since homeListener may be null.
     */
    public interface HomeListener {

        void onLoggedOut();

        void onMenuClick();

        void onHomeShown();

        void onProfileUpdated(UserProfile userProfile);
    }
}
