/*
 * Callbacks for the dashboard that Task_Dashboard_Presenter's first constructor binds: progress,
 * the TaskDashboard, or a rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.TaskDashboard;

public interface ITaskDashboardfragmentView {
    public void showProgress();
    public void hideProgress();
    public void validDetailsTasks(TaskDashboard taskDashboard);
    public void inValidTasks(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
