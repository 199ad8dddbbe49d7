/*
 * Gson-mapped response model for a client dashboard that can also be passed between Android
 * components as a Parcelable. Gson fills the fields from the JSON keys named in @SerializedName.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and the nested Open_Complete_Details type follows the same rule for its own twenty string
 * fields. Every value arrives as a String, including counts and percentages, so any arithmetic is
 * up to the caller. A field whose key is absent from the JSON stays null, and null survives a
 * parcel round trip as null.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope: a success flag and message plus either a list of detail rows or single
 * detail objects, depending on which keys the response carries.
 */
public class ClientOpenCompleteDashboard implements Parcelable {

    /**
     * Starts null, so a response without a "data" key leaves it null rather than empty; check for
     * null before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<Open_Complete_Details> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String success;
    /**
     * userData and completionStats reuse the detail type, so only the keys present in that JSON
     * object are filled and the rest stay null.
     */
    @Expose
    @SerializedName("userData")
    private Open_Complete_Details userData = null;
    @Expose
    @SerializedName("completionStats")
    private Open_Complete_Details completionStats = null;

    /**
     * Argument order here (success, data, message, ...) is independent of the parcel layout; only
     * writeToParcel and the Parcel constructor have to agree with each other.
     */
    public ClientOpenCompleteDashboard(String success, List<Open_Complete_Details> data, String message, Open_Complete_Details userData, Open_Complete_Details completionStats) {
        this.success = success;
        this.data = data;
        this.message = message;
        this.userData = userData;
        this.completionStats = completionStats;
    }

    /**
     * No-argument constructor, used for instances built up through the setters or created empty
     * before JSON is read into them.
     */
    public ClientOpenCompleteDashboard() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Open_Complete_Details> getData() {
        return data;
    }

    public void setData(List<Open_Complete_Details> data) {
        this.data = data;
    }

    public Open_Complete_Details getUserData() {
        return userData;
    }

    public void setUserData(Open_Complete_Details userData) {
        this.userData = userData;
    }

    public Open_Complete_Details getCompletionStats() {
        return completionStats;
    }

