package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.User;

public interface IPARQData_Presenter {
    /**
     * Loads parqId's data for clientId; the view gets it only on success.
     */
    public void getPARQDataUser(User user, Context context, String clientId, String parqId);
    /** Saves one field in its table: "parq", "client_bio" (birthdate) or "user" (phone). */
    public void sendPARQDataField(User user, Context context, String clientId, String field, String value, String table);
}
