/*
 * Callbacks delivering TrainerAddUpdateDashboard with a message when valid, otherwise an
 * invalid-details message or error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.TrainerAddUpdateDashboard;

public interface ITrainerDetailFinishListener {
    public void onValidDetails(TrainerAddUpdateDashboard model, String message);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);

}
