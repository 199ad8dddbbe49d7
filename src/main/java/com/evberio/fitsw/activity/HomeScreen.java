package com.evberio.fitsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;

/** The signed-in user's home: a trainer's or a client's screens hang from its options menu. */
public class HomeScreen extends BaseActivity {

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = getIntent().getParcelableExtra("detail");
        if (user == null) {
            user = PrefManger.getInstance(this).getUser();
        }
        if (user == null || user.getDataNoArray() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        initToolbar(getString(R.string.fitsw), null);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        boolean isClient = "0".equals(user.getDataNoArray().getTrainer());
        ((TextView) findViewById(R.id.home_welcome)).setText(
                getString(R.string.home_welcome, user.getDataNoArray().getUser_name()));
        ((TextView) findViewById(R.id.home_account_type)).setText(
                isClient ? R.string.account_client : R.string.account_trainer);
    }
}
