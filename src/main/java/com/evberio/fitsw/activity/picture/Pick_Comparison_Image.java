/*
 * Loads the client's recent pictures into a three-column grid, lets the user hold at most two of
 * them as a selection, and sends that pair to the server for a comparison. PictureTabPresenter is
 * started in onCreate with the client ID and "RecentPics", and the list handed to loadPicturesList
 * becomes the grid, whose bind step dims selected pictures. Taps edit a list of picture IDs, and
 * compare reads it in order. One progress dialog serves both the load and the compare request. A
 * successful comparison is announced by broadcast before the screen closes.
 */
package com.evberio.fitsw.activity.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.Client_Picture_Adpater;
import com.evberio.fitsw.interactors.PictureInteractor;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.presenters.PictureTabPresenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureTabView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Picks two of the client's pictures and has the server make a comparison of them. */
public class Pick_Comparison_Image extends BaseActivity implements IPictureTabView, IUserPictureFinishListener,
        Client_Picture_Adpater.OnItemClickListener {

    User user;
    String clientId;
    List<ListClientPicture.ClientPicture> pictures = new ArrayList<>();
    /**
     * Picture IDs in the order they were picked, never more than two. compare sends index 0 as the
     * first picture and index 1 as the second.
     */
    final List<String> selected = new ArrayList<>();
    RecyclerView list;
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_comparison);
        initToolbar(getString(R.string.make_comparison), null);
        initBackButton();
        user = getIntent().getParcelableExtra("userData");
        clientId = getIntent().getStringExtra("clickedClient");
        list = (RecyclerView) findViewById(R.id.comparison_pictures);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
        findViewById(R.id.comparison_make).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compare();
            }
        });
        new PictureTabPresenter(this, this, user).init(clientId, "RecentPics");
    }

    @Override
    public void onItemClick(View view, int position) {
        String pictureId = pictures.get(position).getPictureID();
        // A tap on a selected picture unselects it. Otherwise the oldest pick is dropped to make
        // room: with [A, B], tapping C gives [B, C], and tapping B then gives [C].
        if (!selected.remove(pictureId)) {
            if (selected.size() == 2) {
                selected.remove(0);
            }
            selected.add(pictureId);
        }
        // Rebinds every row, so both the new pick and any dropped one get their alpha changed.
        list.getAdapter().notifyDataSetChanged();
    }

    private void compare() {
        if (selected.size() != 2) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.pick_two_pictures));
            return;
        }
        pDialog.show();
        new PictureInteractor().send(ApiClient.get(this).comparePictures(user.getDataNoArray().getUserIdNumber(),
                clientId, selected.get(0), selected.get(1)), this);
    }

    @Override
    public void loadPicturesList(ListClientPicture listClientPicture) {
        // The field is replaced, so onItemClick and the dimming below read the same list the
        // adapter was given.
        pictures = listClientPicture.getData();
        list.setAdapter(new Client_Picture_Adpater(this, pictures, this) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Selected pictures are drawn at half opacity, which is the only visible mark of
                // the selection.
                holder.itemView.setAlpha(selected.contains(pictures.get(position).getPictureID()) ? 0.5f : 1f);
            }
        });
    }

    @Override
    public void onValidDetails(ListClientPicture comparison) {
        pDialog.dismiss();
        // Uses the same intent action and "com.fitsw.action" extra that PictureDetail sends when a
        // comparison picture is saved.
        sendBroadcast(new Intent("com.fitsw.comparison").putExtra("com.fitsw.action", "com.fitsw.comparison"));
        finish();
    }

    @Override
    public void onInvalidDetails(String message) {
        pDialog.dismiss();
        Utils.SHOW_SNACKBAR(this, message);
    }

    /**
     * Unlike onInvalidDetails, this leaves the progress dialog as it is.
     */
    @Override
    public void inValidDetails(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }

    @Override
    public void showDataContainer() {
    }

    @Override
    public void showNoDataContainer() {
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        hideProgress();
        Utils.SHOW_SNACKBAR(this, message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }
}
