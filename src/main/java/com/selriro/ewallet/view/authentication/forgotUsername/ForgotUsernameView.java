/*
 * View contract for the forgot-username screen: adds a list-of-errors display to the shared
 * MessageView methods.
 */
package com.selriro.ewallet.view.authentication.forgotUsername;

import com.selriro.ewallet.view.base.MessageView;

import java.util.ArrayList;

public interface ForgotUsernameView extends MessageView {
    void showErrors(ArrayList<String> errors);
}
