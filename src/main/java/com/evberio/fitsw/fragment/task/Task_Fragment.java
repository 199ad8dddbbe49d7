/*
 * Loads the signed-in user's task dashboard through a presenter and shows it as three tab pages.
 * setUpViewPager reads the stored user, builds the progress dialog, creates the presenter with
 * this fragment as its view, and sends the request. The presenter answers through
 * validDetailsTasks or one of the message callbacks. On success the pager adapter is built first
 * and the tabs are styled afterwards.
 */
package com.evberio.fitsw.fragment.task;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.ViewPagerAdapter;
import com.evberio.fitsw.fragment.app.Tabs_Fragment;
import com.evberio.fitsw.interfaces.TaskInterface;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ITaskDashboardPresenter;
import com.evberio.fitsw.presenters.Task_Dashboard_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITaskDashboardfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class Task_Fragment extends Tabs_Fragment implements TaskInterface,ITaskDashboardfragmentView {

    /**
     * Created in Progress_dialog, so showProgress relies on setUpViewPager having run first.
     */
    private SweetAlertDialog pDialog;
    ITaskDashboardPresenter task_dashboard_presenter;
    User user;
    /**
     * First entry of the dashboard response; null until validDetailsTasks runs, and handed to each
     * page and to getTasksDetail.
     */
    TaskDashboard.Detail_TaskDashboard detail_taskDashboard;


    public static Task_Fragment newInstance(User user){
        Bundle args = new Bundle();
        // The user travels in the arguments under the key "user".
        args.putParcelable("user",user);
        Task_Fragment tasks_fragment = new Task_Fragment();
        tasks_fragment.setArguments(args);
        return tasks_fragment;
    }


    @Override
    public void setUpTabs() {

    }

    private void setttabs() {
        // Each tab gets a custom TextView taken from one inflated tab layout, so tabs 0, 1 and 2
        // must already exist or getTabAt returns null.
        tabLayout.setSelectedTabIndicatorHeight(6);
        View vv=  LayoutInflater.from(context).inflate(R.layout.tab, null);
        TextView tabOne = vv.findViewById(R.id.tab1);
        tabOne.setText(getResources().getString(R.string.open));
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tab2=vv.findViewById(R.id.tab2);
        tab2.setText(getResources().getString(R.string.complete));
        tabLayout.getTabAt(1).setCustomView(tab2);

        TextView tab3 = vv.findViewById(R.id.tab3);
        tab3.setText(getResources().getString(R.string.notmet));
        tabLayout.getTabAt(2).setCustomView(tab3);


        vv.setSelected(true);
        tabLayout.getTabAt(0).select();


    }

    @Override
    public void setUpViewPager() {

        user=PrefManger.getInstance(context).getUser();
        // The dialog is built before the presenter exists, so any showProgress call during the
        // request finds it ready.
        Progress_dialog();
        task_dashboard_presenter=new Task_Dashboard_Presenter(this,context);
       get_data_from_server();
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    private void get_data_from_server(){
        // The reply comes back through validDetailsTasks on success, or through inValidTasks,
        // onError or noInternetConnection.
        task_dashboard_presenter.TaskDetailofUser(user,"0","0","task");
    }

    @Override
    public void validDetailsTasks(TaskDashboard taskDashboard) {
        // Only the first detail is kept; an empty data list would throw here.
        detail_taskDashboard=taskDashboard.getData().get(0);
        call_view_pager();
        setttabs();
    }

    private void call_view_pager() {
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager());
        // All three pages share the same detail and user and differ only in the status string, in
        // the same order as tabs 0 to 2.
        viewPagerAdapter.addFragment(Task_Open_Complete_Fragment.newInstance(detail_taskDashboard,user,"incomplete",this),"Open");
        viewPagerAdapter.addFragment(Task_Open_Complete_Fragment.newInstance(detail_taskDashboard,user,"complete",this),"Complete");
        viewPagerAdapter.addFragment(Task_Open_Complete_Fragment.newInstance(detail_taskDashboard,user,"notMet",this),"Complete");
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void inValidTasks(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        Utils.SHOW_SNACKBAR(context,""+message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Skips dismissal once the fragment is detached or its activity is finishing.
        if (getActivity() == null)
            return;

        if (getActivity().isFinishing())
            return;

        if (null != pDialog && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        Utils.SHOW_SNACKBAR(context,""+message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context,""+message);
    }

    @Override
    public User getusers() {
        return user;
    }

    @Override
    public TaskDashboard.Detail_TaskDashboard getTasksDetail() {
        return detail_taskDashboard;
    }
}
