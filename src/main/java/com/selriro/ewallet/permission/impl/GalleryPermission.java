package com.selriro.ewallet.permission.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.a.i;
import android.support.v4.content.a_2;

import com.selriro.ewallet.permission.PermissionRequest;

public class GalleryPermission extends PermissionRequest {

    /**
     * Code 202 tells gallery results apart from camera results (201); the two codes must stay
     * distinct.
     */
    public static int GALLERY_REQUEST_CODE = 202;

    private i fragment;

    public GalleryPermission(i fragment) {
        super(fragment.m());
        this.fragment = fragment;
    }

    private boolean hasStoragePermission() {
        return a_2.b(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean checkAndRequest() {
        // Below API 23 this returns true without any check. False means READ_EXTERNAL_STORAGE is
        // not held yet and the caller must wait for the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.a(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                        GALLERY_REQUEST_CODE);
            }
            return false;
        } else {
            return true;
        }
    }
}
