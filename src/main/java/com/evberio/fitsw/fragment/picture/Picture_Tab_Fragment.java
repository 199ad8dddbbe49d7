/*
 * Shows one client's progress pictures in a three-column grid and applies changes that other
 * screens announce by broadcast. onCreate reads the client id and registers a receiver for
 * "com.fitsw.progress"; onCreateView binds views, builds the progress dialog and both presenters,
 * and requests the "RecentPics" list, which arrives through loadPicturesList or the empty and
 * error callbacks. A tap stores the picture's position and opens PictureDetail, and the receiver
 * uses that position to remove or edit the entry, or reloads everything when a picture was added.
 * The add button checks the picture limit before opening NewPicture or an upgrade prompt.
 */
package com.evberio.fitsw.fragment.picture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.Upgrade;
import com.evberio.fitsw.activity.picture.NewPicture;
import com.evberio.fitsw.activity.picture.PictureDetail;
import com.evberio.fitsw.adapter.Client_Picture_Adpater;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GetOkToAddPic_Presenter;
import com.evberio.fitsw.presenters.IGetOkToAddPicPresenter;
import com.evberio.fitsw.presenters.IPicture_Tab_Presenter;
import com.evberio.fitsw.presenters.PictureTabPresenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddPic_View;
import com.evberio.fitsw.view.IPictureTabView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class Picture_Tab_Fragment extends Fragment implements IPictureTabView, IGetOkToAddPic_View, Client_Picture_Adpater.OnItemClickListener, View.OnClickListener {

    protected Context context;
    private User user;
    private IPicture_Tab_Presenter iPicPresenter;
    private IGetOkToAddPicPresenter okToAdd_presenter;
    private Client_Picture_Adpater client_picture_adpater;
    @InjectView(R.id.list_uploaded_pics)
    public RecyclerView listPictures;
    @InjectView(R.id.fabAddPic)
    public FloatingActionButton fabAdd;
    @InjectView(R.id.noDataContainer)
    public RelativeLayout noDataContainer;
    private SweetAlertDialog pDialog;
    private String selectedClientId;
    private List<ListClientPicture.ClientPicture> listClientPicture;
    /**
     * Position of the picture last opened; delete and update broadcasts both act on this index,
     * which is 0 until a tap.
     */
    private int clickedPosition = 0;

    private BroadcastReceiver pictureUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three kinds of change share the "com.fitsw.progress" action, so the extra
            // "com.fitsw.action" picks the branch: deleted, updated or added.
            final String action = intent.getStringExtra("com.fitsw.action");

            if(action.equals("com.fitsw.deleted")) {
                // The list is null until the first load, so a delete that arrives earlier is
                // ignored.
                if(listClientPicture != null){
                    listClientPicture.remove(clickedPosition);
                    client_picture_adpater.notifyDataSetChanged();

                    // Removing the final picture switches to the empty view.
                    if (listClientPicture.size() < 1) {
                        showNoDataContainer();
                    }
                }
            } else if(action.equals("com.fitsw.updated")){
                // An edit carries the new short date and caption as extras; e.g. after tapping
                // item 1, only item 1's fields change and the grid redraws.
                String shortDate = intent.getStringExtra("shortDate");
                String caption = intent.getStringExtra("newCaption");
                ListClientPicture.ClientPicture client = listClientPicture.get(clickedPosition);
                client.setShortDate(shortDate);
                client.setCaption(caption);
                // Written back at the same index before the grid is redrawn.
                listClientPicture.set(clickedPosition, client);
                client_picture_adpater.notifyDataSetChanged();
            } else if(action.equals("com.fitsw.added")){
                // A new picture reloads the whole "RecentPics" list instead of inserting one
                // entry.
                iPicPresenter.init(selectedClientId, "RecentPics");
            }
        }
    };

    /**
     * Puts the user and client id into arguments; only the client id is read back, in onCreate,
     * and the user used later is loaded from PrefManger.
     */
    public static Picture_Tab_Fragment newInstance(User thisUser, String clientId) {
        Bundle args = new Bundle();
        args.putParcelable("user", thisUser);
        args.putString("clientId", clientId);
        Picture_Tab_Fragment fragment = new Picture_Tab_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        selectedClientId = getArguments().getString("clientId");

        // Registered on the host activity for the fragment's whole life; onDestroy unregisters it
        // through context, which holds the same activity.
        getActivity().registerReceiver(pictureUpdateReceiver, new IntentFilter("com.fitsw.progress"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_uploaded_picture, container, false);
        // Binding must come first, since every later step and callback reads the injected views.
        ButterKnife.inject(this, view);
        // The dialog is created before the first request so showProgress has one to show.
        Progress_dialog();
        user = PrefManger.getInstance(context).getUser();
        iPicPresenter = new PictureTabPresenter(this, getActivity(), user);
        iPicPresenter.init(selectedClientId, "RecentPics");

        okToAdd_presenter = new GetOkToAddPic_Presenter(this, context);
        fabAdd.setOnClickListener(this);
        return view;
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    /**
     * Each load replaces the layout manager and adapter: a vertical grid of three columns over the
     * current list.
     */
    private void setAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        ((GridLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        listPictures.setLayoutManager(mLayoutManager);
        listPictures.setHasFixedSize(true);
        listPictures.setItemAnimator(new DefaultItemAnimator());

        client_picture_adpater = new Client_Picture_Adpater(getActivity(), listClientPicture, this);
        // The fragment is passed to the constructor as the item click listener; no separate setter
        // is called here.
        listPictures.setAdapter(client_picture_adpater);
    }

    @Override
    public void loadPicturesList(ListClientPicture listClientPicture) {
        // Keeps the returned list so the receiver and onItemClick index into it.
        this.listClientPicture = listClientPicture.getData();
        setAdapter();
    }

    @Override
    public void inValidDetails(String message) {
        // An invalid-details answer just shows the empty state; its message is dropped.
        showNoDataContainer();
    }

    @Override
    public void onError(String message) {
        Utils.SHOW_SNACKBAR(context, message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context, message);
    }

    @Override
    public void showNoDataContainer() {
        noDataContainer.setVisibility(View.VISIBLE);
        listPictures.setVisibility(View.GONE);
        fabAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataContainer() {
        noDataContainer.setVisibility(View.GONE);
        listPictures.setVisibility(View.VISIBLE);
        fabAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only after the limit check passes; NewPicture receives the client id under
     * "clientId" and the user under "userData".
     */
    @Override
    public void onValidLimit(GetOkToAddPicData okToAdd_data) {
        Intent intent = new Intent(getActivity(), NewPicture.class);
        intent.putExtra("clientId", selectedClientId);
        intent.putExtra("userData", user);
        startActivity(intent);
    }

    /**
     * At the limit, OK closes the dialog, and the negative button, labelled from R.string.upgrade,
     * opens Upgrade with the user.
     */
    @Override
    public void onInvalidLimit(String message) {
        final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
        mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
        mMaterialDialog.setMessage(message);
        mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();

                        Intent intent = new Intent(context, Upgrade.class);
                        Bundle loginresdata = new Bundle();
                        loginresdata.putParcelable("user", user);
                        intent.putExtras(loginresdata);
                        startActivity(intent);
                    }
                });
        mMaterialDialog.show();
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Returns early when detached or when the activity is finishing; otherwise it dismisses
        // the dialog only if it is showing.
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Remembered so the receiver can later delete or update this same entry.
        this.clickedPosition = position;
        ListClientPicture.ClientPicture clientData = listClientPicture.get(position);
        Intent i = new Intent(getActivity(), PictureDetail.class);
        i.putExtra("imgData", clientData);
        i.putExtra("userData", user);
        i.putExtra("clickedClient", selectedClientId);
        i.putExtra("hostScreen", "progressPicture");
        startActivity(i);
    }

    /**
     * Adds nothing to the default stop behaviour.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabAddPic:
                // Checks "checkIfOkToAddPic"; the reply comes back through onValidLimit or
                // onInvalidLimit.
                okToAdd_presenter.getOkToAddPic(user, selectedClientId, "checkIfOkToAddPic");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate on the same activity.
        context.unregisterReceiver(pictureUpdateReceiver);
        super.onDestroy();
    }
}
