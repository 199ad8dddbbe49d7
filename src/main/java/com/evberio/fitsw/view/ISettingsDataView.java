/*
 * What SettingsData_Presenter reports: progress, saved settings data, a rejection or error
 * message, no connection, and validResponse with a key such as CANCEL_ACCOUNT and a user id.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.SettingsData;

public interface ISettingsDataView {
    public void showProgress();
    public void hideProgress();
    public void validData(SettingsData dataResponse);
    public void invalidData(String message);
    public void validResponse(String key, String message);
    public void onError(String errorMessage);
    public void noInternetConnection(String message);
}
