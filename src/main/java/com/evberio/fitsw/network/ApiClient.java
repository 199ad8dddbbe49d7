/*
 * Builds a new FitswApi service on each get call. It reads the server address from PrefManger
 * every time, so a changed setting takes effect on the next request.
 */
package com.evberio.fitsw.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evberio.fitsw.converters.CountryListTypeAdapter;
import com.evberio.fitsw.converters.FoodListTypeAdapter;
import com.evberio.fitsw.converters.UserTypeAdapter;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The FitSW server's client: its address is the server_url setting kept by PrefManger. */
public class ApiClient {

    /**
     * One Gson is shared by all services, with custom adapters for User, DietFoodList and
     * ProfileTrainerData. Other types are read by their field names.
     */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(User.class, new UserTypeAdapter())
            .registerTypeAdapter(DietFoodList.class, new FoodListTypeAdapter())
            .registerTypeAdapter(ProfileTrainerData.class, new CountryListTypeAdapter())
            .create();

    public static FitswApi get(Context context) {
        String url = PrefManger.getInstance(context).getServerUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main looper makes onResponse and onFailure run on the UI
                        // thread.
                        main.post(command);
                    }
                })
                .build()
                .create(FitswApi.class);
    }
}
