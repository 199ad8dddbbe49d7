/*
 * Callbacks for an assessment screen: progress on and off, the loaded assessment, the result of a
 * submission, and messages for rejection, errors and no connection.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.Enter_Assessment;

public interface IAssessment_View {
    public void showProgress();
    public void hideProgress();
    public void ValidDetails(AssessmentView assessmentView);
    public void ValidAssessment_submitt(Enter_Assessment enter_assessment);
    public void inValidData(String message);
    public void onError(String message);
    public void noInternetConnection(String message);
}
