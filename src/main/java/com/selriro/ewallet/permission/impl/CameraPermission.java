package com.selriro.ewallet.permission.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.a.i;
import android.support.v4.content.a_2;

import com.selriro.ewallet.permission.PermissionRequest;

public class CameraPermission extends PermissionRequest {

    /**
     * Code 201 tells camera results apart from gallery results (202); the two codes must stay
     * distinct.
     */
    public static int CAMERA_REQUEST_CODE = 201;
    private i fragment;

    public CameraPermission(i fragment) {
        super(fragment.m());
        this.fragment = fragment;
    }

    private boolean hasCameraPermission() {
        return a_2.b(activity, 
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean checkAndRequest() {
        // Below API 23 this returns true without any check. False means the camera permission is
        // not held yet and the caller must wait for the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.a(new String[]{Manifest.permission.CAMERA},
                        CAMERA_REQUEST_CODE);
            }
            return false;
        } else {
            return true;
        }
    }
}
