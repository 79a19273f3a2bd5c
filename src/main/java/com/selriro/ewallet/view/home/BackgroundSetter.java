/*
 * Lets a caller change a host screen's background by resource id.
 */
package com.selriro.ewallet.view.home;

public interface BackgroundSetter {

    void setBackground(int resId);
}
