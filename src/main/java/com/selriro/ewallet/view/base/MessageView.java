/*
 * Declares three callbacks for showing errors, information and network problems.
 */
package com.selriro.ewallet.view.base;

public interface MessageView {

    void showErrorMessage(String error);

    void showInfoMessage(String message);

    void showNetworkError();
}
