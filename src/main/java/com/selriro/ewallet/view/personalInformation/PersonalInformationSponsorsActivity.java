/*
 * The profile screen is driven by three presenters: PersonalInfoPresenter fills the user fields,
 * DependentsPresenter the dependents list, and PhotoPickerPresenter supplies the gallery intent.
 * Changing the avatar runs the chooser dialog, then a runtime permission through the headless
 * PermissionFragment, then the gallery or camera, and ends in onActivityResult. The camera URI is
 * the one value that must survive recreation, so it travels in the saved instance state.
 */
package com.selriro.ewallet.view.personalInformation;

import ae.uaewallet.android.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.home.PhotoPickerPresenter;
import com.selriro.ewallet.home.PhotoPickerPresenterImpl;
import com.selriro.ewallet.model.data.Name;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.data.response.DependentsResponse;
import com.selriro.ewallet.model.data.response.dependants.DependentsVisaInformation;
import com.selriro.ewallet.permission.PermissionRequest;
import com.selriro.ewallet.permission.impl.CameraPermission;
import com.selriro.ewallet.permission.impl.GalleryPermission;
import com.selriro.ewallet.presenter.profile.DependentsPresenter;
import com.selriro.ewallet.presenter.profile.DependentsPresenterImpl;
import com.selriro.ewallet.presenter.profile.DependentsView;
import com.selriro.ewallet.presenter.profile.PersonalInfoPresenter;
import com.selriro.ewallet.presenter.profile.PersonalInfoPresenterImpl;
import com.selriro.ewallet.presenter.profile.PersonalInfoView;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.util.ImageUriFactory;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.base.BaseActivity;
import com.selriro.ewallet.view.dialogs.ChooserDialog;

import java.util.List;

/**
 * The signed-in user's profile and dependents. Tapping the avatar offers gallery or camera for a
 * new one, which is stored for the user's Emirates ID.
 */
