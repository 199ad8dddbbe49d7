/*
 * Exposes a User and a TaskDashboard task detail to whatever code holds an implementation.
 */
package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;

public interface TaskInterface {
    public User getusers();
    public TaskDashboard.Detail_TaskDashboard getTasksDetail();
}
