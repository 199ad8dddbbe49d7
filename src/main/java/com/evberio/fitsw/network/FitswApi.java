package com.evberio.fitsw.network;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.TaskDashboard;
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

    @FormUrlEncoded
    @POST("profile")
    Call<ProfileData> profile(@Field("user_id_number") String userId, @Field("action") String action);

    @FormUrlEncoded
    @POST("settings")
    Call<SettingsData> settings(@Field("user_id_number") String userId, @Field("field") String field,
                                @Field("value") String value, @Field("trainercode") String trainerCode);

    @FormUrlEncoded
    @POST("cancelAccount")
    Call<User> cancelAccount(@Field("user_id_number") String userId);

    @FormUrlEncoded
    @POST("lastMessages")
    Call<LastMessageData> lastMessages(@Field("user_id_number") String userId);

    @FormUrlEncoded
    @POST("clients")
    Call<ListDashboard> clients(@Field("user_id_number") String userId, @Field("trainer") String trainer,
                                @Field("page") String page, @Field("search") String search,
                                @Field("sort") String sort, @Field("archived") String archived);

    @FormUrlEncoded
    @POST("taskDashboard")
    Call<TaskDashboard> taskDashboard(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                      @Field("date") String date, @Field("type") String type);

    @FormUrlEncoded
    @POST("clientTasks")
    Call<ClientOpenCompleteDashboard> clientTasks(@Field("user_id_number") String userId,
                                                  @Field("client_id") String clientId, @Field("kind") String kind);
}
