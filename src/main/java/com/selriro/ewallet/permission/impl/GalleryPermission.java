/*
 * Checks read access to external storage and, on Android M and later when it is missing, requests
 * it through the fragment, so the result comes back with GALLERY_REQUEST_CODE. checkAndRequest
 * returns true only when storage can be read now. False means a request was made, and the caller
 * should wait for the result callback.
 */
package com.selriro.ewallet.permission.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.selriro.ewallet.permission.PermissionRequest;

public class GalleryPermission extends PermissionRequest {

    /**
     * Differs from CAMERA_REQUEST_CODE, so a fragment that handles both results can tell them
     * apart.
     */
    public static int GALLERY_REQUEST_CODE = 202;

    private Fragment fragment;

    public GalleryPermission(Fragment fragment) {
        // The activity is read at construction for the later permission check, so the fragment
        // should be attached when this is created.
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean checkAndRequest() {
        // Below M, permissions are granted at install, so no check is made and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                        GALLERY_REQUEST_CODE);
            }
            return false;
        } else {
            return true;
        }
    }
}
