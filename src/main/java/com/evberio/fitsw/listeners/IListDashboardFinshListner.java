/*
 * Callbacks delivering the ListDashboard model when valid, otherwise an invalid-details message or
 * error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListDashboard;

public interface IListDashboardFinshListner {

    public void onValidDetails(ListDashboard model);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);
}
