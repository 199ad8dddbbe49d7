/*
 * Maps the server's reply to the profile call: a success flag, a message and one
 * ProfileData_Detail of email notification settings. Each setting is a string read under its
 * @SerializedName key, and a key absent from the JSON leaves its field null.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private ProfileData_Detail data;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The accessor is named getDataNoArray, like User's, and data here is one object, not a list.
     */
    public ProfileData_Detail getDataNoArray() {return data;}

    public String getMessage() {return message;}

    public String getSuccess() {return success;}

    /**
     * Holds ten email preference strings. Their allowed values are not checked or converted here,
     * so callers must compare them as strings.
     */
    public static class ProfileData_Detail {

        /**
         * Workout, diet and task each have a new-item setting here and a completed-item setting
         * further down.
         */
        @SerializedName("emailWorkout")
        @Expose
        private String emailWorkout;
        @SerializedName("emailDiet")
        @Expose
        private String emailDiet;
        @SerializedName("emailTask")
        @Expose
        private String emailTask;
        @SerializedName("emailScheduleUpdates")
        @Expose
        private String emailScheduleUpdates;
        @SerializedName("emailCompletedWorkout")
        @Expose
        private String emailCompletedWorkout;
        @SerializedName("emailCompletedDiet")
        @Expose
        private String emailCompletedDiet;
        @SerializedName("emailCompletedTask")
        @Expose
        private String emailCompletedTask;
        /**
         * Messages to the client and messages to the trainer are two separate settings.
         */
        @SerializedName("emailMessagesToClient")
        @Expose
        private String emailMessagesToClient;
        @SerializedName("emailMessagesToTrainer")
        @Expose
        private String emailMessagesToTrainer;
        @SerializedName("copyTrainerOnEmail")
        @Expose
        private String copyTrainerOnEmail;

        public String getEmailWorkout() {return emailWorkout;}
        public String getEmailDiet() {return emailDiet;}
        public String getEmailTask() {return emailTask;}
        public String getEmailScheduleUpdates() {return emailScheduleUpdates;}
        public String getEmailCompletedWorkout() {return emailCompletedWorkout;}
        public String getEmailCompletedDiet() {return emailCompletedDiet;}
        public String getEmailCompletedTask() {return emailCompletedTask;}
        public String getEmailMessagesToClient() {return emailMessagesToClient;}
        public String getEmailMessagesToTrainer() {return emailMessagesToTrainer;}
        public String getCopyTrainerOnEmail() {return copyTrainerOnEmail;}
    }
}
