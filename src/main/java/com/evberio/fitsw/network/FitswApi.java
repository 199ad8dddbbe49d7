package com.evberio.fitsw.network;

import com.evberio.fitsw.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The calls the app makes to the FitSW server; each answers {"success","message","data"}. */
public interface FitswApi {

    @FormUrlEncoded
    @POST("login")
    Call<User> login(@Field("email") String email, @Field("password") String password);
}
