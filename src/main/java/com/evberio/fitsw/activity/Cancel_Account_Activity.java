package com.evberio.fitsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.SettingsData_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ISettingsDataView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import me.drakeet.materialdialog.MaterialDialog;

/** Cancels the signed-in account after a confirmation, then returns to sign-in. */
public class Cancel_Account_Activity extends BaseActivity implements ISettingsDataView {

    User user;
    SweetAlertDialog pDialog;
    SettingsData_Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        initToolbar(getString(R.string.cancel_account), null);
        initBackButton();
        user = getIntent().getParcelableExtra("user_detail");
        presenter = new SettingsData_Presenter(this, this);
        findViewById(R.id.cancel_account_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MaterialDialog dialog = new MaterialDialog(Cancel_Account_Activity.this);
                dialog.setTitle(getString(R.string.cancel_account));
                dialog.setMessage(getString(R.string.cancel_account_confirm));
                dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        presenter.cancelAccount(user);
                    }
                });
                dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void showProgress() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void validData(SettingsData dataResponse) {
    }

    @Override
    public void validResponse(String key, String message) {
        if (SettingsData_Presenter.CANCEL_ACCOUNT.equals(key)) {
            PrefManger.getInstance(this).saveUser(null);
            Intent login = new Intent(this, LoginActivity.class);
            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(login);
            finish();
        }
    }

    @Override
    public void invalidData(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }

    @Override
    public void onError(String errorMessage) {
        Utils.SHOW_SNACKBAR(this, errorMessage);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }
}
