/*
 * Callbacks delivering a ViewDietItems result when valid, otherwise an invalid-details message or
 * an error string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ViewDietItems;

public interface IViewDietFinshListner {

    public void onValidDetails_Item(ViewDietItems diet);

    public void onInvalidDetails_Item(String msg);

    public void onError(String error);
}
