/*
 * Hosts the home screen. It shows a loading fragment or the home fragment, builds a navigation
 * drawer with four items, a profile header and a sticky footer holding the logout control, and
 * keeps the header in step with the user's name, email and avatar. onCreate must build the drawer
 * before locking it or loading the profile, because both steps use drawerResult. The activity is
 * the ProfileView of a presenter attached in onCreate and detached in onDestroy. Whether a token
 * is set decides if the drawer is unlocked and which avatar loads.
 */
package com.selriro.ewallet.view.home;

import ae.uaewallet.android.R;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.Name;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.profile.ProfilePresenter;
import com.selriro.ewallet.profile.ProfilePresenterImpl;
import com.selriro.ewallet.profile.ProfileView;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.view.authentication.InfoBlurDialogFragment;
import com.selriro.ewallet.view.base.BaseActivity;
import com.selriro.ewallet.view.home.fragments.HelpFragment;
import com.selriro.ewallet.view.home.fragments.HomeFragment;
import com.selriro.ewallet.view.loading.LoadingFragment;
import com.selriro.ewallet.view.personalInformation.PersonalInformationSponsorsActivity;
import com.selriro.ewallet.view.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity
        implements ProfileView, BackgroundSetter, HomeFragment.HomeListener {

    @BindView(R.id.main_container) FrameLayout flMainContainer;

    @BindView(R.id.rl_home_root) RelativeLayout mRootView;

    @BindView(R.id.progress_processing) ProgressBar mProgressBar;

    private UserProfile userProfile;
    private DrawerBuilder drawer;
    private Drawer drawerResult;
    private AppSettings userSession;
    private ProfilePresenter presenter;
    private boolean englishLocale;
    private Typeface drawerItemTypeface;
    /**
     * Mirrors the drawer's lock mode. Only lockDrawer and unlockDrawer write it, and onMenuClick
     * reads it.
     */
    public boolean drawerLocked;
    /**
     * Blocks logout from re-entering itself. It is reset at the end of the same call.
     */
    private boolean logoutInProgress;

    /**
     * The action for the next drawer close: 111 logs out, 222 relaunches this activity without the
     * intro, and -1 means none.
     */
    private int pendingDrawerAction = -1;

    private ImageView avatarView;

    private ProgressBar slideProgressBar;

    @Override public void onCreate(Bundle savedInstanceState) {
        // requestFeature has to run before any content is added to the window, so it comes before
        // init, which receives the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        setTransparentStatusBar();
        super.init(savedInstanceState, R.layout.activity_home_wdrawer, R.id.main_container);
        presenter = new ProfilePresenterImpl();
        presenter.attach(this);
        userSession = MIApplication.getInstance().getSession();
        // Read once per activity. Fonts, the drawer background and the header name language all
        // follow this value, so a language change only shows up in a new activity.
        englishLocale = userSession.isEnglish();

        // The typeface must exist before setupDrawer, because buildDrawerItems applies it to each
        // item.
        loadTypeface();

        // The extra defaults to true, so an intent without it shows the loading screen first. Both
        // relaunches in this class pass false and go straight to the home fragment.
        if (getIntent().getBooleanExtra("EXTRA_SHOW_INTRO", true)) {
            addFragment(LoadingFragment.newInstance(), false);
        } else {
            addFragment(HomeFragment.newInstance(), false);
        }
        // The drawer starts locked. onHomeShown with a token, or onProfileUpdated, unlocks it
        // later.
        setupDrawer();
        lockDrawer();

        presenter.loadProfile();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void setBackground(int resId) {
        mRootView.setBackgroundResource(resId);
    }

    @Override public void showProfile(UserProfile profile) {
        // The profile is shown only when a token is set and the profile is non-null. A null
        // profile, for example, clears even a token that is present and locks the drawer.
        if (MIApplication.getInstance().getToken() != null && profile != null) {
            userProfile = profile;
            bindProfileHeader(userProfile);
        } else {
            MIApplication.getInstance().setToken(null);
            lockDrawer();
        }
    }

    /**
     * Unlocks without checking the token, unlike onHomeShown. It then refreshes the name, email
     * and avatar.
     */
    @Override public void onProfileUpdated(UserProfile profile) {
        unlockDrawer();
        this.userProfile = profile;
        bindProfileHeader(userProfile);
        loadUserAvatar();
    }

    /**
     * Toggles the drawer, and does nothing while drawerLocked is set.
     */
    @Override public void onMenuClick() {
        if (!drawerLocked) {
            if (drawerResult.isDrawerOpen()) {
                drawerResult.closeDrawer();
            } else {
                drawerResult.openDrawer();
            }
        }
    }

    @Override public void onHomeShown() {
        if (MIApplication.getInstance().getToken() != null) {
            unlockDrawer();
        }
    }

    @Override public void onLoggedOut() {
        drawerResult.closeDrawer();
        lockDrawer();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reloads the avatar on each resume, so the header matches the current token and stored avatar
     * URI after the user returns from other screens.
     */
    @Override protected void onResume() {
        super.onResume();
        loadUserAvatar();
    }

    /**
     * The activity is registered only between onStart and onStop, so events posted while it is
     * stopped are not delivered to it.
     */
    @Override protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each String posted to the default EventBus is treated as an avatar URL and loaded into the
     * header.
     */
    @Subscribe
    public void onAvatarUpdated(String avatarUrl) {
        loadAvatar(Uri.parse(avatarUrl));
    }

    private void setupDrawerListener() {
        drawerResult.getDrawerLayout().addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override public void onDrawerStateChanged(int newState) {

            }

            @Override public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override public void onDrawerOpened(View drawerView) {

            }

            @Override public void onDrawerClosed(View drawerView) {
                // Run the action that was queued for this moment, then clear it
                switch (pendingDrawerAction) {
                    case 111:
                        logout();
                        break;

                    // Starts a fresh HomeActivity without the intro and finishes this one. Unlike
                    // restartActivity, it keeps the rest of the task.
                    case 222: {
                        // Recreate activity
                        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                        intent.putExtra("EXTRA_SHOW_INTRO", false);
                        startActivity(intent);
                        finish();
                        break;
                    }
                }
                // Cleared after every close, so a queued action runs at most once.
                pendingDrawerAction = -1;
            }
        });
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
     * before the new home screen starts, so no finish call is needed here.
     */
    private void restartActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("EXTRA_SHOW_INTRO", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void loadAvatar(Uri uri) {
        Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.ic_user_avatar)
                .dontAnimate()
                .into(avatarView);
    }

    /**
     * The name comes out in English or Arabic according to englishLocale. A profile without a name
     * keeps the previous name text but still updates the email. A null profile changes neither
     * field.
     */
    private void bindProfileHeader(UserProfile profile) {
        View drawerHeaderRoot = drawerResult.getHeader();

        TextView tvUsername = (TextView) drawerHeaderRoot.findViewById(R.id.tv_user_name);
        if (profile != null) {
            Name name = profile.getName();
            if (name != null) {
                String displayName = englishLocale ? name.getNameInEnglish() : name.getNameInArabic();
                tvUsername.setText(displayName);
            }
            TextView tvEmail = (TextView) drawerHeaderRoot.findViewById(R.id.tv_user_email);
            tvEmail.setText(profile.getEmail());
        }
    }

    private void loadTypeface() {
        // The string resources hold asset paths for createFromAsset: one font for English and
        // another for every other locale.
        int fontResId = R.string.SF_UI_Display_Medium;
        if (!englishLocale) {
            fontResId = R.string.droidkufi_regular_0;
        }
        drawerItemTypeface = Typeface.createFromAsset(getAssets(), getString(fontResId));
    }

    private void lockDrawer() {
        // drawerLocked mirrors the lock mode, so onMenuClick can check it without querying the
        // layout.
        drawerResult.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLocked = true;
    }

    private void unlockDrawer() {
        drawerResult.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLocked = false;
    }

    /**
     * A field initializer runs when the object is constructed, before onCreate, so the listener
     * already exists when setupDrawer hands it to the builder.
     */
    private Drawer.OnDrawerItemClickListener drawerItemListener = new Drawer.OnDrawerItemClickListener() {
        @Override
        public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
            // These identifiers match those set in buildDrawerItems: 101 home, 102 personal
            // information, 103 about dialog, 104 help.
            final long id = drawerItem.getIdentifier();

            if (id == 101L) {
                addFragment(HomeFragment.newInstance(), false);
            } else if (id == 102L) {
                openPersonalInformation();
            } else if (id == 103L) {
                // Launch the blur dialog
                new InfoBlurDialogFragment().show(getFragmentManager(),
                        InfoBlurDialogFragment.class.getSimpleName());
            } else if (id == 104L) {
                new HelpFragment().show(getFragmentManager(),
                        InfoBlurDialogFragment.class.getSimpleName());
            }
            // Returning false leaves the click unconsumed, so the drawer library goes on with its
            // own click handling.
            return false;
        }
    };

    private void openPersonalInformation() {
        startActivity(new Intent(this, PersonalInformationSponsorsActivity.class));
    }

    /**
     * After clearing the token and user tables, this starts a fresh task, which discards this
     * activity. The flag therefore only blocks re-entry during this one call.
     */
    private void logout() {
        if (!logoutInProgress) {
            logoutInProgress = true;
            MIApplication.getInstance().setToken(null);
            MIApplication.clearUserTables();

            restartActivity();

            logoutInProgress = false;
        }
    }

    private void setupDrawer() {
        // The slider background follows the locale, in the same way as the item fonts.
        int drawerBackgroundResId = R.drawable.img_drawer_bg_en;
        if (!englishLocale) {
            drawerBackgroundResId = R.drawable.img_drawer_bg;
        }

        // withSelectedItem(-1L) leaves every item unselected, since -1 matches none of the
        // identifiers 101 to 104.
        drawer = new DrawerBuilder().withActivity(this)

                .withTranslucentStatusBar(false)

                .withSelectedItem(-1L)

                .withSliderBackgroundDrawableRes(drawerBackgroundResId)

                // Drawer header view
                .withHeader(R.layout.layout_drawer_header)

                .withHeaderDivider(false)

                .withHeaderPadding(true)

                // Drawer menu options
                .withDrawerItems(buildDrawerItems())

                // On item clicked listener
                .withOnDrawerItemClickListener(drawerItemListener)

                .withStickyFooterDivider(false)

                .withStickyFooterShadow(false)

                // Language switcher
                .withStickyFooter(R.layout.layout_language_selector);

        // Build the drawer
        drawerResult = drawer.build();

        // These lookups need the built drawer, so they must follow build(). setupLogoutButton
        // relies on the sticky footer the builder added.
        findSlideProgressBar();

        findAvatarView();

        setupDrawerListener();

        setupLogoutButton();
    }

    private void setupLogoutButton() {
        LinearLayout logoutRoot =
                (LinearLayout) drawerResult.getStickyFooter().findViewById(R.id.ll_logout);
        logoutRoot.setOnClickListener(view -> logout());
    }

    private void findSlideProgressBar() {
        // Searches the whole view tree from the drawer layout's root view, not only the header or
        // footer.
        View drawerView = drawerResult.getDrawerLayout().getRootView();
        slideProgressBar = (ProgressBar) drawerView.findViewById(R.id.pb_slide_menu);
    }

    private void findAvatarView() {
        avatarView = ButterKnife.findById(drawerResult.getHeader(), R.id.iv_user_avatar);

    }

    /**
     * With a token set, the stored avatar URI is loaded. Without one, the bundled default icon is
     * shown, so a logged-out header never keeps an old avatar.
     */
    private void loadUserAvatar() {
        if (MIApplication.getInstance().getToken() != null) {
            loadAvatar(Uri.parse(MIApplication.getInstance().getSession().getAvatarUri()));
        } else {
            loadDefaultAvatar();
        }
    }

    private void loadDefaultAvatar() {
        int defaultImage = R.drawable.ic_user_avatar;

        Glide.with(this).load(defaultImage)
                .placeholder(R.drawable.ic_user_avatar)
                .dontAnimate()
                .into(avatarView);
    }

    /**
     * All four items are non-selectable, so tapping one runs its action without changing the
     * drawer's selection. Only the home item also sets the selected colours. Their order here is
     * the order shown in the drawer.
     */
    private List<IDrawerItem> buildDrawerItems() {
        List<IDrawerItem> drawerItems = new ArrayList<>();

        int textColor = ContextCompat.getColor(this, R.color.md_white_1000);

        PrimaryDrawerItem homeItem = new PrimaryDrawerItem().withIdentifier(101L)
                .withName(R.string.slide_home_page)
                .withTextColor(textColor)
                .withSelectedTextColor(textColor)
                .withSelectedColor(-1)
                .withSelectedBackgroundAnimated(false)
                .withSelectable(false)
                .withTypeface(drawerItemTypeface)
                .withIcon(R.drawable.home);
        PrimaryDrawerItem personalInformationItem =
                new PrimaryDrawerItem().withIdentifier(102L).withSelectable(false).withName(
                        R.string.slide_profile)
                        .withTextColor(textColor).withTypeface(drawerItemTypeface).withIcon(R.drawable.account_circle);
        PrimaryDrawerItem aboutItem =
                new PrimaryDrawerItem().withIdentifier(103L).withSelectable(false).withName(R.string.slide_about_uae)
                        .withTextColor(textColor).withTypeface(drawerItemTypeface).withIcon(R.drawable.information);

        PrimaryDrawerItem helpItem =
                new PrimaryDrawerItem().withIdentifier(104L).withSelectable(false).withName(R.string.slide_help)
                        .withTextColor(textColor).withTypeface(drawerItemTypeface).withIcon(R.drawable.help_circle);

        drawerItems.add(homeItem);
        drawerItems.add(personalInformationItem);
        drawerItems.add(aboutItem);
        drawerItems.add(helpItem);

        return drawerItems;
    }
}
