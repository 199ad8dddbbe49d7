/*
 * Callbacks that Login_Presenter drives: progress around a login, the signed-in user, or a message
 * for empty input, rejection, errors or no connection.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.User;

public interface ILoginView {
    public void showProgress();
    public void hideProgress();
    public void onValidLogin(User user);
    public void onInvalidLogin(String message);
    public void onError(String errorMsg);
    public void noInternetConnection(String message);
}
