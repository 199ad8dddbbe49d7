/*
 * Callbacks for settings: SettingsData when valid, account deletion with user ID and type, an
 * invalid message, or error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.SettingsData;

public interface ISettingsListener {
    public void onValidDetails(SettingsData model);

    public void onAccountDelete(String userID, String User_Type);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);
}
