package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;

/** A row of a client or trainer list was tapped: type "forward" opens it, anything else asks to delete it. */
public interface List_Click_Listner {
    /**
     * Overloaded by row type: the declared type of item decides which method runs.
     */
    public void List_Click_Listner(ListDashboard.ListDashboard_Detail item, String type);
    public void List_Click_Listner(TrainerDashboard.TrainerDashboard_Detail item, String type);
}
