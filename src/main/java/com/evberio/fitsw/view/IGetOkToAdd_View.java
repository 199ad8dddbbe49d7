/*
 * Callbacks for checking whether another item may be added: progress, the limit data, a refusal,
 * errors and no connection.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GetOkToAddData;

public interface IGetOkToAdd_View {
    public void showProgress();
    public void hideProgress();
    public void onValidLimit(GetOkToAddData getOkToAddData);
    public void onInvalidLimit(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
