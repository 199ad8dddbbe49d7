/*
 * Callbacks for a client goal update: model and message on success, an invalid-details message, or
 * error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientUpdateAddGoals;

public interface IClientGoalUpadateFinshListner {

    public void onValidDetails(ClientUpdateAddGoals model, String message);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);
}
