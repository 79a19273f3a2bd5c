/*
 * Maps a PermissionType to the PermissionRequest subclass that checks and requests that permission
 * for a support Fragment; the chosen object takes the fragment's activity at creation.
 */
package com.selriro.ewallet.permission;

import android.support.v4.app.Fragment;

import com.selriro.ewallet.permission.impl.CameraPermission;
import com.selriro.ewallet.permission.impl.GalleryPermission;

/**
 * Manage permissions and permission requests
 */
public class PermissionFactory {

    /**Types of permissions that app request from user*/
    public enum PermissionType {
        CAMERA, GALLERY
    }

    /**Create permission*/
    public static PermissionRequest createPermission(final Fragment fragment, final PermissionType type) {
        PermissionRequest permission;
        switch (type) {
            case CAMERA:
                permission = new CameraPermission(fragment);
                break;
            case GALLERY:
                permission = new GalleryPermission(fragment);
                break;
            default:
                // Reached only by an enum constant with no case above; a null type throws
                // NullPointerException at the switch instead.
                throw new IllegalArgumentException("wrong permissions type");
        }
        return permission;
    }

}
