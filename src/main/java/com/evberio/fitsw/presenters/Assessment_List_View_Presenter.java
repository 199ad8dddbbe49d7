/*
 * Lists, saves and deletes a client's assessments and a trainer's default ones, and submits
 * entered values, reporting through an IAssessment_View. Every request asks server() first and
 * enqueues only when it gets a non-null API back. Listing, saving and deleting all share list(),
 * so each of their replies is read as an AssessmentView, and a success "1" body goes to
 * ValidDetails. Entered values use their own callback, which ends in ValidAssessment_submitt.
 * Every callback path hides progress before reporting.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.Enter_Assessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.network.FitswApi;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessment_View;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Assessment_List_View_Presenter implements IAssessment_List_View_Presenter {
    private final IAssessment_View view;
    private final Context context;

    public Assessment_List_View_Presenter(IAssessment_View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** The server, or null (and the view told) when there is no connection. */
    private FitswApi server() {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return null;
        }
        // Progress is shown here, so any non-null result must be followed by a request whose
        // callback hides it.
        view.showProgress();
        return ApiClient.get(context);
    }

    /**
     * Every request identifies the caller by this id number taken from the user's data.
     */
    private static String id(User user) {
        return user.getDataNoArray().getUserIdNumber();
    }

    /**
     * Handles replies to listing, saving and deleting alike. A null body from a non-2xx status
     * becomes "Server error" plus the code, success "1" goes to ValidDetails, and anything else
     * goes to inValidData with the server's message.
     */
    private void list(Call<AssessmentView> call) {
        call.enqueue(new Callback<AssessmentView>() {
            @Override
            public void onResponse(Call<AssessmentView> call, Response<AssessmentView> response) {
                view.hideProgress();
                AssessmentView assessments = response.body();
                if (assessments == null) {
                    view.onError("Server error " + response.code());
                } else if ("1".equals(assessments.getSuccess())) {
                    view.ValidDetails(assessments);
                } else {
                    view.inValidData(assessments.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AssessmentView> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    @Override
    public void listDetailofAssessment(User user, String clientId) {
        FitswApi server = server();
        if (server != null) list(server.assessments(id(user), clientId));
    }

    @Override
    public void listDefaultAssessments(User user) {
        FitswApi server = server();
        if (server != null) list(server.defaultAssessments(id(user)));
    }

    @Override
    public void send_value_of_assessment(User user, String clientId, String isDefault, String name, String description) {
        FitswApi server = server();
        // A new assessment is sent with an empty assessment id; the edit variant sends the
        // existing id in that position.
        if (server != null) list(server.saveAssessment(id(user), clientId, isDefault, name, description, ""));
    }

    @Override
    public void send_value_of_assessment_edit(User user, String clientId, String isDefault, String name, String description, String assessmentId) {
        FitswApi server = server();
        if (server != null) list(server.saveAssessment(id(user), clientId, isDefault, name, description, assessmentId));
    }

    @Override
    public void deleteAssessment(User user, String clientId, String assessmentId) {
        FitswApi server = server();
        // Client deletes send isDefault "0" with the client id, while default deletes send "1"
        // with an empty client id.
        if (server != null) list(server.deleteAssessment(id(user), clientId, "0", assessmentId));
    }

    @Override
    public void deleteDefaultAssessment(User user, String assessmentId) {
        FitswApi server = server();
        if (server != null) list(server.deleteAssessment(id(user), "", "1", assessmentId));
    }

    @Override
    public void send_progress_of_assessments(User user, String clientId, String date, List<Enter_Assessment.ProgressArray> values) {
        FitswApi server = server();
        if (server == null) return;
        // The values list is serialised with Gson into one JSON string parameter; an empty list is
        // sent as "[]".
        server.enterAssessment(id(user), clientId, date, new Gson().toJson(values)).enqueue(new Callback<Enter_Assessment>() {
            @Override
            public void onResponse(Call<Enter_Assessment> call, Response<Enter_Assessment> response) {
                view.hideProgress();
                Enter_Assessment entered = response.body();
                if (entered == null) {
                    view.onError("Server error " + response.code());
                } else if ("1".equals(entered.getSuccess())) {
                    view.ValidAssessment_submitt(entered);
                } else {
                    view.inValidData(entered.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Enter_Assessment> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }
}
