/*
 * Callbacks delivering MyTrainerData when valid, otherwise an invalid-data message or an error
 * string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.MyTrainerData;

public interface IMyTrainerListener {
    public void onValidTrainerData(MyTrainerData trainerData);

    public void onInvalidTrainerData(String message);

    public void onError(String errorMsg);
}
