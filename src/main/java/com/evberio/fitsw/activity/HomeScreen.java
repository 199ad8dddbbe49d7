package com.evberio.fitsw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.application.FitswAppApplication;
import com.evberio.fitsw.activity.progress.Assessment_List_Activity;
import com.evberio.fitsw.fragment.app.Assessment_List_Fragment;
import com.evberio.fitsw.fragment.app.Client_Dashboard_Fragment;
import com.evberio.fitsw.fragment.app.Progress_Fragment_Trainer;
import com.evberio.fitsw.fragment.app.Settings_Fragment;
import com.evberio.fitsw.fragment.app.TrainerListFragment;
import com.evberio.fitsw.fragment.diet.DietFoodFragment;
import com.evberio.fitsw.fragment.picture.Pictures_Fragment;
import com.evberio.fitsw.fragment.task.Task_Fragment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;

/** The signed-in user's home: a trainer's or a client's screens hang from its options menu. */
public class HomeScreen extends BaseActivity {

    User user;
    boolean isClient;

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
        isClient = "0".equals(user.getDataNoArray().getTrainer());
        ((TextView) findViewById(R.id.home_welcome)).setText(
                getString(R.string.home_welcome, user.getDataNoArray().getUser_name()));
        ((TextView) findViewById(R.id.home_account_type)).setText(
                isClient ? R.string.account_client : R.string.account_trainer);
        if (savedInstanceState == null) {
            showHome();
        }
        if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("messaging_service", false)) {
            initializeSyncService();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.menu_default_assessments).setVisible(!isClient);
        menu.findItem(R.id.menu_add_exercise).setVisible(!isClient);
        menu.findItem(R.id.menu_trainers).setVisible(!isClient);
        menu.findItem(R.id.menu_assessments).setVisible(isClient);
        menu.findItem(R.id.menu_progress).setVisible(isClient);
        menu.findItem(R.id.menu_pictures).setVisible(isClient);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_home) {
            showHome();
        } else if (id == R.id.menu_default_assessments) {
            Intent intent = new Intent(this, Assessment_List_Activity.class);
            intent.putExtra("user", user);
            intent.putExtra("client_id", "default");
            intent.putExtra("client_name", "");
            startActivity(intent);
        } else if (id == R.id.menu_trainers) {
            showFragment(TrainerListFragment.newInstance(user));
        } else if (id == R.id.menu_foods) {
            showFragment(DietFoodFragment.newInstance(user));
        } else if (id == R.id.menu_add_exercise) {
            Intent intent = new Intent(this, Add_Exercise_Activity.class);
            intent.putExtra("exercise", "add");
            intent.putExtra("user_detail", user);
            startActivity(intent);
        } else if (id == R.id.menu_assessments) {
            showFragment(Assessment_List_Fragment.newInstance(user));
        } else if (id == R.id.menu_progress) {
            showFragment(Progress_Fragment_Trainer.newInstance(user));
        } else if (id == R.id.menu_pictures) {
            showFragment(Pictures_Fragment.newInstance(user, user.getDataNoArray().getUserIdNumber()));
        } else if (id == R.id.menu_settings) {
            showFragment(new Settings_Fragment().newInstance(user));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The fragments ask for permissions through this activity: each gets the answer. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showHome() {
        showFragment(isClient ? Task_Fragment.newInstance(user) : new Client_Dashboard_Fragment().newInstance(user));
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    /** Keeps the signed-in user's messages in sync: the app's messaging service. */
    public void initializeSyncService() {
        FitswAppApplication.get(this).startMessagingService();
    }

    public void stopSyncService() {
        FitswAppApplication.get(this).stopMessagingService();
    }
}
