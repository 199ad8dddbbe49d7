/*
 * Shows the signed-in trainer's clients and, for a tapped client, offers a menu of that client's
 * screens. The user arrives through the arguments bundle. The list is requested from
 * List_Dashboard_Presenter on every resume, and the presenter reports back through the
 * IListDashboardfragmentView callbacks: a list, an empty message, progress or an error. Picking a
 * menu entry either swaps in the client's pictures fragment or starts an activity carrying the
 * trainer and the client's details.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.PARQ_Activity;
import com.evberio.fitsw.activity.diet.Edit_Detail_Diet;
import com.evberio.fitsw.fragment.picture.Pictures_Fragment;
import com.evberio.fitsw.activity.progress.Assessment_List_Activity;
import com.evberio.fitsw.activity.progress.Assessment_Progress_Graph;
import com.evberio.fitsw.adapter.List_Dashboard_Adapter;
import com.evberio.fitsw.listeners.List_Click_Listner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.List_Dashboard_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/** The trainer's clients; tapping one opens that client's screens. */
public class ListDashboardFragment extends Fragment implements IListDashboardfragmentView, List_Click_Listner {

    Context context;
    User user;
    RecyclerView list_detail;
    TextView list_empty;
    private SweetAlertDialog pDialog;

    /**
     * The user travels as a Parcelable argument, so onCreateView can read it again when the
     * fragment is recreated.
     */
    public static ListDashboardFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ListDashboardFragment fragment = new ListDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_dashboard_fragment, container, false);
        // The context and the user are taken here because the arguments and the activity are
        // available by the time the view is created.
        context = getActivity();
        user = getArguments().getParcelable("user");
        list_detail = (RecyclerView) rootView.findViewById(R.id.list_detail);
        list_empty = (TextView) rootView.findViewById(R.id.empty);
        // The add button from the shared layout is hidden, so this screen offers no way to add a
        // client.
        rootView.findViewById(R.id.add).setVisibility(View.GONE);
        list_detail.setLayoutManager(new LinearLayoutManager(context));

        // The progress dialog is built once per view and shown and hidden by the presenter's
        // showProgress and hideProgress calls.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        IListDashboardPresenter presenter = new List_Dashboard_Presenter(this, context);
        // Asking in onResume reloads the list each time the screen comes back, for example after
        // returning from a client screen. The trainer value comes from the signed-in user's own
        // data.
        presenter.listDetailofUser(user, user.getDataNoArray().getTrainer(), "0", "", "0", "0");
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        list_empty.setVisibility(View.GONE);
        // Each successful load builds a new adapter, so the list always matches the latest answer.
        list_detail.setAdapter(new List_Dashboard_Adapter(this, context, listDashboard));
    }

    @Override
    public void inValidDetails(String message) {
        list_empty.setVisibility(View.VISIBLE);
        list_empty.setText(message);
    }

    /**
     * Every client row opens the same menu whatever type the adapter passes; the menu item index
     * chosen decides which screen opens.
     */
    @Override
    public void List_Click_Listner(final ListDashboard.ListDashboard_Detail item, String type) {
        new AlertDialog.Builder(context)
                .setTitle(item.getClientDisplayName())
                .setItems(R.array.client_screens, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openClientScreen(which, item);
                    }
                })
                .show();
    }

    /** Opens the client's screen at that index of the client_screens array. */
    private void openClientScreen(int screen, ListDashboard.ListDashboard_Detail client) {
        // Index 4 stays inside this activity: it replaces the home container with the pictures
        // tabs and adds that step to the back stack, so Back returns to this list.
        if (screen == 4) {
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.home_container,
                    Pictures_Fragment.newInstance(user, client.getClientIDNumber())).commit();
            return;
        }
        Intent intent;
        // Index 0 passes the trainer under "user", while indexes 1 to 3 pass it under
        // "user_detail"; each target activity reads its own key.
        if (screen == 0) {
            intent = new Intent(context, Assessment_List_Activity.class);
            intent.putExtra("user", user);
        } else if (screen == 1) {
            intent = new Intent(context, Assessment_Progress_Graph.class);
            intent.putExtra("user_detail", user);
        } else if (screen == 2) {
            intent = new Intent(context, PARQ_Activity.class);
            intent.putExtra("user_detail", user);
            // A missing client email is sent as an empty string, so the PARQ screen never receives
            // null for it.
            intent.putExtra("client_email", client.getClientEmail() == null ? "" : client.getClientEmail());
            intent.putExtra("client_phone", client.getClientPhone());
            intent.putExtra("client_dob", client.getDateOfBirth());
        } else {
            intent = new Intent(context, Edit_Detail_Diet.class);
            intent.putExtra("user_detail", user);
            intent.putExtra("clientId", client.getClientIDNumber());
            intent.putExtra("clientName", client.getClientDisplayName());
        }
        // These two extras are added for every activity, on top of the screen-specific ones.
        intent.putExtra("client_id", client.getClientIDNumber());
        intent.putExtra("client_name", client.getClientDisplayName());
        startActivity(intent);
    }

    /**
     * Trainer rows never appear in this list, so their clicks are ignored.
     */
    @Override
    public void List_Click_Listner(TrainerDashboard.TrainerDashboard_Detail item, String type) {
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // The check on isShowing lets hideProgress be called without a matching showProgress.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        // Prefixing "" turns a null message into the text "null" instead of passing null to the
        // snackbar.
        Utils.SHOW_SNACKBAR(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }
}
