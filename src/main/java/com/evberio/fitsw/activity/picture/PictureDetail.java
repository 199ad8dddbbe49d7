/*
 * Shows one picture from the intent, lets the user change its date and caption or delete it, and
 * reports the server's result to the screen it came from. The hostScreen extra fixes, once in
 * onCreate, which broadcast action receives the result. Each button calls send with an action
 * name, which is kept in done until the reply arrives. send picks the delete or the update call,
 * and onValidDetails broadcasts done together with the date and caption the server returned.
 */
package com.evberio.fitsw.activity.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import me.drakeet.materialdialog.MaterialDialog;

/**
 * One picture: its date and caption can be changed, or it can be deleted; once the server has done
 * it, the host list (progress pictures or comparisons) is told by a broadcast.
 */
public class PictureDetail extends BaseActivity implements IUserPictureFinishListener, DatePickerDialog.OnDateSetListener {

    ListClientPicture.ClientPicture picture;
    User user;
    String hostAction;
    /**
     * Action name of the request in flight. send sets it, and onValidDetails reads it as the
     * broadcast's "com.fitsw.action" extra.
     */
    String done;
    TextView date;
    EditText caption;
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);
        initToolbar(getString(R.string.picture), null);
        initBackButton();
        picture = getIntent().getParcelableExtra("imgData");
        user = getIntent().getParcelableExtra("userData");
        // Only a hostScreen of exactly "comparisonPic" routes to the comparison list. Any other
        // value, or none, means the progress list.
        hostAction = "comparisonPic".equals(getIntent().getStringExtra("hostScreen")) ? "com.fitsw.comparison" : "com.fitsw.progress";
        Glide.with(this).load(picture.getUrl()).into((ImageView) findViewById(R.id.picture_detail_image));
        date = (TextView) findViewById(R.id.picture_detail_date);
        date.setText(Utils.getFormattedDate_picture(picture.getShortDate()));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored short date is split as year-month-day. The month is lowered by one
                // because the picker counts months from zero, so a month part of 12 opens at 11.
                // The picker starts from the stored date, not from a date picked earlier on this
                // screen.
                String[] day = picture.getShortDate().split("-");
                DatePickerDialog.newInstance(PictureDetail.this, Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1,
                        Integer.parseInt(day[2])).show(getFragmentManager(), "Datepickerdialog");
            }
        });
        caption = (EditText) findViewById(R.id.picture_detail_caption);
        caption.setText(picture.getCaption());
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
        findViewById(R.id.picture_detail_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From a comparison the action equals the host action. From progress pictures it
                // is "com.fitsw.updated".
                send("com.fitsw.comparison".equals(hostAction) ? hostAction : "com.fitsw.updated");
            }
        });
        findViewById(R.id.picture_detail_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting asks for confirmation first, and only the positive button sends the
                // request.
                final MaterialDialog confirm = new MaterialDialog(PictureDetail.this);
                confirm.setTitle(getString(R.string.alert));
                confirm.setMessage(getString(R.string.delete_picture));
                confirm.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm.dismiss();
                        send("com.fitsw.deleted");
                    }
                });
                confirm.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm.dismiss();
                    }
                });
                confirm.show();
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Turns the picker's zero-based month back into a calendar month padded to two digits
        // (month 11 is written as 12) before the text is formatted for display.
        date.setText(Utils.getFormattedDatee(String.format("%d/%02d/%02d", year, monthOfYear + 1, dayOfMonth)));
    }

    private void send(String action) {
        done = action;
        pDialog.show();
        String userId = user.getDataNoArray().getUserIdNumber();
        // Only "com.fitsw.deleted" selects deletePicture. Every other action updates the picture,
        // sending the shown date converted by getFormattedDate_picture_send and the caption with
        // surrounding whitespace trimmed.
        new PictureInteractor().send(action.equals("com.fitsw.deleted")
                ? ApiClient.get(this).deletePicture(userId, picture.getPictureID())
                : ApiClient.get(this).updatePicture(userId, picture.getPictureID(),
                Utils.getFormattedDate_picture_send(date.getText().toString()), caption.getText().toString().trim()), this);
    }

    @Override
    public void onValidDetails(ListClientPicture pictures) {
        pDialog.dismiss();
        // The first returned picture supplies the date and caption passed back, so the host gets
        // the server's values rather than the text typed here.
        ListClientPicture.ClientPicture saved = pictures.getData().get(0);
        sendBroadcast(new Intent(hostAction).putExtra("com.fitsw.action", done)
                .putExtra("shortDate", saved.getShortDate()).putExtra("newCaption", saved.getCaption()));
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
