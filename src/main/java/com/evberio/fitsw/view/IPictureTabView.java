/*
 * What PictureTabPresenter reports for a client's pictures: progress, the list and then its
 * container, or a rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ListClientPicture;

public interface IPictureTabView {
    public void showProgress();
    public void hideProgress();
    public void loadPicturesList(ListClientPicture listClientPicture);
    public void showDataContainer();
    public void showNoDataContainer();
    public void inValidDetails(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
