/*
 * Shows one client's tasks of a single kind under a heading that gives that kind's count and
 * percentage from the dashboard detail. The detail and the user come from the TaskInterface when
 * one was handed to newInstance, and from the arguments bundle otherwise. Creating the view asks
 * Task_Dashboard_Presenter for the client's tasks of that kind. The presenter then answers through
 * the ITaskListView callbacks with the task rows, an empty message, progress changes or errors.
 */
package com.evberio.fitsw.fragment.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interfaces.TaskInterface;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Task_Dashboard_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITaskListView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The tasks of one kind ("incomplete", "complete" or "notMet") under the dashboard's share for it. */
public class Task_Open_Complete_Fragment extends Fragment implements ITaskListView {

    Context context;
    TaskInterface taskInterface;
    ListView list;
    TextView empty;
    private SweetAlertDialog pDialog;

    /**
     * The TaskInterface is kept in a plain field rather than in the bundle, so a fragment the
     * system recreates has only the arguments to fall back on.
     */
    public static Task_Open_Complete_Fragment newInstance(TaskDashboard.Detail_TaskDashboard detail, User user,
                                                          String kind, TaskInterface taskInterface) {
        Bundle args = new Bundle();
        args.putParcelable("detail", detail);
        args.putParcelable("user", user);
        args.putString("kind", kind);
        Task_Open_Complete_Fragment fragment = new Task_Open_Complete_Fragment();
        fragment.setArguments(args);
        fragment.taskInterface = taskInterface;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_list, container, false);
        context = getActivity();
        String kind = getArguments().getString("kind");
        // A live TaskInterface wins over the bundled copies, so the heading and the request use
        // its current detail and user.
        TaskDashboard.Detail_TaskDashboard detail = taskInterface != null
                ? taskInterface.getTasksDetail() : (TaskDashboard.Detail_TaskDashboard) getArguments().getParcelable("detail");
        User user = taskInterface != null ? taskInterface.getusers() : (User) getArguments().getParcelable("user");
        list = (ListView) rootView.findViewById(R.id.task_list);
        empty = (TextView) rootView.findViewById(R.id.task_empty);

        String count;
        String percent;
        int title;
        // Any kind other than "complete" or "notMet" is shown as open. For example, "notMet" uses
        // the notmet title with getNotMet() and getNotMetPercent(), while "incomplete" uses the
        // open title with getOpen() and getOpenPercent().
        if ("complete".equals(kind)) {
            title = R.string.complete;
            count = detail.getComplete();
            percent = detail.getCompletePercent();
        } else if ("notMet".equals(kind)) {
            title = R.string.notmet;
            count = detail.getNotMet();
            percent = detail.getNotMetPercent();
        } else {
            title = R.string.open;
            count = detail.getOpen();
            percent = detail.getOpenPercent();
        }
        ((TextView) rootView.findViewById(R.id.task_share)).setText(
                getString(R.string.task_share, getString(title), count, percent));

        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
        // The request is sent each time the view is created, so going back to this page loads the
        // tasks again.
        new Task_Dashboard_Presenter(this, context).tasksOfClient(user, detail.getClientIDNumber(), kind);
        return rootView;
    }

    @Override
    public void validTasks(ClientOpenCompleteDashboard tasks) {
        List<String> rows = new ArrayList<>();
        for (ClientOpenCompleteDashboard.Open_Complete_Details task : tasks.getData()) {
            // Each row reads "client: note", then on a second line the formatted date, two spaces
            // and the start and end time.
            rows.add(task.getClientName() + ": " + task.getNote() + "\n"
                    + Utils.getFormattedDate(task.getDatepicker()) + "  " + task.getStartAndEndTime());
        }
        // The empty message is hidden even when the list is empty, so an empty answer shows a
        // blank list.
        empty.setVisibility(View.GONE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void inValidTasks(String message) {
        empty.setVisibility(View.VISIBLE);
        empty.setText(message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }
}
