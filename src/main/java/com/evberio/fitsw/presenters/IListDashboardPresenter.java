package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * All values are strings and reach the server as given, unparsed.
 */
public interface IListDashboardPresenter {
    /** The trainer's clients (trainer "0": the client's own row), page, name search, sort and archived flag. */
    public void listDetailofUser(User user, String trainer, String page, String search, String sort, String archived);
}
