/*
 * Callbacks a screen for adding or updating exercise types receives. They cover progress, a
 * fetched type list or an updated exercise, each with its action string, and messages for
 * rejection, errors and no connection.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;

public interface IAdd_Exercise_Activity_View {
    public void showProgress();
    public void hideProgress();
    public void validListDetailsGet(GetExerciseType exerciseTypes, String action);
    public void validListDetailsUpdate_Get(UpdateAddExerciseType exercise, String action);
    public void inValidDetailsGet(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
