/*
 * Callbacks for the client task list that Task_Dashboard_Presenter's second constructor binds:
 * progress, the tasks, or a rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

public interface ITaskListView {
    public void showProgress();
    public void hideProgress();
    public void validTasks(ClientOpenCompleteDashboard tasks);
    public void inValidTasks(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
