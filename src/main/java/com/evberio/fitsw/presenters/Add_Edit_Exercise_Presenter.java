/*
 * Loads exercise option lists and adds or edits an exercise through the server, then reports each
 * result to an IAdd_Exercise_Activity_View. Each public request first calls online(), which shows
 * progress only when the request goes ahead. It then enqueues one Retrofit call, and every
 * callback path hides progress before reporting. A body with success "1" goes to a valid method
 * together with the action string, any other body goes to inValidDetailsGet, and a missing body or
 * a transport failure goes to onError. Adding and editing both go through save.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAdd_Exercise_Activity_View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The muscle groups, levels and equipment of exercises, and adding or editing one. */
public class Add_Edit_Exercise_Presenter implements IAdd_Edit_Exercise_Presenter {
    private final IAdd_Exercise_Activity_View view;
    private final Context context;

    public Add_Edit_Exercise_Presenter(IAdd_Exercise_Activity_View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Shows progress and returns true when connected, so every true result must be followed by a
     * request whose callback calls hideProgress. When offline it reports the no_internet text and
     * shows no progress.
     */
    private boolean online() {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.showProgress();
            return true;
        }
        view.noInternetConnection(context.getString(R.string.no_internet));
        return false;
    }

    @Override
    public void get_all_exercise_group_name(User user, final String action) {
        if (!online()) return;
        ApiClient.get(context).exerciseTypes(user.getDataNoArray().getUserIdNumber(), action)
                .enqueue(new Callback<GetExerciseType>() {
            @Override
            public void onResponse(Call<GetExerciseType> call, Response<GetExerciseType> response) {
                view.hideProgress();
                // Retrofit leaves the body null on a non-2xx status, so for example a 500 reply is
                // reported as "Server error 500".
                GetExerciseType types = response.body();
                if (types == null) {
                    view.onError("Server error " + response.code());
                } else if ("1".equals(types.getSuccess())) {
                    view.validListDetailsGet(types, action);
                } else {
                    view.inValidDetailsGet(types.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetExerciseType> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    /**
     * Add and edit both end here. Add passes an empty exerciseId and edit passes the real id.
     */
    private void save(User user, String exerciseId, String name, String link, String muscleId, String levelId,
                      String equipmentIds, String notes, final String action) {
        if (!online()) return;
        ApiClient.get(context).saveExercise(user.getDataNoArray().getUserIdNumber(), action, exerciseId, name, link,
                muscleId, levelId, equipmentIds, notes).enqueue(new Callback<UpdateAddExerciseType>() {
            @Override
            public void onResponse(Call<UpdateAddExerciseType> call, Response<UpdateAddExerciseType> response) {
                view.hideProgress();
                UpdateAddExerciseType saved = response.body();
                if (saved == null) {
                    view.onError("Server error " + response.code());
                } else if ("1".equals(saved.getSuccess())) {
                    // Save replies use validListDetailsUpdate_Get, but refusals share
                    // inValidDetailsGet with the list request.
                    view.validListDetailsUpdate_Get(saved, action);
                } else {
                    view.inValidDetailsGet(saved.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateAddExerciseType> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    @Override
    public void add_all_exercise_group_name(User user, String name, String link, String muscleName, String muscleId,
                                            String levelId, String equipmentIds, String level, String equipment,
                                            String notes, String action) {
        save(user, "", name, link, muscleId, levelId, equipmentIds, notes, action);
    }

    @Override
    public void edit_all_exercise_group_name(User user, String name, String link, String muscleName, String muscleId,
                                             String exerciseId, String levelId, String equipmentIds, String level,
                                             String equipment, String defaultItem, String notes, String action) {
        save(user, exerciseId, name, link, muscleId, levelId, equipmentIds, notes, action);
    }
}
