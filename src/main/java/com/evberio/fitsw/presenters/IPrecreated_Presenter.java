/*
 * Declares one request for a user's precreated foods.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IPrecreated_Presenter {
    public void getPrecreatedFoods(User user);
}
