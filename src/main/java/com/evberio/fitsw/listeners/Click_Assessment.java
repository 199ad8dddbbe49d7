/*
 * Callback that receives the assessment item of a tapped row.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.AssessmentView;

public interface Click_Assessment {
    public void Row_Clicked(AssessmentView.Assessment_item assessment_item);
}
