/*
 * Shows the assessments of one client, or the trainer's default set when the client id is
 * "default", and lets the user add, edit or swipe-delete them. onCreate works out the client name
 * and id from the arguments. onCreateView binds the views, builds the progress dialog and
 * presenter, and asks for data. The presenter answers through the IAssessment_View callbacks, and
 * ValidDetails rebuilds the list on each answer. Adding and editing open
 * Add_Edit_Assessment_Item_Activity, and onResume reloads so the list shows its changes.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.Add_Edit_Assessment_Item_Activity;
import com.evberio.fitsw.adapter.Assessment_View_Adapter;
import com.evberio.fitsw.listeners.Click_Assessment;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.Enter_Assessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Assessment_List_View_Presenter;
import com.evberio.fitsw.presenters.IAssessment_List_View_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessment_View;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import me.drakeet.materialdialog.MaterialDialog;

public class Assessment_List_Fragment extends Fragment implements IAssessment_View, Click_Assessment {
    protected Context context;
    User user;
    @InjectView(R.id.add_assessment)
    public FloatingActionButton _Add_Assessment;
    @InjectView(R.id.list_date_amount)
    public RecyclerView _Assessment_List;
    @InjectView(R.id.tv_assessment_info)
    public TextView _Default_Assessment_Info;
    @InjectView(R.id.default_assessment_info_ll)
    public LinearLayout _Default_Assessment_Info_ll;
    @InjectView(R.id.name_client_box)
    public LinearLayout _Top_Info;
    @InjectView(R.id.name_client_assessment)
    public TextView _Client_Name;
    private SweetAlertDialog pDialog;
    IAssessment_List_View_Presenter assessmentListViewPresenter;
    AssessmentView assessmentView;
    Assessment_View_Adapter assessment_view_adapter;
    /**
     * A client_id of "default" selects the trainer's own default assessments instead of a
     * client's, for loading, deleting and the header text.
     */
    String client_name, client_id;
    /**
     * Kept so that each rebuild of the list can detach the previous swipe handler before attaching
     * a new one.
     */
    ItemTouchHelper touchHelper;

    /**
     * Only the user is stored; client_name and client_id are left out, so onCreate falls back to
     * the user's own values.
     */
    public static Assessment_List_Fragment newInstance(User user) {
        Assessment_List_Fragment f = new Assessment_List_Fragment();
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        user = getArguments().getParcelable("user");
        client_name = getArguments().getString("client_name");
        client_id = getArguments().getString("client_id");
        // If either value is missing, both are replaced, so a name from one source is never paired
        // with an id from the other.
        if (client_name == null || client_id == null) {
            client_name = user.getDataNoArray().getUser_name();
            client_id = user.getDataNoArray().getUserIdNumber();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assessment_list, container, false);
        // Binds the @InjectView fields; every view access below depends on this having run first.
        ButterKnife.inject(this, view);
        // showProgress uses pDialog without a null check, so the dialog is built before the
        // presenter exists and before any load begins.
        Progress_dialog();
        assessmentListViewPresenter = new Assessment_List_View_Presenter(this, context);
        _Default_Assessment_Info_ll.setVisibility(View.VISIBLE);
        _Add_Assessment.setOnClickListener(v -> gotoNextActivity());
        if (client_name != null && client_name.length() > 0) {
            _Top_Info.setVisibility(View.VISIBLE);
            _Client_Name.setText(getResources().getString(R.string.assessment_list_client, client_name));
        }
        // The default set hides the header even if the name check above just showed it, and
        // switches the hint text to the trainer version.
        if (client_id != null && client_id.equals("default")) {
            _Top_Info.setVisibility(View.GONE);
            _Default_Assessment_Info.setText(R.string.assess_default_info_trainer);
        } else {
            _Default_Assessment_Info.setText(R.string.assess_default_info_clients);
        }
        Utils.FONTS(context, _Default_Assessment_Info);
        Utils.FONTS(context, _Client_Name);
        get_data_from_server();
        return view;
    }

    private void gotoNextActivity() {
        Intent i = new Intent(context, Add_Edit_Assessment_Item_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("action", "add");
        bundle.putString("client_name", client_name);
        bundle.putString("client_id", client_id);
        i.putExtras(bundle);
        startActivity(i);
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    /**
     * Chooses the load call from client_id: the trainer's default list, or the given client's
     * list.
     */
    private void get_data_from_server() {
        if (client_id.equals("default")) {
            assessmentListViewPresenter.listDefaultAssessments(user);
        } else {
            assessmentListViewPresenter.listDetailofAssessment(user, client_id);
        }
    }

    @Override
    public void ValidAssessment_submitt(Enter_Assessment enter_assessment) {
    }

    /**
     * Keeps the latest data, so the swipe handler and row removal work on the same object the
     * adapter shows.
     */
    @Override
    public void ValidDetails(AssessmentView assessmentView) {
        this.assessmentView = assessmentView;
        adapter_show_list();
    }

    /**
     * Each call replaces the layout manager, adapter and swipe handler, so no state from an
     * earlier list survives a reload.
     */
    private void adapter_show_list() {
        assessment_view_adapter = new Assessment_View_Adapter(context, assessmentView, this);
        _Assessment_List.setLayoutManager(new LinearLayoutManager(context));
        _Assessment_List.setAdapter(assessment_view_adapter);
        call_for_delete(_Assessment_List, assessmentView, assessment_view_adapter);
    }

    private void call_for_delete(RecyclerView Assessment_List, AssessmentView assessmentView, Assessment_View_Adapter assessment_view_adapter) {
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        // Both arguments are LEFT|RIGHT. The first sets the drag directions, which onMove refuses
        // by returning false; the second lets a row be swiped either way.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView Assessment_List, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A swipe only asks for confirmation; nothing is removed until OK is pressed.
                MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(getResources().getString(R.string.message_a));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time. getAdapterPosition returns -1 if the
                        // row is no longer bound, and the size check guards against a list that
                        // shrank in the meantime.
                        int position = viewHolder.getAdapterPosition();
                        if (position >= 0 && assessmentView.getData().size() > position) {
                            String deleteID = assessmentView.getData().get(position).getAssessmentID();
                            // The row is removed locally before the server call, so the list
                            // updates at once without waiting for a reply.
                            assessmentView.getData().remove(position);
                            assessment_view_adapter.notifyDataSetChanged();
                            if (client_id.equals("default")) {
                                assessmentListViewPresenter.deleteDefaultAssessment(user, deleteID);
                            } else {
                                assessmentListViewPresenter.deleteAssessment(user, client_id, deleteID);
                            }
                            Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.delete_s));
                        }
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A swiped row stays slid out of view, so rebuilding the whole list puts
                        // it back.
                        adapter_show_list();
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        });
        touchHelper.attachToRecyclerView(Assessment_List);

    }

    @Override
    public void inValidData(String data) {
        // Joining with "" turns a null message into the text "null" rather than passing null on.
        Utils.SHOW_SNACKBAR(context, "" + data);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only a dialog that exists and is showing, so extra hide calls do nothing.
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

    @Override
    public void Row_Clicked(AssessmentView.Assessment_item assessment_item) {
        // Uses the same extras as gotoNextActivity, but with action "edit" and the tapped item
        // under "assessment_detail".
        Intent i = new Intent(context, Add_Edit_Assessment_Item_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("assessment_detail", assessment_item);
        bundle.putString("action", "edit");
        bundle.putString("client_id", client_id);
        bundle.putString("client_name", client_name);
        i.putExtras(bundle);
        startActivity(i);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment comes back to the foreground, such as after the add or
        // edit activity closes. On first display this follows the load already started in
        // onCreateView.
        get_data_from_server();

    }
}
