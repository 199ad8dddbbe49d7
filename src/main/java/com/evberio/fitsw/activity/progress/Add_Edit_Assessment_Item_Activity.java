/*
 * Shows a screen that creates a new assessment or edits an existing one, chosen by the "action"
 * intent extra. init reads the extras and sets the title; when editing, it also fills the two text
 * fields. The tick button checks the name, then hands the form to the presenter, choosing the
 * client-specific or default call from ClientID. The presenter answers through the
 * IAssessment_View callbacks: showProgress and hideProgress drive a non-cancelable dialog, error
 * callbacks show a snackbar, and ValidDetails leaves the screen once a submission has been made.
 */
package com.evberio.fitsw.activity.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.Enter_Assessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Assessment_List_View_Presenter;
import com.evberio.fitsw.presenters.IAssessment_List_View_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessment_View;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class Add_Edit_Assessment_Item_Activity extends AppCompatActivity implements IAssessment_View {

    @InjectView(R.id.name_title_assessment)
    public TextView _Title_Name;
    @InjectView(R.id.name_client_assessment)
    public TextView _Client_Name;
    @InjectView(R.id.et_assessment_name)
    public EditText _Et_Name;
    @InjectView(R.id.et_assessment_detail)
    public EditText _Et_Detail;
    @InjectView(R.id.assessment_tick)
    public ImageView ADD;
    @InjectView(R.id.back)
    public ImageView _back;

    protected Context context;
    String _Assessment_Name,_Assessment_Des;
    String Name_Client,ClientID;
    private SweetAlertDialog pDialog;
    String Action;
    IAssessment_List_View_Presenter assessmentListViewPresenter;
    /**
     * Set on the first tick tap and never cleared, so ValidDetails ignores any result that arrives
     * before the user has submitted.
     */
    Boolean is_call = false;
    User user;
    /**
     * Filled only when action is "edit"; it supplies the assessment id sent with the update.
     */
    AssessmentView.Assessment_item assessmentView ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_assessment);
        // Injection must come before init and setCustomeFont, which read the bound views.
        ButterKnife.inject(this);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = Add_Edit_Assessment_Item_Activity.this;
        // context is assigned just before this line because Progress_dialog builds the dialog from
        // it.
        Progress_dialog();
        init();
        setCustomeFont();

        // The presenter is created after init, but init only registers the listener that uses it,
        // so the presenter exists before any tap can happen.
        assessmentListViewPresenter = new Assessment_List_View_Presenter(this, context);
        _back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void init()
    {
        Intent intent  = getIntent();
        Action = intent.getStringExtra("action");
        Name_Client = intent.getStringExtra("client_name");
        ClientID = intent.getStringExtra("client_id");

        user = intent.getParcelableExtra("user_detail");
        // The intent must carry action, because a missing extra makes equals throw. Any value
        // other than "edit" is treated as add.
        if(Action.equals("edit"))
        {
            assessmentView  = intent.getParcelableExtra("assessment_detail");
            _Title_Name.setText(""+getResources().getString(R.string.edit_assessment));
            set_data_in_field(assessmentView);
        }
        if(!Action.equals("edit")) {
            _Title_Name.setText(""+getResources().getString(R.string.add_assessment));
        }
        _Client_Name.setText(""+Name_Client);

        ADD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_call = true;
                // Both texts are trimmed, so a name made only of spaces counts as empty and is
                // rejected.
                _Assessment_Name = _Et_Name.getText().toString().trim();
                _Assessment_Des = _Et_Detail.getText().toString().trim();
                if(is_name_and_description(_Assessment_Name,_Assessment_Des))
                {
                    if(Action.equals("edit"))
                    {
                        // A ClientID that is non-null and not "default" picks the client-specific
                        // call with flag "0". A null or "default" ClientID falls to the else
                        // branch, which sends an empty client id with flag "1". Example: "42"
                        // sends ("42", "0"); "default" sends ("", "1"); an empty string sends
                        // nothing and shows no message.
                        if(ClientID!=null && (ClientID == null || !ClientID.equals("default")) ) {
                            if(ClientID!=null && ClientID.length()>0) {
                                Log.e("Assessment", "Assessment Edit 2: " + ClientID);
                                assessmentListViewPresenter.send_value_of_assessment_edit(user, ClientID, "0", _Assessment_Name, _Assessment_Des, assessmentView.getAssessmentID());
                            }
                        }
                        else {
                            Log.e("Assessment", "Assessment Edit 1: " + ClientID);
                            assessmentListViewPresenter.send_value_of_assessment_edit(user, "" , "1", _Assessment_Name, _Assessment_Des, assessmentView.getAssessmentID());
                        }
                    }
                    else {
                        // Uses the same routing as the edit branch, without the assessment id.
                        if(ClientID!=null && (ClientID == null || !ClientID.equals("default")) )
                        {
                            if(ClientID!=null && ClientID.length()>0) {
                                Log.e("Assessment", "Assessment Add 2: " + ClientID);
                                assessmentListViewPresenter.send_value_of_assessment(user, ClientID, "0", _Assessment_Name, _Assessment_Des);
                            }
                        }
                        else {
                            Log.e("Assessment", "Assessment Add 1: " + ClientID);
                            assessmentListViewPresenter.send_value_of_assessment(user, "" , "1", _Assessment_Name, _Assessment_Des);
                        }
                    }
                }

            }
        });


    }

    /**
     * Only the name is checked, so the description may be empty. On failure a snackbar gives the
     * reason, and returning false stops the submission.
     */
    private boolean is_name_and_description(String _name, String _des){
        boolean valid = true;

        if (TextUtils.isEmpty(_name)) {
            valid = false;
            Utils.SHOW_SNACKBAR(this,""+getResources().getString(R.string.invalid_name_assessment));
        }

        return valid;
    }

    private void set_data_in_field(AssessmentView.Assessment_item assessmentView)
    {
        _Et_Name.setText(""+assessmentView.getAssessmentName());
        _Et_Detail.setText(""+assessmentView.getAssessmentDesc());
    }

    private void setCustomeFont(){

        Utils.FONTS(this,_Title_Name);
        Utils.FONTS(this,_Client_Name);
        Utils.FONTS(this,_Et_Name);
        Utils.FONTS(this,_Et_Detail);
    }


    private void Progress_dialog() {
        // Built once and reused by showProgress and hideProgress. It is not cancelable, so the
        // user cannot dismiss it while a request runs.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }


    @Override
    public void ValidDetails(AssessmentView assessmentList) {
        // After a tick tap, any successful result leaves the screen, and the list screen reloads
        // in its onResume.
        if(is_call) {
            if (Action.equals("edit"))
            {
                Call_Dialog_Of_Succesfully(getResources().getString(R.string.assessment_update));
            }
            else {
                Call_Dialog_Of_Succesfully(""+getResources().getString(R.string.assessment_add));
            }
        }
    }

    /**
     * Returns to the previous screen through onBackPressed.
     */
    private void Call_Dialog_Of_Succesfully(String _msg)
    {
        onBackPressed();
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
        // The null and isShowing checks let the presenter call this even when no dialog is up.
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

    /**
     * This screen does not use submission results.
     */
    @Override
    public void ValidAssessment_submitt(Enter_Assessment enter_assessment) {

    }

}
