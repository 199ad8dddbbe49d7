package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/** The plan's purchase check: may the account add one more of this type ("trainer")? */
public interface IGetOkToAddPresenter {
    /**
     * type names what is to be added, as in "trainer".
     */
    public void getOkToAdd(User user, String type);
}
