/*
 * Receives a login's result: the User, the server's refusal message, or an error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.User;

public interface ILoginFinishListener {
    public void onValidLogin(User user);
    public void onInvalidLogin(String message);
    public void onError(String errorMsg);
}
