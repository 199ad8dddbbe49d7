/*
 * Lets one diet be copied to an entry picked from a list. onCreateView binds the views, builds the
 * progress dialog and the presenter, and asks the presenter for the stored user's list. The
 * presenter answers through the IListDashboardfragmentView callbacks, and a valid list goes to
 * Diet_Client_Adpater, which reports taps back through List_Click_Listner. A tap opens
 * Edit_Detail_Diet with the diet's items dated for that entry, then removes this fragment.
 */
package com.evberio.fitsw.fragment.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.diet.Edit_Detail_Diet;
import com.evberio.fitsw.adapter.Diet_Client_Adpater;
import com.evberio.fitsw.listeners.List_Click_Listner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.List_Dashboard_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class DietCopyFragment extends Fragment implements IListDashboardfragmentView, List_Click_Listner {


    protected Context context;

    @InjectView(R.id.workout_detail)
    public ListView _Client_Diet_List;

    @InjectView(R.id.empty)
    public TextView list_empty;

    @InjectView(R.id.action_detail)
    public LinearLayout action_bar;

    private SweetAlertDialog pDialog;
    IListDashboardPresenter listDashboardPresenter;
    User user;
    /**
     * Chooses how inValidDetails reports a failure: "get" shows the message inline in list_empty,
     * and any other value shows a snackbar.
     */
    String action = "get";
    ViewDietItems view_detail_items_s,view_detail_items_s_new;

    /**
     * The user goes into the arguments under "user" for onCreate to read, though onCreateView
     * replaces it with the user held by PrefManger.
     */
    public static DietCopyFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        DietCopyFragment fragment = new DietCopyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
        // When a "diet_detail" argument with data is present, its items are wrapped in a new
        // ViewDietItems, which the click handler dates and passes on; otherwise
        // view_detail_items_s_new stays null.
        view_detail_items_s = getArguments().getParcelable("diet_detail");
        if(view_detail_items_s!=null && view_detail_items_s.getData()!=null){
            view_detail_items_s_new=new ViewDietItems();
            view_detail_items_s_new.setData(view_detail_items_s.getData());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workout_fragment, container, false);

        ButterKnife.inject(this, view);
        // The dialog is built before the request starts, so showProgress has a dialog to show.
        Progress_dialog();
        action_bar.setVisibility(View.VISIBLE);
        listDashboardPresenter = new List_Dashboard_Presenter(this, context);
        user = PrefManger.getInstance(context).getUser();
        get_data_from_server();
        return view;
    }

    private void Progress_dialog() {
        //Progress Dialog Settings
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }


    private void get_data_from_server() {
        // The request is keyed by the trainer id from the user's data, with fixed "0" and ""
        // values for the other arguments.
        String trainer_id = user.getDataNoArray().getTrainer();

        listDashboardPresenter.listDetailofUser(user, trainer_id, "0", "", "0", "0");
    }

    @Override
    public void validDetailsList(ListDashboard list_trainer_data) {

        // Each valid response gets a new adapter with this fragment as its click listener, so taps
        // come back to List_Click_Listner.
        Diet_Client_Adpater dashboard_client_adapter = new Diet_Client_Adpater(this, context, list_trainer_data);

        _Client_Diet_List.setAdapter(dashboard_client_adapter);

    }

    @Override
    public void inValidDetails(String message) {
        if(action.equals("get")){
            list_empty.setVisibility(View.VISIBLE);
            list_empty.setText("" + message);
        }else{
            Utils.SHOW_SNACKBAR(context,""+message);
        }
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Hiding does nothing when the dialog was never built or is not showing.
        if (pDialog != null && pDialog.isShowing())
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

    /**
     * Taps on trainer-dashboard entries are ignored; only the ListDashboard overload acts.
     */
    @Override
    public void List_Click_Listner(TrainerDashboard.TrainerDashboard_Detail trainerDashboard_detail, String msg) {

    }

    @Override
    public void List_Click_Listner(ListDashboard.ListDashboard_Detail list_clientdetail, String msg) {

        Intent i = new Intent(context, Edit_Detail_Diet.class);
        Bundle b=new Bundle();
        b.putParcelable("user_detail",user);
        b.putParcelable("diet_detail",view_detail_items_s_new);
        b.putString("clientId",list_clientdetail.getClientIDNumber());
        b.putString("clientName",list_clientdetail.getClientDisplayName());
        b.putString("from","copy");
        String currentDate= Utils.getCurrentDateString();
        // The "favorite" entry dates the first item with the favorite-diet string, and any other
        // entry gets today's date from Utils. Only index 0 is dated, so the data must hold at
        // least one item.
        if(list_clientdetail.getClientIDNumber().equals("favorite")){
            view_detail_items_s_new.getData().get(0).setDatepicker(getResources().getString(R.string.favorite_diet));
        }else {
            view_detail_items_s_new.getData().get(0).setDatepicker(currentDate);
        }
        i.putExtras(b);
        // The editor starts with request code 5, and this fragment then removes itself through the
        // activity's fragment manager.
        startActivityForResult(i, 5);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

    }


}
