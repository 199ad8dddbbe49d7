package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface iGraph_Progress {
    /**
     * Every value, numbers and dates included, is passed as a string.
     */
    public void listDetailofgraph(User user, String clientId);
    /** operation "edit" or "delete" of one progress entry (statId); source "1" is the progress table. */
    public void update_item_from_graph(User user, String clientId, String operation, String statId, String name,
                                       String assessmentId, String date, String value, String notes, String source);
}
