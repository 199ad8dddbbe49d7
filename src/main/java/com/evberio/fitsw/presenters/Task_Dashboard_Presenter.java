/*
 * Serves two screens: a dashboard of a user's tasks for a date and type, and a list of one
 * client's tasks of a kind. The constructor decides which view field is set, and the other stays
 * null. Each request method uses only its own view, so TaskDetailofUser needs the dashboard
 * constructor and tasksOfClient needs the list one. Both methods check connectivity, show progress
 * and enqueue a Retrofit call. On the answer they hide progress, then split a missing body, a
 * success flag of "1" and anything else into error, valid and invalid outcomes.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITaskDashboardfragmentView;
import com.evberio.fitsw.view.ITaskListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A user's task dashboard (its share of open, complete and not-met tasks) and a client's tasks of a kind. */
public class Task_Dashboard_Presenter implements ITaskDashboardPresenter {
    private final Context context;
    /**
     * Set only by the first constructor; null when the presenter is built for a task list.
     */
    private ITaskDashboardfragmentView view;
    /**
     * Set only by the second constructor; null when the presenter is built for a dashboard.
     */
    private ITaskListView listView;

    public Task_Dashboard_Presenter(ITaskDashboardfragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The two constructors differ only in view type, so passing a bare null for the view would not
     * compile as ambiguous.
     */
    public Task_Dashboard_Presenter(ITaskListView listView, Context context) {
        this.listView = listView;
        this.context = context;
    }

    @Override
    public void TaskDetailofUser(User user, String clientId, String date, String type) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            // Requires the dashboard constructor. With the list one, view is null and this call
            // throws a NullPointerException.
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        ApiClient.get(context).taskDashboard(user.getDataNoArray().getUserIdNumber(), clientId, date, type)
                .enqueue(new Callback<TaskDashboard>() {
            @Override
            public void onResponse(Call<TaskDashboard> call, Response<TaskDashboard> response) {
                view.hideProgress();
                TaskDashboard dashboard = response.body();
                // A null body, for example on HTTP 500, becomes "Server error 500". Otherwise the
                // success flag must equal the string "1".
                if (dashboard == null) {
                    view.onError("Server error " + response.code());
                } else if ("1".equals(dashboard.getSuccess())) {
                    view.validDetailsTasks(dashboard);
                } else {
                    view.inValidTasks(dashboard.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TaskDashboard> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    public void tasksOfClient(User user, String clientId, String kind) {
        // Requires the list constructor. With the dashboard one, listView is null and this throws
        // a NullPointerException.
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            listView.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        listView.showProgress();
        // The kind argument is sent as given, and the view receives whatever tasks the server
        // returns for it.
        ApiClient.get(context).clientTasks(user.getDataNoArray().getUserIdNumber(), clientId, kind)
                .enqueue(new Callback<ClientOpenCompleteDashboard>() {
            @Override
            public void onResponse(Call<ClientOpenCompleteDashboard> call, Response<ClientOpenCompleteDashboard> response) {
                listView.hideProgress();
                ClientOpenCompleteDashboard tasks = response.body();
                if (tasks == null) {
                    listView.onError("Server error " + response.code());
                } else if ("1".equals(tasks.getSuccess())) {
                    listView.validTasks(tasks);
                } else {
                    listView.inValidTasks(tasks.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ClientOpenCompleteDashboard> call, Throwable t) {
                listView.hideProgress();
                listView.onError(t.getMessage());
            }
        });
    }
}
