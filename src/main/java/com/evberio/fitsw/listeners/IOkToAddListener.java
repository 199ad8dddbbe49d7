/*
 * Callbacks for a limit check: GetOkToAddData when valid, otherwise a message or error text.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.GetOkToAddData;

public interface IOkToAddListener {
    public void onValidLimit(GetOkToAddData model);

    public void onInvalidLimit(String message);

    public void onError(String errorMsg);
}
