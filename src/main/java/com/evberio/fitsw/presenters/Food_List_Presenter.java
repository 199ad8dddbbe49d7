/*
 * Lists, deletes and saves a user's foods, with each method building one Retrofit call and passing
 * it to send. send checks the connection before enqueuing, so a call built while offline is never
 * run, and only then shows progress. The callback hides progress and sends a success "1" body to
 * validFoodDetailsList and any other body to inValidFoodDetails. Every request answers with a
 * DietFoodList.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A user's foods (read through FoodListTypeAdapter): list, delete, add and edit. */
public class Food_List_Presenter implements IFood_List_Presenter {
    private final IFoodListfragmentView view;
    private final Context context;

    public Food_List_Presenter(IFoodListfragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * When offline, the view gets the no_internet text and no progress is shown or needs hiding.
     */
    private void send(Call<DietFoodList> call) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        call.enqueue(new Callback<DietFoodList>() {
            @Override
            public void onResponse(Call<DietFoodList> call, Response<DietFoodList> response) {
                view.hideProgress();
                DietFoodList foods = response.body();
                if (foods == null) {
                    // A null body comes from a non-2xx status; for example a 404 becomes "Server
                    // error 404".
                    view.onError("Server error " + response.code());
                } else if ("1".equals(foods.getSuccess())) {
                    view.validFoodDetailsList(foods);
                } else {
                    // The whole failed body goes to the view, not only its message.
                    view.inValidFoodDetails(foods);
                }
            }

            @Override
            public void onFailure(Call<DietFoodList> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    private static String id(User user) {
        return user.getDataNoArray().getUserIdNumber();
    }

    @Override
    public void Food_List_Detail(User user) {
        send(ApiClient.get(context).foods(id(user)));
    }

    @Override
    public void deleteUserFoodItem(User user, String foodId, String defaultItem) {
        // defaultItem is forwarded unchanged alongside the food id.
        send(ApiClient.get(context).deleteFood(id(user), foodId, defaultItem));
    }

    @Override
    public void saveFood(User user, String foodId, String name, String link, String calories, String protein,
                         String carbs, String fat) {
        send(ApiClient.get(context).saveFood(id(user), foodId, name, link, calories, protein, carbs, fat));
    }
}
