/*
 * Callbacks for a dashboard list screen: progress on and off, the loaded ListDashboard, or a
 * rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ListDashboard;

public interface IListDashboardfragmentView {
    public void showProgress();
    public void hideProgress();
    public void validDetailsList(ListDashboard listDashboard);
    public void inValidDetails(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
