/*
 * Declares the server's endpoints as Retrofit calls that ApiClient turns into a working service.
 * Each method sends a form-encoded POST whose @Field names become the form keys, and returns a
 * Call that must be executed or enqueued before anything is sent. Assessments, graph data, PAR-Q,
 * trainers, foods, diet and pictures each come back in one shared model for both reading and
 * changing them, so the same parsing handles both.
 */
package com.evberio.fitsw.network;

import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.Enter_Assessment;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The calls the app makes to the FitSW server; each answers {"success","message","data"}. */
public interface FitswApi {

    @FormUrlEncoded
    @POST("login")
    Call<User> login(@Field("email") String email, @Field("password") String password);

    /**
     * The action string is sent as given, and the reply's data is one set of email settings.
     */
    @FormUrlEncoded
    @POST("profile")
    Call<ProfileData> profile(@Field("user_id_number") String userId, @Field("action") String action);

    /**
     * Sends one setting at a time as a field name and a value, together with the trainer code.
     */
    @FormUrlEncoded
    @POST("settings")
    Call<SettingsData> settings(@Field("user_id_number") String userId, @Field("field") String field,
                                @Field("value") String value, @Field("trainercode") String trainerCode);

    /**
     * The reply is read as User, so it goes through the same UserTypeAdapter as login.
     */
    @FormUrlEncoded
    @POST("cancelAccount")
    Call<User> cancelAccount(@Field("user_id_number") String userId);

    @FormUrlEncoded
    @POST("lastMessages")
    Call<LastMessageData> lastMessages(@Field("user_id_number") String userId);

    /**
     * page, search, sort and archived are all strings, so the caller must format any numeric page
     * or flag before the call.
     */
    @FormUrlEncoded
    @POST("clients")
    Call<ListDashboard> clients(@Field("user_id_number") String userId, @Field("trainer") String trainer,
                                @Field("page") String page, @Field("search") String search,
                                @Field("sort") String sort, @Field("archived") String archived);

    /**
     * date and type are sent as given, and no format is checked here.
     */
    @FormUrlEncoded
    @POST("taskDashboard")
    Call<TaskDashboard> taskDashboard(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                      @Field("date") String date, @Field("type") String type);

    @FormUrlEncoded
    @POST("clientTasks")
    Call<ClientOpenCompleteDashboard> clientTasks(@Field("user_id_number") String userId,
                                                  @Field("client_id") String clientId, @Field("kind") String kind);

    /**
     * This call and the next three all return AssessmentView, so a save or delete reply can be
     * read by the same code as a fetch.
     */
    @FormUrlEncoded
    @POST("assessments")
    Call<AssessmentView> assessments(@Field("user_id_number") String userId, @Field("client_id") String clientId);

    @FormUrlEncoded
    @POST("defaultAssessments")
    Call<AssessmentView> defaultAssessments(@Field("user_id_number") String userId);

    /**
     * All six values go as strings, and a null assessment_id is left out of the form entirely.
     */
    @FormUrlEncoded
    @POST("saveAssessment")
    Call<AssessmentView> saveAssessment(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                        @Field("is_default") String isDefault, @Field("name") String name,
                                        @Field("description") String description, @Field("assessment_id") String assessmentId);

    @FormUrlEncoded
    @POST("deleteAssessment")
    Call<AssessmentView> deleteAssessment(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                          @Field("is_default") String isDefault, @Field("assessment_id") String assessmentId);

    /**
     * progress is a single form value for the given date.
     */
    @FormUrlEncoded
    @POST("enterAssessment")
    Call<Enter_Assessment> enterAssessment(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                           @Field("date") String date, @Field("progress") String progress);

    /**
     * graph and updateProgress both return GraphAssessment, so an edit is answered with progress
     * data in the same shape as the graph fetch.
     */
    @FormUrlEncoded
    @POST("graph")
    Call<GraphAssessment> graph(@Field("user_id_number") String userId, @Field("client_id") String clientId);

    /**
     * Ten fields are sent on each call, and any passed as null are dropped from the form.
     */
    @FormUrlEncoded
    @POST("updateProgress")
    Call<GraphAssessment> updateProgress(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                         @Field("operation") String operation, @Field("stat_id") String statId,
                                         @Field("name") String name, @Field("assessment_id") String assessmentId,
                                         @Field("date") String date, @Field("value") String value,
                                         @Field("notes") String notes, @Field("source") String source);

    /**
     * parq and saveParq both return PARQData, so a save is answered in the same shape as a fetch.
     */
    @FormUrlEncoded
    @POST("parq")
    Call<PARQData> parq(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                        @Field("parq_id") String parqId);

    /**
     * Saves one value per call under the given field name, with table sent alongside it.
     */
    @FormUrlEncoded
    @POST("saveParq")
    Call<PARQData> saveParq(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                            @Field("field") String field, @Field("value") String value, @Field("table") String table);

