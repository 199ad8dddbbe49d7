/*
 * Fetches a client's pictures of one type and shows them. init checks connectivity, shows progress
 * and passes the Retrofit call to a PictureInteractor, with this presenter as listener. The
 * interactor answers through onValidDetails, onInvalidDetails or onError, and each of these hides
 * progress first. The user given at construction supplies the id for the request.
 */
package com.evberio.fitsw.presenters;

import android.app.Activity;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.PictureInteractor;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureTabView;

public class PictureTabPresenter implements IPicture_Tab_Presenter, IUserPictureFinishListener {
    private final IPictureTabView view;
    private final Activity activity;
    private final User user;

    public PictureTabPresenter(IPictureTabView view, Activity activity, User user) {
        this.view = view;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void init(String clientId, String type) {
        if (!Utils.DETECT_INTERNET_CONNECTION(activity)) {
            view.noInternetConnection(activity.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        // A fresh interactor is made for each request, and its result comes back to this
        // presenter's listener methods.
        new PictureInteractor().send(ApiClient.get(activity).pictures(user.getDataNoArray().getUserIdNumber(),
                clientId, type), this);
    }

    @Override
    public void onValidDetails(ListClientPicture pictures) {
        view.hideProgress();
        // The list is loaded before its container is shown. showNoDataContainer is not called from
        // this class, so an empty list still shows the data container.
        view.loadPicturesList(pictures);
        view.showDataContainer();
    }

    @Override
    public void onInvalidDetails(String message) {
        view.hideProgress();
        view.inValidDetails(message);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideProgress();
        view.onError(errorMsg);
    }
}
