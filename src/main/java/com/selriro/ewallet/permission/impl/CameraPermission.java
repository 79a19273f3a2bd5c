/*
 * Checks the camera permission and, on Android M and later when it is missing, requests it through
 * the fragment, so the result comes back to that fragment with CAMERA_REQUEST_CODE.
 * checkAndRequest returns true only when the camera can be used now. False means a request was
 * made, and the caller should wait for the result callback.
 */
package com.selriro.ewallet.permission.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.selriro.ewallet.permission.PermissionRequest;

public class CameraPermission extends PermissionRequest {

    public static int CAMERA_REQUEST_CODE = 201;
    private Fragment fragment;

    public CameraPermission(Fragment fragment) {
        // The activity is read at construction and later used for the permission check, so the
        // fragment should be attached when this is created.
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(activity, 
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean checkAndRequest() {
        // Below M, permissions are granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA},
                        CAMERA_REQUEST_CODE);
            }
            return false;
        } else {
            return true;
        }
    }
}
