/*
 * What PARQData_Presenter reports: progress around each request, loaded PAR-Q data, or a
 * rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.PARQData;

public interface IPARQDataFragmentView {
    public void showProgress();
    public void hideProgress();
    public void validData(PARQData data);
    public void invalidData(String message);
    public void onError(String errorMessage);
    public void noInternetConnection(String msg);
}
