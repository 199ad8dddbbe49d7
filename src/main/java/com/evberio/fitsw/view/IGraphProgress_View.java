/*
 * Callbacks for a progress graph screen: progress on and off, the graph's assessment data, or a
 * rejection, error or no-connection message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GraphAssessment;

public interface IGraphProgress_View {
    public void showProgress();
    public void hideProgress();
    public void ValidAssessment_graph(GraphAssessment graphAssessment);
    public void inValidData(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