    public void setCompletionStats(Open_Complete_Details completionStats) {
        this.completionStats = completionStats;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is success, data, message, userData, completionStats. The Parcel constructor
        // reads back in exactly this order, so any added field must go into both at the same
        // position.
        dest.writeString(this.success);
        // writeTypedList writes elements without their class names, which is why the reader must
        // use the matching CREATOR; a null list is written as a marker and comes back null.
        dest.writeTypedList(this.data);
        dest.writeString(this.message);
        // writeParcelable records the class name, so a null userData or completionStats is written
        // and read back as null.
        dest.writeParcelable(this.userData, flags);
        dest.writeParcelable(this.completionStats, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Used only by CREATOR; each read mirrors one write in writeToParcel, and a mismatch shifts
     * every later field.
     */
    protected ClientOpenCompleteDashboard(Parcel in) {
        this.success = in.readString();
        // Pairs with writeTypedList; the detail type's CREATOR rebuilds each element.
        this.data = in.createTypedArrayList(Open_Complete_Details.CREATOR);
        this.message = in.readString();
        // The class loader lets readParcelable resolve the nested class name written by
        // writeParcelable.
        this.userData = in.readParcelable(Open_Complete_Details.class.getClassLoader());
        this.completionStats = in.readParcelable(Open_Complete_Details.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by name when it unparcels the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ClientOpenCompleteDashboard> CREATOR = new Parcelable.Creator<ClientOpenCompleteDashboard>() {
        @Override
        public ClientOpenCompleteDashboard createFromParcel(Parcel source) {
            return new ClientOpenCompleteDashboard(source);
        }

        @Override
        public ClientOpenCompleteDashboard[] newArray(int size) {
            return new ClientOpenCompleteDashboard[size];
        }
    };

    /**
     * One flat shape shared by per-task rows and by summary objects; which fields are non-null
     * depends on the JSON it was read from.
     */
    public static class Open_Complete_Details implements Parcelable {

        @Expose
        @SerializedName("trainercode")
        private String trainercode;
        @Expose
        @SerializedName("clientID")
        private String clientID;
        @Expose
        @SerializedName("clientName")
        private String clientName;
        @Expose
        @SerializedName("task_id")
        private String taskId;
        @Expose
        @SerializedName("complete")
        private String complete;
        @Expose
        @SerializedName("note")
        private String note;
        @Expose
        @SerializedName("datepicker")
        private String datepicker;
        @Expose
        @SerializedName("startTime")
        private String start_time;
        @Expose
        @SerializedName("endTime")
        private String end_time;
        @Expose
        @SerializedName("startAndEndTime")
        private String startAndEndTime;
        @Expose
        @SerializedName("recurring")
        private String recurring;
        @Expose
        @SerializedName("longNote")
        private String longNote;
        @Expose
        @SerializedName("workout_id")
        private String workout_id;
        @Expose
        @SerializedName("diet_id")
        private String diet_id;
        @Expose
        @SerializedName("ratingGiven")
        private String ratingGiven;
        /**
         * Percentages and counts (complete, notMet, open and their percent forms) are kept as the
         * strings sent by the server; parse them before doing any comparison.
         */
        @Expose
        @SerializedName("completePercent")
        private String completePercent;
        @Expose
        @SerializedName("notMet")
        private String notMet;
        @Expose
        @SerializedName("notMetPercent")
        private String notMetPercent;
        @Expose
        @SerializedName("open")
        private String open;
        @Expose
        @SerializedName("openPercent")
        private String openPercent;

        /**
         * Parameter order differs from both the field order and the parcel order. The tail runs
         * open, notMet, completePercent, notMetPercent, openPercent, so arguments are easy to swap
         * by position.
         */
        public Open_Complete_Details(String trainercode, String clientID, String clientName, String taskId, String complete, String note, String datepicker, String start_time, String end_time, String startAndEndTime, String recurring, String longNote, String workout_id, String diet_id, String ratingGiven, String open, String notMet, String completePercent, String notMetPercent, String openPercent) {
            this.trainercode = trainercode;
            this.clientID = clientID;
            this.clientName = clientName;
            this.taskId = taskId;
            this.complete = complete;
            this.note = note;
            this.datepicker = datepicker;
            this.start_time = start_time;
            this.end_time = end_time;
            this.startAndEndTime = startAndEndTime;
            this.recurring = recurring;
            this.longNote = longNote;
            this.workout_id = workout_id;
            this.diet_id = diet_id;
            this.ratingGiven = ratingGiven;
            this.open = open;
            this.notMet = notMet;
            this.completePercent = completePercent;
            this.notMetPercent = notMetPercent;
            this.openPercent = openPercent;
        }

        public Open_Complete_Details() {
        }

        public String getDiet_id() {
            return diet_id;
        }

        public void setDiet_id(String diet_id) {
            this.diet_id = diet_id;
        }

        public String getWorkout_id() {
            return workout_id;
        }

        public void setWorkout_id(String workout_id) {
            this.workout_id = workout_id;
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientID() {
            return clientID;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDatepicker() {
            return datepicker;
        }

        public void setDatepicker(String datepicker) {
            this.datepicker = datepicker;
        }

        public String getStartTime() {
            return start_time;
        }

        public void setStartTime(String start_time) {
            this.start_time = start_time;
        }

        public String getEndTime() {
            return end_time;
        }

        public void setEndTime(String end_time) {
            this.end_time = end_time;
        }

        public String getStartAndEndTime() {
            return startAndEndTime;
        }

        public void setStartAndEndTime(String startAndEndTime) {
            this.startAndEndTime = startAndEndTime;
        }

        public String getRecurring() {
            return recurring;
        }

        public void setRecurring(String recurring) {
            this.recurring = recurring;
        }

        public String getLongNote() {
            return longNote;
        }

        public void setLongNote(String longNote) {
            this.longNote = longNote;
        }

        public String getRatingGiven() {
            return ratingGiven;
        }

        public void setRatingGiven(String ratingGiven) {
            this.ratingGiven = ratingGiven;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getNotMet() {
            return notMet;
        }

        public void setNotMet(String notMet) {
            this.notMet = notMet;
        }

        public String getCompletePercent() {
            return completePercent;
        }

        public void setCompletePercent(String completePercent) {
            this.completePercent = completePercent;
        }

        public String getNotMetPercent() {
            return notMetPercent;
        }

        public void setNotMetPercent(String notMetPercent) {
            this.notMetPercent = notMetPercent;
        }

        public String getOpenPercent() {
            return openPercent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twenty strings in a fixed order; the Parcel constructor below reads them back in the
            // same sequence.
            dest.writeString(this.trainercode);
            dest.writeString(this.clientID);
            dest.writeString(this.clientName);
            dest.writeString(this.taskId);
            dest.writeString(this.complete);
            dest.writeString(this.note);
            dest.writeString(this.datepicker);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeString(this.startAndEndTime);
            dest.writeString(this.recurring);
            dest.writeString(this.longNote);
            dest.writeString(this.workout_id);
            dest.writeString(this.diet_id);
            dest.writeString(this.ratingGiven);
            // The last five are written as completePercent, notMet, notMetPercent, open,
            // openPercent, which is not their declaration order; the reader follows this same
            // order.
            dest.writeString(this.completePercent);
            dest.writeString(this.notMet);
            dest.writeString(this.notMetPercent);
            dest.writeString(this.open);
            dest.writeString(this.openPercent);
        }

        /**
         * Field-by-field mirror of writeToParcel; a null written by writeString is read back as
         * null.
         */
        protected Open_Complete_Details(Parcel in) {
            this.trainercode = in.readString();
            this.clientID = in.readString();
            this.clientName = in.readString();
            this.taskId = in.readString();
            this.complete = in.readString();
            this.note = in.readString();
            this.datepicker = in.readString();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.startAndEndTime = in.readString();
            this.recurring = in.readString();
            this.longNote = in.readString();
            this.workout_id = in.readString();
            this.diet_id = in.readString();
            this.ratingGiven = in.readString();
            this.completePercent = in.readString();
            this.notMet = in.readString();
            this.notMetPercent = in.readString();
            this.open = in.readString();
            this.openPercent = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class and by readParcelable, so it must stay
         * consistent with writeToParcel.
         */
        public static final Parcelable.Creator<Open_Complete_Details> CREATOR = new Parcelable.Creator<Open_Complete_Details>() {
            @Override
            public Open_Complete_Details createFromParcel(Parcel source) {
                return new Open_Complete_Details(source);
            }

            @Override
            public Open_Complete_Details[] newArray(int size) {
                return new Open_Complete_Details[size];
            }
        };
    }
}
