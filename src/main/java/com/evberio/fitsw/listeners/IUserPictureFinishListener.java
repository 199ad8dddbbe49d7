/*
 * Callbacks delivering a ListClientPicture result when valid, otherwise an invalid-details message
 * or an error string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListClientPicture;

public interface IUserPictureFinishListener {

    public void onValidDetails(ListClientPicture pictures);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);
}
