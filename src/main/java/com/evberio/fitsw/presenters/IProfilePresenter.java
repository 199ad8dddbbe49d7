/*
 * Declares one profile request for a user, with an action string.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IProfilePresenter {
    public void ProfileofUser(User user, String action);
}
