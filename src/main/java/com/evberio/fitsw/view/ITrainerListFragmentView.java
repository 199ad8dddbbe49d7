/*
 * What TrainerList_Presenter reports after listing or deleting trainers: progress, the current
 * trainer list, or a rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.TrainerDashboard;

public interface ITrainerListFragmentView {
    public void showProgress();
    public void hideProgress();
    public void validDetailsList(TrainerDashboard trainerDashboard);
    public void inValidDetails(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
