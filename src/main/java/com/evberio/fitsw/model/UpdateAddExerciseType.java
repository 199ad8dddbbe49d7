package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's answer to adding or editing an exercise: the exercise as saved. */
public class UpdateAddExerciseType {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * One ExerciseDetail, the exercise as the server saved it. It is null when the reply has no
     * data key.
     */
    @SerializedName("data")
    @Expose
    private ExercisesList.ExerciseDetail data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getSuccess() {return success;}

    public ExercisesList.ExerciseDetail getData() {return data;}

    public String getMessage() {return message;}
}
