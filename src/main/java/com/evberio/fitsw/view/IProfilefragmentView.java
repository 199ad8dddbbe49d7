/*
 * What ProfilePrsenter reports: progress, profile data with the server's message, or rejection,
 * error and no-connection messages. That presenter never calls on_profile_pic_updated.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ProfileData;

public interface IProfilefragmentView {
    public void showProgress();
    public void hideProgress();
    public void validDetailsList(ProfileData dataResponse, String message);
    public void inValidDetails(String message);
    public void on_profile_pic_updated(ProfileData details);
    public void onError(String errorMessage);
    public void noInternetConnection(String message);
}
