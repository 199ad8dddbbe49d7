/*
 * Loads or changes a user's profile according to an action string, through one ProfileInteractor
 * kept for the presenter's life. ProfileofUser checks connectivity and shows progress before
 * handing off. The interactor reports back through the three listener methods, and each of them
 * hides progress before telling the view.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ProfileInteractor;
import com.evberio.fitsw.listeners.IProfileFinshListner;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IProfilefragmentView;

public class ProfilePrsenter implements IProfilePresenter, IProfileFinshListner {
    private final IProfilefragmentView view;
    private final Context context;
    private final ProfileInteractor interactor = new ProfileInteractor();

    public ProfilePrsenter(IProfilefragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void ProfileofUser(User user, String action) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        // The action is passed on unchanged; the interactor decides what it does.
        interactor.profile(context, user, action, this);
    }

    @Override
    public void onValidProfileDetails(ProfileData model, String message) {
        view.hideProgress();
        view.validDetailsList(model, message);
    }

    @Override
    public void onInvalidProfileDetails(String message) {
        view.hideProgress();
        view.inValidDetails(message);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideProgress();
        view.onError(errorMsg);
    }
}
