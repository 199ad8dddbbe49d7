/*
 * Asks the presenter for a client's assessments and builds one numeric input per assessment when
 * ValidDetails receives them. On submit it sends the filled-in values with the chosen date. The
 * assessments and fields lists are parallel: index i of fields is the input for index i of
 * assessments, and submit relies on this to pair each value with its assessment ID. The date view
 * starts at today and holds display text, which is sent as shown. A successful submission closes
 * the screen; errors and lost connections appear as a snackbar.
 */
package com.evberio.fitsw.activity.progress;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.Enter_Assessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Assessment_List_View_Presenter;
import com.evberio.fitsw.presenters.IAssessment_List_View_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessment_View;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Values of a client's assessments on one date; submitting sends them and returns to the chart. */
public class EnterAssessment extends AppCompatActivity implements IAssessment_View, DatePickerDialog.OnDateSetListener {

    Context context;
    User user;
    String client_id;
    TextView date;
    LinearLayout values;
    List<AssessmentView.Assessment_item> assessments = new ArrayList<>();
    /**
     * Filled only by ValidDetails, in the same order as assessments. Until the list arrives both
     * are empty, so submit finds nothing entered.
     */
    List<EditText> fields = new ArrayList<>();
    IAssessment_List_View_Presenter presenter;
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_assessment);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = this;
        user = getIntent().getParcelableExtra("user_detail");
        client_id = getIntent().getStringExtra("client_id");
        ((TextView) findViewById(R.id.name_enter)).setText(getIntent().getStringExtra("client_name"));
        values = (LinearLayout) findViewById(R.id.assessment_values);
        date = (TextView) findViewById(R.id.assessment_date);
        date.setText(Utils.get_formatted_date(new Date()));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                // The picker always opens at today, whatever date is currently shown.
                DatePickerDialog.newInstance(EnterAssessment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "Datepickerdialog");
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.submit_assessment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
        presenter = new Assessment_List_View_Presenter(this, context);
        presenter.listDetailofAssessment(user, client_id);
    }

    private void submit() {
        List<Enter_Assessment.ProgressArray> entered = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            String value = fields.get(i).getText().toString().trim();
            // Blank fields are skipped, so only some of the assessments need a value.
            if (value.length() > 0) {
                try {
                    // Both the assessment ID and the typed value are parsed here, so a failure in
                    // either names that assessment and aborts the whole submission. Nothing is
                    // sent, not even the fields before it.
                    entered.add(new Enter_Assessment.ProgressArray(
                            Integer.valueOf(assessments.get(i).getAssessmentID()), Double.valueOf(value)));
                } catch (NumberFormatException e) {
                    Utils.SHOW_SNACKBAR(context, getString(R.string.invalid_value, assessments.get(i).getAssessmentName()));
                    return;
                }
            }
        }
        // At least one value is required. If every field is blank, the enter_a_value message is
        // shown.
        if (entered.isEmpty()) {
            Utils.SHOW_SNACKBAR(context, getString(R.string.enter_a_value));
            return;
        }
        // The date goes out as the displayed text, in whatever form get_formatted_date or
        // getFormattedDatee produced.
        presenter.send_progress_of_assessments(user, client_id, date.getText().toString(), entered);
    }

    @Override
    public void ValidDetails(AssessmentView assessmentView) {
        // Old views and inputs are cleared before rebuilding, so fields keeps the same length and
        // order as the new assessments.
        values.removeAllViews();
        assessments = assessmentView.getData();
        fields.clear();
        for (AssessmentView.Assessment_item item : assessments) {
            EditText field = new EditText(context);
            field.setHint(item.getAssessmentName());
            // Accepts decimal numbers, matching the Double parse in submit. The hint is the only
            // label the field gets.
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            fields.add(field);
            values.addView(field);
        }
    }

    @Override
    public void ValidAssessment_submitt(Enter_Assessment enter_assessment) {
        finish();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's zero-based month is written one higher and padded to two digits, so month 2
        // becomes "03".
        date.setText(Utils.getFormattedDatee(String.format("%d/%02d/%02d", year, monthOfYear + 1, dayOfMonth)));
    }

    @Override
    public void inValidData(String message) {
        // Prefixing "" turns a null message into the text "null" instead of passing null.
        Utils.SHOW_SNACKBAR(context, "" + message);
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
