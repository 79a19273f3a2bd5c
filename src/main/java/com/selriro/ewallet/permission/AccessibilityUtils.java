package com.selriro.ewallet.permission;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Helpers for spoken accessibility feedback; every method tolerates a missing AccessibilityManager
 * and treats it as accessibility being off.
 */
public class AccessibilityUtils {

    /**
     * Announces the specified text through an {@link AccessibilityEvent}.
     *
     * @param context The calling context.
     * @param text The text to announce.
     */
    @SuppressWarnings("deprecation")
    public static void announce(Context context, String text) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        // Nothing is sent when the manager is missing or accessibility is off, so callers can
        // announce without checking first.
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(context.getClass().getName());
            event.setPackageName(context.getPackageName());
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);

        }
    }

    /**
     * Indicates to the caller whether accessibility is active.
     *
     * @param context The calling context.
     * @return true if accessibility is active, false otherwise.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    /**
     * Obtain an {@link AccessibilityManager} using the provided {@link Context}.
     *
     * @param context The calling context.
     * @return The accessibility manager, or null if it can not be obtained.
     */
    public static AccessibilityManager getAccessibilityManager(Context context) {
        // A null from getSystemService passes through as null, which both callers guard against.
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
