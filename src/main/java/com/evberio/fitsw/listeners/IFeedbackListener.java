/*
 * Callbacks delivering FeedbackData when valid, otherwise an invalid-feedback message or an error
 * string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.FeedbackData;

public interface IFeedbackListener {
    public void onValidFeedback(FeedbackData model);

    public void onInvalidFeedback(String message);

    public void onError(String errorMsg);
}
