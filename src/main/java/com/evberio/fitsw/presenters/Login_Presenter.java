/*
 * Checks sign-in input and connectivity, then hands the attempt to a LoginInteractor, with this
 * presenter as its listener. The interactor answers through onValidLogin, onInvalidLogin or
 * onError. Each of these hides the progress that login showed, then reports to the view. A
 * successful login also stores the user through PrefManger.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.LoginInteractor;
import com.evberio.fitsw.listeners.ILoginFinishListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ILoginView;

public class Login_Presenter implements ILogin_Presenter, ILoginFinishListener {
    private final ILoginView view;
    private final Context context;
    private final LoginInteractor interactor = new LoginInteractor();

    public Login_Presenter(ILoginView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void login(String email, String password) {
        // Only the email is trimmed. An email of only spaces counts as empty, while the password
        // is checked and sent exactly as typed.
        if (email.trim().isEmpty() || password.isEmpty()) {
            view.onInvalidLogin(context.getString(R.string.login_empty));
        } else if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
        } else {
            view.showProgress();
            interactor.login(context, email.trim(), password, this);
        }
    }

    @Override
    public void onValidLogin(User user) {
        view.hideProgress();
        // The user is saved before the view hears of success, so a screen reacting to onValidLogin
        // can already read it back with getUser.
        PrefManger.getInstance(context).saveUser(user);
        view.onValidLogin(user);
    }

    @Override
    public void onInvalidLogin(String message) {
        view.hideProgress();
        view.onInvalidLogin(message);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideProgress();
        view.onError(errorMsg);
    }
}
