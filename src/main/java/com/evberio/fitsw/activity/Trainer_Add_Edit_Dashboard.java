package com.evberio.fitsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.interactors.TrainerDetailInteractor;
import com.evberio.fitsw.listeners.ITrainerDetailFinishListener;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/** A trainer of the business: name, email and phone (action "Add" for a new one, "listner" to edit one). */
public class Trainer_Add_Edit_Dashboard extends BaseActivity implements ITrainerDetailFinishListener {

    EditText name;
    EditText email;
    EditText phone;
    TrainerDashboard.TrainerDashboard_Detail trainer;
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_add_edit);
        trainer = getIntent().getParcelableExtra("trainer_detail");
        boolean adding = "Add".equals(getIntent().getStringExtra("action"));
        initToolbar(getString(adding ? R.string.add_trainer : R.string.edit_trainer), null);
        initBackButton();
        name = (EditText) findViewById(R.id.trainer_name);
        email = (EditText) findViewById(R.id.trainer_email);
        phone = (EditText) findViewById(R.id.trainer_phone);
        if (!adding && trainer != null) {
            name.setText(trainer.getTrainerDisplayName());
            email.setText(trainer.getTrainerUserID());
            phone.setText(trainer.getTrainerPhone());
        }
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
        findViewById(R.id.trainer_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        if (name.getText().toString().trim().isEmpty() || email.getText().toString().trim().isEmpty()) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.trainer_name_email_needed));
            return;
        }
        if (!Utils.DETECT_INTERNET_CONNECTION(this)) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.no_internet));
            return;
        }
        pDialog.show();
        new TrainerDetailInteractor().save(this, PrefManger.getInstance(this).getUser(),
                trainer == null ? "" : trainer.getTrainerIDNumber(), name.getText().toString().trim(),
                email.getText().toString().trim(), phone.getText().toString().trim(), this);
    }

    @Override
    public void onValidDetails(TrainerAddUpdateDashboard model, String message) {
        pDialog.dismiss();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onInvalidDetails(String message) {
        pDialog.dismiss();
        Utils.SHOW_SNACKBAR(this, message);
    }

    @Override
    public void onError(String errorMsg) {
        pDialog.dismiss();
        Utils.SHOW_SNACKBAR(this, errorMsg);
    }
}
