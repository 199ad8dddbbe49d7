/*
 * Callbacks for a food list screen. Unlike most views here, a rejection hands back the whole
 * DietFoodList instead of a message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.DietFoodList;

public interface IFoodListfragmentView {
    public void showProgress();
    public void hideProgress();
    public void validFoodDetailsList(DietFoodList foodList);
    public void inValidFoodDetails(DietFoodList foodList);
    public void onError(String message);
    public void noInternetConnection(String message);
}
