/*
 * Declares the assessment requests a screen can make. Assessment_List_View_Presenter makes one
 * server call for each of them.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.Enter_Assessment;
import com.evberio.fitsw.model.User;

import java.util.List;

/** A client's assessments and a trainer's default ones ("1" for isDefault), and values entered for them. */
public interface IAssessment_List_View_Presenter {
    public void listDetailofAssessment(User user, String clientId);
    public void listDefaultAssessments(User user);
    public void send_value_of_assessment(User user, String clientId, String isDefault, String name, String description);
    /**
     * assessmentId names the assessment to change; the add variant sends an empty one instead.
     */
    public void send_value_of_assessment_edit(User user, String clientId, String isDefault, String name, String description, String assessmentId);
    public void deleteAssessment(User user, String clientId, String assessmentId);
    public void deleteDefaultAssessment(User user, String assessmentId);
    /**
     * values are sent as one JSON string.
     */
    public void send_progress_of_assessments(User user, String clientId, String date, List<Enter_Assessment.ProgressArray> values);
}