    @FormUrlEncoded
    @POST("exerciseTypes")
    Call<GetExerciseType> exerciseTypes(@Field("user_id_number") String userId, @Field("action") String action);

    /**
     * equipment_ids is one form value, not a list, and the reply is UpdateAddExerciseType.
     */
    @FormUrlEncoded
    @POST("saveExercise")
    Call<UpdateAddExerciseType> saveExercise(@Field("user_id_number") String userId, @Field("action") String action,
                                             @Field("exercise_id") String exerciseId, @Field("name") String name,
                                             @Field("link") String link, @Field("muscle_id") String muscleId,
                                             @Field("level_id") String levelId, @Field("equipment_ids") String equipmentIds,
                                             @Field("notes") String notes);

    /**
     * trainers and deleteTrainer both return TrainerDashboard, so a delete is answered in the same
     * shape as the list fetch.
     */
    @FormUrlEncoded
    @POST("trainers")
    Call<TrainerDashboard> trainers(@Field("user_id_number") String userId);

    @FormUrlEncoded
    @POST("deleteTrainer")
    Call<TrainerDashboard> deleteTrainer(@Field("user_id_number") String userId, @Field("trainer_id") String trainerId);

    @FormUrlEncoded
    @POST("okToAdd")
    Call<GetOkToAddData> okToAdd(@Field("user_id_number") String userId, @Field("type") String type);

    /**
     * TrainerDetailInteractor calls this and treats a reply whose success is "1" as saved.
     */
    @FormUrlEncoded
    @POST("saveTrainer")
    Call<TrainerAddUpdateDashboard> saveTrainer(@Field("user_id_number") String userId, @Field("trainer_id") String trainerId,
                                                @Field("name") String name, @Field("email") String email,
                                                @Field("phone") String phone);

    /**
     * foods, saveFood and deleteFood all return DietFoodList, which ApiClient's Gson reads through
     * FoodListTypeAdapter.
     */
    @FormUrlEncoded
    @POST("foods")
    Call<DietFoodList> foods(@Field("user_id_number") String userId);

    /**
     * The name goes under the key foodName, unlike the snake_case keys around it, and the
     * nutrition values are sent as strings.
     */
    @FormUrlEncoded
    @POST("saveFood")
    Call<DietFoodList> saveFood(@Field("user_id_number") String userId, @Field("food_id") String foodId,
                                @Field("foodName") String name, @Field("link") String link,
                                @Field("calories") String calories, @Field("protein") String protein,
                                @Field("carbs") String carbs, @Field("fat") String fat);

    @FormUrlEncoded
    @POST("deleteFood")
    Call<DietFoodList> deleteFood(@Field("user_id_number") String userId, @Field("food_id") String foodId,
                                  @Field("default_item") String defaultItem);

    /**
     * The reply is PrecreatedData, a different model from the one the food list calls return.
     */
    @FormUrlEncoded
    @POST("precreatedFoods")
    Call<PrecreatedData> precreatedFoods(@Field("user_id_number") String userId);

    /**
     * diet and saveDiet both return ViewDietItems for a client and a date.
     */
    @FormUrlEncoded
    @POST("diet")
    Call<ViewDietItems> diet(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                             @Field("date") String date);

    /**
     * items is a single form value, not a list.
     */
    @FormUrlEncoded
    @POST("saveDiet")
    Call<ViewDietItems> saveDiet(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                 @Field("date") String date, @Field("items") String items);

    /**
     * This call and the four picture calls below all return ListClientPicture.
     */
    @FormUrlEncoded
    @POST("pictures")
    Call<ListClientPicture> pictures(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                     @Field("type") String type);

    /**
     * okToAddPic sends a client id, which okToAdd does not.
     */
    @FormUrlEncoded
    @POST("okToAddPic")
    Call<GetOkToAddPicData> okToAddPic(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                       @Field("type") String type);

    /**
     * The image travels as base64 text in the form body, so it is about a third larger than the
     * raw bytes.
     */
    @FormUrlEncoded
    @POST("uploadPicture")
    Call<ListClientPicture> uploadPicture(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                          @Field("date") String date, @Field("caption") String caption,
                                          @Field("image") String imageBase64);

    /**
     * Sends a picture id with a new date and caption, and sends no image data.
     */
    @FormUrlEncoded
    @POST("updatePicture")
    Call<ListClientPicture> updatePicture(@Field("user_id_number") String userId, @Field("picture_id") String pictureId,
                                          @Field("date") String date, @Field("caption") String caption);

    @FormUrlEncoded
    @POST("deletePicture")
    Call<ListClientPicture> deletePicture(@Field("user_id_number") String userId, @Field("picture_id") String pictureId);

    @FormUrlEncoded
    @POST("comparePictures")
    Call<ListClientPicture> comparePictures(@Field("user_id_number") String userId, @Field("client_id") String clientId,
                                            @Field("first_id") String firstId, @Field("second_id") String secondId);
}
