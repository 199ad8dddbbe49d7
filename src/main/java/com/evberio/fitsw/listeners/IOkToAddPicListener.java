/*
 * Callbacks for a picture limit check: GetOkToAddPicData when valid, otherwise a message or error
 * text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.GetOkToAddPicData;

public interface IOkToAddPicListener {
    public void onValidLimit(GetOkToAddPicData model);

    public void onInvalidLimit(String message);

    public void onError(String errorMsg);
}
