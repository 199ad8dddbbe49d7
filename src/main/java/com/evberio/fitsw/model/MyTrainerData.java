/*
 * Wraps a server reply whose data is a single trainer record (a TrainerDashboard_Detail),
 * alongside the reply's success flag and message.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyTrainerData {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private TrainerDashboard.TrainerDashboard_Detail data;
    @SerializedName("message")
    @Expose
    private String message;

    public TrainerDashboard.TrainerDashboard_Detail getData() {return data;}

    public String getMessage() {return message;}

    public String getSuccess() {return success;}
}
