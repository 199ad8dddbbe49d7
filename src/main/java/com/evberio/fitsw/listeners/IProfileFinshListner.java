/*
 * Callbacks delivering ProfileData plus a message when valid, otherwise an invalid-details message
 * or error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ProfileData;

public interface IProfileFinshListner {

    public void onValidProfileDetails(ProfileData model, String message);

    public void onInvalidProfileDetails(String message);

    public void onError(String errorMsg);
}
