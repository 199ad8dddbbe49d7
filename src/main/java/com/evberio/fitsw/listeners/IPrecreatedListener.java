/*
 * Callbacks delivering PrecreatedData when valid, otherwise an invalid-data message or an error
 * string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.PrecreatedData;

public interface IPrecreatedListener {
    public void onValidData(PrecreatedData data);

    public void onInvalidData(String message);

    public void onError(String errorMsg);
}
