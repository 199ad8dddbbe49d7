package com.evberio.fitsw.activity.picture;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.interactors.PictureInteractor;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

/** A new progress picture of a client: an image from the picker, a date and a caption, uploaded. */
public class NewPicture extends BaseActivity implements IUserPictureFinishListener, DatePickerDialog.OnDateSetListener {
    private static final int PICK_IMAGE = 7;

    User user;
    String clientId;
    Uri picked;
    TextView date;
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_picture);
        initToolbar(getString(R.string.new_picture), null);
        initBackButton();
        user = getIntent().getParcelableExtra("userData");
        clientId = getIntent().getStringExtra("clientId");
        date = (TextView) findViewById(R.id.new_picture_date);
        date.setText(Utils.get_formatted_date(new Date()));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog.newInstance(NewPicture.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "Datepickerdialog");
            }
        });
        findViewById(R.id.new_picture_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        findViewById(R.id.new_picture_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            picked = data.getData();
            Glide.with(this).load(picked).into((ImageView) findViewById(R.id.new_picture_preview));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        date.setText(Utils.getFormattedDatee(String.format("%d/%02d/%02d", year, monthOfYear + 1, dayOfMonth)));
    }

    private void upload() {
        if (picked == null) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.pick_a_picture));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.picture_unreadable));
            return;
        }
        String caption = ((EditText) findViewById(R.id.new_picture_caption)).getText().toString().trim();
        pDialog.show();
        new PictureInteractor().send(ApiClient.get(this).uploadPicture(user.getDataNoArray().getUserIdNumber(), clientId,
                Utils.getFormattedDate_picture_send(date.getText().toString()), caption,
                Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)), this);
    }

    @Override
    public void onValidDetails(ListClientPicture pictures) {
        pDialog.dismiss();
        sendBroadcast(new Intent("com.fitsw.progress").putExtra("com.fitsw.action", "com.fitsw.added"));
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
