package com.selriro.ewallet.view.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.selriro.ewallet.util.LanguageUtils;
import com.selriro.ewallet.util.LocaleContextWrapper;

/**
 * Contains common and share methods between all Activities for the app.
 */
public class BaseActivity extends AppCompatActivity implements BaseFragment.Callback, MessageView {
    private int containerId;

    /**
     * Registers Activity to an LocaleContextWrapper for LocalizationSupport
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity context is wrapped with the current app language, so resources load in
        // that language.
        super.attachBaseContext(wrapContext(newBase));
    }

    protected Context wrapContext(Context context) {
        return LocaleContextWrapper.wrap(context, LanguageUtils.currentLanguage());
    }

    /**
     * Sets the content view for the activity
     *
     * @param savedInstanceState Initial state if Activity is recreated from restore
     * @param activityLayout     ID of Activity layout resource file
     * @param fragmentContainerId ID of fragment container for this activity where fragment will hold the view
     */
    public void init(Bundle savedInstanceState, int activityLayout, int fragmentContainerId) {
        // init runs AppCompatActivity.onCreate itself, so a subclass calling init should not also
        // call super.onCreate.
        super.onCreate(savedInstanceState);

        setContentView(activityLayout);
        // Binding must come after setContentView so the views exist.
        ButterKnife.bind(this);
        // containerId stays 0 until init runs, and addFragment uses it as the container.
        this.containerId = fragmentContainerId;
    }

    /**
     * Add a {@link Fragment} given full path string for that fragment
     *
     * @param fragName       Full path String name for the fragment
     * @param toAddBackStack if true will add the fragment to the back stack
     */
    @Override
    public void showFragment(String fragName, boolean toAddBackStack) {
        Fragment fragment = null;
        try {
            // The named class must have a public no-arg constructor for newInstance to succeed.
            fragment = (Fragment) Class.forName(fragName).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
        }
        addFragment(fragment, toAddBackStack);
    }

    /**
     * Adds a {@link Fragment} to the container used for fragment
     *
     * @param fragment       Fragment to be added to layout
     * @param toAddBackStack if true will add the fragment to the back stack
     */
    public void addFragment(final Fragment fragment, final boolean toAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName());
        if (toAddBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Will close App if no backstack
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Makes system bars transparent
     */
    public void setTransparentStatusBar() {
        // These flags let the content lay out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor exists only from Lollipop. Earlier versions get only the layout flags.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
