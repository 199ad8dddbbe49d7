package com.evberio.fitsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ILogin_Presenter;
import com.evberio.fitsw.presenters.Login_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ILoginView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/** The launcher: signs in against the server, then opens HomeScreen. */
public class LoginActivity extends AppCompatActivity implements ILoginView {

    EditText email;
    EditText password;
    SweetAlertDialog pDialog;
    ILogin_Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User signedIn = PrefManger.getInstance(this).getUser();
        if (signedIn != null && signedIn.getDataNoArray() != null) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR_LOGIN(this);
        email = (EditText) findViewById(R.id.login_email);
        password = (EditText) findViewById(R.id.login_password);
        presenter = new Login_Presenter(this, this);
        Button signIn = (Button) findViewById(R.id.login_button);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.login(email.getText().toString(), password.getText().toString());
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, HomeScreen.class));
        finish();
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
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onValidLogin(User user) {
        openHome();
    }

    @Override
    public void onInvalidLogin(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }

    @Override
    public void onError(String errorMsg) {
        Utils.SHOW_SNACKBAR(this, errorMsg);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }
}
