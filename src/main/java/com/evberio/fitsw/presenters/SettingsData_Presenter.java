/*
 * Saves single settings fields and cancels accounts through a SettingsInteractor, which reports
 * back through the ISettingsListener methods here. Both requests pass through online(), which
 * either shows progress and lets the request go, or shows the no-internet message and stops it.
 * Each listener method hides progress before updating the view.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.SettingsInteractor;
import com.evberio.fitsw.listeners.ISettingsListener;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ISettingsDataView;

public class SettingsData_Presenter implements ISettingsListener {
    /**
     * This key goes to validResponse so the view can tell an account cancellation apart from other
     * answers.
     */
    public static final String CANCEL_ACCOUNT = "cancelAccount";

    private final ISettingsDataView view;
    private final Context context;
    private final SettingsInteractor interactor = new SettingsInteractor();

    public SettingsData_Presenter(ISettingsDataView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The progress shown here pairs with the hideProgress that every listener callback makes. When
     * offline, no progress is shown and nothing is sent.
     */
    private boolean online() {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.showProgress();
            return true;
        }
        view.noInternetConnection(context.getString(R.string.no_internet));
        return false;
    }

    /**
     * The Context argument, not the field, goes to the interactor. The field serves only the
     * connectivity check and messages.
     */
    public void sendSettingsDataField(User user, Context context, String key, String value, String trainerCode) {
        if (online()) {
            interactor.sendField(context, user, key, value, trainerCode, this);
        }
    }

    public void cancelAccount(User user) {
        if (online()) {
            interactor.cancelAccount(context, user, this);
        }
    }

    @Override
    public void onValidDetails(SettingsData model) {
        view.hideProgress();
        view.validData(model);
    }

    @Override
    public void onAccountDelete(String userID, String User_Type) {
        view.hideProgress();
        // The user type is dropped. Only the user id reaches the view, under the CANCEL_ACCOUNT
        // key.
        view.validResponse(CANCEL_ACCOUNT, userID);
    }

    @Override
    public void onInvalidDetails(String message) {
        view.hideProgress();
        view.invalidData(message);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideProgress();
        view.onError(errorMsg);
    }
}