public class PersonalInformationSponsorsActivity extends BaseActivity
        implements PersonalInfoView, DependentsView, ChooserDialog.ChooserListener {

    /**
     * The Bundle key under which cameraImageUri crosses a recreation.
     */
    private static final String KEY_CAMERA_URI = "KEY_CAMERA_URI";

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvEmiratesId;
    private TextView tvPassport;
    private TextView tvMobile;
    private TextView tvEmail;
    private LinearLayout llDependents;

    private AppSettings settings;
    private PersonalInfoPresenter personalInfoPresenter;
    private DependentsPresenter dependentsPresenter;
    private PhotoPickerPresenter photoPickerPresenter;
    private PermissionFragment permissionFragment;
    /**
     * Where the camera app writes the photo; kept across a recreation while the camera is open.
     */
    private Uri cameraImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view ids looked up below belong to the layout passed here, so this call comes first.
        super.init(savedInstanceState, R.layout.activity_personal_information, 0);
        // This session object supplies the language, the current Emirates ID and the stored avatar
        // address.
        settings = MIApplication.getInstance().getSession();

        ivAvatar = (ImageView) findViewById(R.id.iv_personal_information_avatar);
        tvName = (TextView) findViewById(R.id.tv_personal_information_name);
        tvEmiratesId = (TextView) findViewById(R.id.tv_personal_information_emirates_id);
        tvPassport = (TextView) findViewById(R.id.tv_personal_information_passport);
        tvMobile = (TextView) findViewById(R.id.tv_personal_information_mobile);
        tvEmail = (TextView) findViewById(R.id.tv_personal_information_email);
        llDependents = (LinearLayout) findViewById(R.id.ll_personal_information_dependents);

        // Opened from the drawer without the extra: back navigation stays on.
        if (getIntent().getBooleanExtra("EXTRA_ENABLE_BACK_NAVIGATION", true)) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationContentDescription(R.string.abc_action_bar_up_description);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        if (savedInstanceState != null) {
            // Restored here because, on a recreated activity, the camera result arrives after
            // onCreate and needs this URI.
            cameraImageUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }
        // The fragment manager restores PermissionFragment after recreation, so it is looked up by
        // tag first; adding another would leave two fragments that both forward results.
        permissionFragment = (PermissionFragment) getSupportFragmentManager()
                .findFragmentByTag(PermissionFragment.class.getName());
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
            // commitNow attaches the fragment at once, so a permission request made straight after
            // onCreate already has a live fragment to answer.
            getSupportFragmentManager().beginTransaction()
                    .add(permissionFragment, PermissionFragment.class.getName())
                    .commitNow();
        }

        loadAvatar(settings.getAvatarUri());
        ivAvatar.setOnClickListener(v -> new ChooserDialog()
                .show(getSupportFragmentManager(), ChooserDialog.class.getSimpleName()));

        // Each presenter is attached before its first call; the fetches below report back through
        // showProfile, showDependents and the error methods.
        photoPickerPresenter = new PhotoPickerPresenterImpl();
        photoPickerPresenter.attach(this);
        personalInfoPresenter = new PersonalInfoPresenterImpl();
        personalInfoPresenter.attach(this);
        dependentsPresenter = new DependentsPresenterImpl();
        dependentsPresenter.attach(this);

        personalInfoPresenter.fetchProfile();
        dependentsPresenter.fetchDependents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops this activity from the presenters, so a late answer does not touch a
        // destroyed screen.
        photoPickerPresenter.detach();
        personalInfoPresenter.detach();
        dependentsPresenter.detach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This stores null when no photo has been taken, and it is restored as null.
        outState.putParcelable(KEY_CAMERA_URI, cameraImageUri);
    }

    /**
     * A null or unreadable address leaves the placeholder.
     */
    private void loadAvatar(String avatarUri) {
        // Glide ties the load to this activity's lifecycle; dontAnimate skips the cross-fade from
        // the placeholder.
        Glide.with(this)
                .load(avatarUri)
                .placeholder(R.drawable.ic_user_avatar)
                .dontAnimate()
                .into(ivAvatar);
    }

    @Override
    public void showProfile(UserProfile profile) {
        Name name = profile.getName();
        if (name != null) {
            tvName.setText(settings.isEnglish() ? name.getNameInEnglish() : name.getNameInArabic());
        }
        // Each document line is filled only when the profile reports its number as valid;
        // otherwise the layout's own text stays.
        if (profile.isValidUAEId()) {
            tvEmiratesId.setText(getString(R.string.barcode_uae_id_no, profile.getEmirateID()));
        }
        if (profile.isValidPassport()) {
            tvPassport.setText(getString(R.string.barcode_passport_no, profile.getPassportNumber()));
        }
        tvMobile.setText(profile.getMobile());
        tvEmail.setText(profile.getEmail());
    }

    /**
     * One item_dependent row per dependent; the response may leave the list out.
     */
    @Override
    public void showDependents(DependentsResponse dependentsResponse) {
        // Cleared first, so a repeated fetch replaces the rows instead of adding to them.
        llDependents.removeAllViews();
        List<DependentsVisaInformation> dependents = dependentsResponse.getDependentsVisaInformation();
        if (dependents == null) {
            return;
        }
        for (DependentsVisaInformation dependent : dependents) {
            // The row is inflated against llDependents for its layout params but not attached, so
            // addView attaches it exactly once.
            View row = getLayoutInflater().inflate(R.layout.item_dependent, llDependents, false);
            ((TextView) row.findViewById(R.id.tv_dependent_name)).setText(dependent.getFullName(settings.isEnglish()));
            ((TextView) row.findViewById(R.id.tv_dependent_relationship)).setText(dependent.getRelationship());
            llDependents.addView(row);
        }
    }

    /**
     * The dependents presenter reports its failures with an empty text, which gets no dialog.
     */
    @Override
    public void showErrorMessage(String error) {
        // Null text is skipped as well as empty text.
        if (!TextUtils.isEmpty(error)) {
            // This uses the framework fragment manager rather than the support one that holds
            // ChooserDialog and PermissionFragment.
            ResponseDialogFragment.create(error).show(getFragmentManager(), null);
        }
    }

    @Override
    public void showNetworkError() {
        ResponseDialogFragment.createWithTitle(getString(R.string.network_problem), true)
                .show(getFragmentManager(), null);
    }

    @Override
    public void onGalleryChosen() {
        // false: the permission is being asked for, and its answer opens the gallery.
        if (new GalleryPermission(permissionFragment).checkAndRequest()) {
            openGallery();
        }
    }

    @Override
    public void onCameraChosen() {
        // Same pattern as the gallery: true opens the camera at once, and false waits for
        // onPermissionResult.
        if (new CameraPermission(permissionFragment).checkAndRequest()) {
            openCamera();
        }
    }

    /**
     * Reached only through PermissionFragment; a denial or any other request code does nothing, so
     * the user must choose again.
     */
    private void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == GalleryPermission.GALLERY_REQUEST_CODE
                && new GalleryPermission(permissionFragment).isGranted(permissions, grantResults)) {
            openGallery();
        } else if (requestCode == CameraPermission.CAMERA_REQUEST_CODE
                && new CameraPermission(permissionFragment).isGranted(permissions, grantResults)) {
            openCamera();
        }
    }

    private void openGallery() {
        // GALLERY_REQUEST_CODE also serves as the activity request code, which is how
        // onActivityResult tells the two sources apart.
        startActivityForResult(photoPickerPresenter.createPickImageIntent(), GalleryPermission.GALLERY_REQUEST_CODE);
    }

    private void openCamera() {
        // A fresh URI is made for each capture and kept in the field, because the result intent
        // need not carry the URI when EXTRA_OUTPUT is set.
        cameraImageUri = ImageUriFactory.createImageUri(this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // The camera app writes into our file through the provider's URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CameraPermission.CAMERA_REQUEST_CODE);
    }

    /**
     * The new avatar is stored for the current Emirates ID; home reads it back when it resumes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, and the previous camera URI stays in the field.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        // Gallery results carry the picked URI in data; null data leaves uri null, and nothing is
        // saved.
        if (requestCode == GalleryPermission.GALLERY_REQUEST_CODE && data != null) {
            uri = data.getData();
        } else if (requestCode == CameraPermission.CAMERA_REQUEST_CODE) {
            uri = cameraImageUri;
        }
        if (uri != null) {
            settings.saveAvatar(settings.getEmirateId(), uri);
            // The new avatar loads from the URI string, the same form loadAvatar receives from
            // settings in onCreate.
            loadAvatar(uri.toString());
        }
    }

    /**
     * GalleryPermission and CameraPermission ask through a support Fragment, and the answer comes
     * back to that fragment; this one has no view and hands the answer to the activity.
     */
    public static class PermissionFragment extends Fragment {

        /**
         * The cast holds because only this activity adds the fragment, so getActivity returns it
         * whenever a result arrives.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ((PersonalInformationSponsorsActivity) getActivity())
                    .onPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
