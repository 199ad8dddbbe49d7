/*
 * Loads a client's assessment graph data and sends progress updates, reporting both through an
 * IGraphProgress_View. Each public method calls online(), which shows progress when connected, and
 * only then builds the call and enqueues it through send. Both requests answer with a
 * GraphAssessment, so an update's reply is handled like a graph load. Success "1" goes to
 * ValidAssessment_graph, anything else to inValidData, and a null body or a failure to onError.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphProgress_View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Graph_Progress implements iGraph_Progress {
    private final IGraphProgress_View view;
    private final Context context;

    public Graph_Progress(IGraphProgress_View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Every callback path hides the progress that online() showed before it reports, so send must
     * only follow a true online().
     */
    private void send(Call<GraphAssessment> call) {
        call.enqueue(new Callback<GraphAssessment>() {
            @Override
            public void onResponse(Call<GraphAssessment> call, Response<GraphAssessment> response) {
                view.hideProgress();
                GraphAssessment graph = response.body();
                if (graph == null) {
                    view.onError("Server error " + response.code());
                } else if ("1".equals(graph.getSuccess())) {
                    view.ValidAssessment_graph(graph);
                } else {
                    view.inValidData(graph.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GraphAssessment> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    /**
     * Returns false after reporting the no_internet text, without showing progress. A true result
     * means progress is now visible and a request must follow.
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
    public void listDetailofgraph(User user, String clientId) {
        if (online()) {
            send(ApiClient.get(context).graph(user.getDataNoArray().getUserIdNumber(), clientId));
        }
    }

    @Override
    public void update_item_from_graph(User user, String clientId, String operation, String statId, String name,
                                       String assessmentId, String date, String value, String notes, String source) {
        if (online()) {
            send(ApiClient.get(context).updateProgress(user.getDataNoArray().getUserIdNumber(), clientId, operation,
                    statId, name, assessmentId, date, value, notes, source));
        }
    }
}
