/*
 * Lists the assessments of one client, of the user passed in, or of the default set, and lets the
 * user open, add or swipe away items. onCreate binds the views, builds the progress dialog and the
 * presenter, reads the intent in init and asks the presenter for data. onResume asks again, so
 * changes made on the add/edit screen show up. The presenter answers through ValidDetails, which
 * rebuilds both the adapter and the swipe handler. client_id is the shared switch: "default"
 * selects the default-assessment calls for loading and deleting, and any other value selects the
 * client-specific ones.
 */
package com.evberio.fitsw.activity.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;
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

/**
 * Serves as the presenter's view and as the row-click listener passed to the adapter.
 */
public class Assessment_List_Activity extends AppCompatActivity implements IAssessment_View, Click_Assessment {

    @InjectView(R.id.name_title_assessment)
    public TextView _Title_Name;
    @InjectView(R.id.name_client_assessment)
    public TextView _Client_Name;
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
 @InjectView(R.id.action_assessment)
 public LinearLayout _Action_Bar;
    @InjectView(R.id.back)
    public ImageView _back;


    protected Context context;
    private SweetAlertDialog pDialog;
    String client_name, client_id;
    IAssessment_List_View_Presenter assessmentListViewPresenter;
    User user;
    /**
     * Holds the latest list from the presenter. The adapter and the swipe handler both read its
     * data list, and deletions remove items from it in place.
     */
    AssessmentView assessmentView;
    Assessment_View_Adapter assessment_view_adapter;
    /**
     * Kept so the next rebuild can detach the old helper before attaching a new one.
     */
    ItemTouchHelper touchHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_assessment_list);
        ButterKnife.inject(this);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = Assessment_List_Activity.this;
        Progress_dialog();
        // Created before get_data_from_server runs below, since that method calls it.
        assessmentListViewPresenter = new Assessment_List_View_Presenter(this, context);

   _Add_Assessment.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           gotoNextActivity();
       }
   });

        _back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 onBackPressed();
            }
        });
        init();
        get_data_from_server();
    }

    private void init()
    {
        Intent intent = getIntent();
        user = intent.getParcelableExtra("user");
        client_name = intent.getStringExtra("client_name");
        client_id = intent.getStringExtra("client_id");

        // If either extra is missing, both values are replaced with the user's own name and id, so
        // user must be present in that case. Example: if only client_name is given, both values
        // still come from user.
        if (client_name == null || client_id == null) {
            client_name = user.getDataNoArray().getUser_name();
            client_id = user.getDataNoArray().getUserIdNumber();
        }
            // The title follows an order of precedence: the generic title first, replaced by the
            // client-name title when a name exists, and replaced again when client_id is
            // "default".
            _Action_Bar.setVisibility(View.VISIBLE);
            _Title_Name.setText("" + getResources().getString(R.string.assessment_list));
        if(client_name!=null && client_name.length()>0) {
            _Title_Name.setText("" + getResources().getString(R.string.assessment_list_client,client_name));

        }

        if (client_id != null && client_id.equals("default")) {
            _Title_Name.setText("" + getResources().getString(R.string.default_assessments));
            _Default_Assessment_Info.setText(R.string.assess_default_info_trainer);
        }else {
            _Default_Assessment_Info.setText(R.string.assess_default_info_clients);
        }

        Utils.FONTS(context, _Default_Assessment_Info);
        Utils.FONTS(context, _Title_Name);
        Utils.FONTS(context, _Client_Name);
    }


    /**
     * Passes the user, client name and id on, so the add screen can route the save the same way
     * this list loads.
     */
    private void gotoNextActivity(){

        Intent next = new Intent(context, Add_Edit_Assessment_Item_Activity.class);
        Bundle b = new Bundle();
        b.putParcelable("user_detail", user);
        b.putString("action", "add");
        b.putString("client_name", client_name);
        b.putString("client_id", client_id);

        next.putExtras(b);
        startActivity(next);

    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    private void get_data_from_server() {
        // A client_id of "default" loads the default set; any other value loads that client's
        // assessments.
        if (client_id.equals("default")) {
            assessmentListViewPresenter.listDefaultAssessments(user);
        }
        else {
            assessmentListViewPresenter.listDetailofAssessment(user, client_id);
        }
    }


    @Override
    public void ValidDetails(AssessmentView assessmentView) {
        // Each result replaces the stored list and builds a new adapter instead of updating the
        // old one.
        this.assessmentView = assessmentView;
        adapter_show_list();
    }
    private void adapter_show_list(){
        assessment_view_adapter = new Assessment_View_Adapter(context, assessmentView, this);
        _Assessment_List.setLayoutManager(new LinearLayoutManager(context));
        _Assessment_List.setAdapter(assessment_view_adapter);
        call_for_delete(_Assessment_List,assessmentView,assessment_view_adapter);

    }
    private void call_for_delete(RecyclerView recyclerView,AssessmentView _assment,Assessment_View_Adapter _adapter){
        // Detaching the previous helper keeps a single swipe handler on the list across reloads.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        // A swipe in either direction means delete; onMove returns false, so no item is ever
        // moved.
        ItemTouchHelper callback = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(getResources().getString(R.string.message_a));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read when OK is pressed and checked against the list
                        // size, so a stale position or -1 (NO_POSITION) removes nothing.
                        int position = viewHolder.getAdapterPosition();
                        if(position>=0 && assessmentView.getData().size()>position){
                            String assessment_id = assessmentView.getData().get(position).getAssessmentID();
                            // The row is removed locally before the server call, so the list
                            // updates without waiting for the presenter, and the snackbar confirms
                            // at once.
                            assessmentView.getData().remove(position);
                            assessment_view_adapter.notifyDataSetChanged();

                            // A default assessment is deleted by its id alone; a client's
                            // assessment also needs client_id.
                            if(client_id.equals("default")) {
                                assessmentListViewPresenter.deleteDefaultAssessment(user,assessment_id);
                            }
                            else {
                                assessmentListViewPresenter.deleteAssessment(user, client_id, assessment_id);
                            }
                            Utils.SHOW_SNACKBAR(context,getResources().getString(R.string.delete_s));
                        }

                        mMaterialDialog.dismiss();

                    }
                });

                mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilding the adapter puts the swiped row back on screen, since the
                        // swipe had already moved it out of view.
                        adapter_show_list();
                        mMaterialDialog.dismiss();

                    }
                });


                mMaterialDialog.show();
            }
        });

        callback.attachToRecyclerView(recyclerView);
        touchHelper = callback;
    }

    @Override
    public void inValidData(String message) {
        Utils.SHOW_SNACKBAR(context,""+message);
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
        Utils.SHOW_SNACKBAR(context,""+message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context,""+message);
    }

    @Override
    public void ValidAssessment_submitt(Enter_Assessment enter_assessment) {

    }

    @Override
    public void Row_Clicked(AssessmentView.Assessment_item assessment_item) {
        Intent next = new Intent(context, Add_Edit_Assessment_Item_Activity.class);
        Bundle b = new Bundle();
        b.putParcelable("user_detail", user);
        b.putParcelable("assessment_detail", assessment_item);
        b.putString("action", "edit");
        b.putString("client_id",client_id);
        b.putString("client_name", client_name);
        next.putExtras(b);
        startActivity(next);


    }

    @Override
    public void onResume() {
        // Also runs right after onCreate, which has already requested the list. It runs again
        // after returning from the add/edit screen, so saved changes appear.
        super.onResume();
        get_data_from_server();
    }
}
