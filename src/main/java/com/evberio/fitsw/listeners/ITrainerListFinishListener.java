/*
 * Callbacks delivering the TrainerDashboard model when valid, otherwise an invalid-details message
 * or an error string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.TrainerDashboard;

public interface ITrainerListFinishListener {
    public void onValidDetails(TrainerDashboard model);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);
}
