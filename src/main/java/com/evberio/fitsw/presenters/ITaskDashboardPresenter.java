/*
 * Declares one task request by user, client id, date and type.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface ITaskDashboardPresenter {
    public void TaskDetailofUser(User user, String clientId, String date, String type);
}
