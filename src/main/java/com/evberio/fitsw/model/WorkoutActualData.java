/*
 * Wraps a reply whose data is one exercise row of the View_Detail_Items.Vie_Items type, with its
 * sets and reps, plus the success flag and message.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkoutActualData {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private View_Detail_Items.Vie_Items data;
    @SerializedName("message")
    @Expose
    private String message;

    public View_Detail_Items.Vie_Items getData() {return data;}

    public String getMessage() {return message;}

    public String getSuccess() {return success;}
}
