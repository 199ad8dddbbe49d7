/*
 * Holds a JSON reply listing one entry per client, each with a display name, ID values, a profile
 * picture, four goal strings and three status counts with their percentages, plus the outer
 * success and message strings. Gson fills the list and fields through their serialized names, and
 * the Parcelable methods carry the whole list between Android components. The outer parcel is
 * success, then the list, then message; each entry writes its fourteen strings in a fixed order
 * that its Parcel constructor repeats. Counts and percentages stay strings as received, so nothing
 * here computes or checks them.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskDashboard implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Detail_TaskDashboard> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public TaskDashboard(){

    }

    protected TaskDashboard(Parcel in) {
        success = in.readString();
        // A fresh list is needed because readList appends to the list it receives; a list written
        // as null returns as an empty list.
        data = new ArrayList<>();
        // The entry class's loader lets Parcel find Detail_TaskDashboard.CREATOR for each element.
        in.readList(data, Detail_TaskDashboard.class.getClassLoader());
        message = in.readString();
    }

    public static final Creator<TaskDashboard> CREATOR = new Creator<TaskDashboard>() {
        @Override
        public TaskDashboard createFromParcel(Parcel in) {
            return new TaskDashboard(in);
        }

        @Override
        public TaskDashboard[] newArray(int size) {
            return new TaskDashboard[size];
        }
    };

    /**
     * Keeps the given list reference as is, so later changes to that list show through getData.
     */
    public TaskDashboard(String success, List<Detail_TaskDashboard> details, String message) {
        super();
        this.success = success;
        this.data = details;
        this.message = message;
    }

    public String getMessage(){return message;}
    public void setMessage(String message) { this.message = message;}

    public String getSuccess() {return success;}
    public void setSuccess(String success) {this.success = success;}

    /**
     * Returns the live list; after a parcel trip it is never null, but when the object is built by
     * Gson or a constructor it may be null, for example if the JSON had no data key.
     */
    public List<Detail_TaskDashboard> getData() {return data;}
    public void setData(List<Detail_TaskDashboard> data) {this.data = data;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // writeList stores each entry with its class name, so readList can rebuild it with the
        // matching CREATOR.
        parcel.writeList(data);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One client's row: identity strings, four goals in goal0 to goal3, and the complete, notMet
     * and open counts, each with a percentage string beside it.
     */
    public static class Detail_TaskDashboard implements Parcelable {
        @SerializedName("clientDisplayName")
        @Expose
        private String clientDisplayName;

        @SerializedName("clientIDNumber")
        @Expose
        private String clientIDNumber;

        @SerializedName("clientUserID")
        @Expose
        private String clientUserID;

        @SerializedName("goal0")
        @Expose
        private String goal0;

        @SerializedName("goal1")
        @Expose
        private String goal1;

        @SerializedName("goal2")
        @Expose
        private String goal2;

        @SerializedName("goal3")
        @Expose
        private String goal3;

        @SerializedName("clientProfilePic")
        @Expose
        private String clientProfilePic;

        @SerializedName("complete")
        @Expose
        private String complete;

        @SerializedName("completePercent")
        @Expose
        private String completePercent;

        @SerializedName("notMet")
        @Expose
        private String notMet;

        @SerializedName("notMetPercent")
        @Expose
        private String notMetPercent;

        @SerializedName("open")
        @Expose
        private String open;

        @SerializedName("openPercent")
        @Expose
        private String openPercent;

        public Detail_TaskDashboard(){
        }

        /**
         * Arguments come in a different order from both the fields and the parcel: the picture
         * comes fourth, before the goals, and the counts run open, notMet, complete before the
         * three percentages. Passing values in parcel order would put goal0's text into
         * clientProfilePic and the picture into goal3, so call sites must follow this list by
         * position.
         */
        public Detail_TaskDashboard(String clientDisplayName, String clientIDNumber, String clientUserID, String clientProfilePic,
                                    String goal0, String goal1, String goal2,String goal3,String open, String notMet,
                                    String complete, String completePercent, String notMetPercent, String openPercent) {
            super();
            this.clientDisplayName = clientDisplayName;
            this.clientIDNumber = clientIDNumber;
            this.clientUserID = clientUserID;
            this.clientProfilePic = clientProfilePic;
            this.goal0 = goal0;
            this.goal1 = goal1;
            this.goal2 = goal2;
            this.goal3 = goal3;
            this.open = open;
            this.notMet = notMet;
            this.complete = complete;
            this.completePercent = completePercent;
            this.notMetPercent = notMetPercent;
            this.openPercent = openPercent;
        }

        public String getClientDisplayName() {
            return clientDisplayName;
        }
        public void setClientDisplayName(String clientDisplayName) {
            this.clientDisplayName = clientDisplayName;
        }

        public String getClientIDNumber() { return clientIDNumber; }
        public void setClientIDNumber(String clientIDNumber) {this.clientIDNumber = clientIDNumber; }

        public String getClientUserID() { return clientUserID; }
        public void setClientUserID(String clientUserID) {this.clientUserID = clientUserID; }

        /**
         * getProfilePic and getClientProfilePic read the same field, as do their setters, so
         * either name changes one value.
         */
        public String getProfilePic() { return clientProfilePic; }
        public void setProfilePic(String clientProfilePic) {this.clientProfilePic = clientProfilePic; }

        public String getGoal0() {
            return goal0;
        }
        public void setGoal0(String goal0) {
            this.goal0 = goal0;
        }

        public String getGoal1() {
            return goal1;
        }
        public void setGoal1(String goal1) {
            this.goal1 = goal1;
        }

        public String getGoal2() {
            return goal2;
        }
        public void setGoal2(String goal2) {
            this.goal2 = goal2;
        }

        public String getGoal3() {
            return goal3;
        }
        public void setGoal3(String goal3) {
            this.goal3 = goal3;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }
        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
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

        public String getComplete() {
            return complete;
        }
        public void setComplete(String complete) {
            this.complete = complete;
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
        public void setOpenPercent(String openPercent) {
            this.openPercent = openPercent;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the row holds only strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Fourteen strings are written in this order: names and IDs, the four goals, the
            // picture, then each count followed by its percentage. The Parcel constructor reads
            // exactly this order, so an edit here needs the same edit there.
            parcel.writeString(clientDisplayName);
            parcel.writeString(clientIDNumber);
            parcel.writeString(clientUserID);
            parcel.writeString(goal0);
            parcel.writeString(goal1);
            parcel.writeString(goal2);
            parcel.writeString(goal3);
            parcel.writeString(clientProfilePic);
            parcel.writeString(complete);
            parcel.writeString(completePercent);
            parcel.writeString(notMet);
            parcel.writeString(notMetPercent);
            parcel.writeString(open);
            parcel.writeString(openPercent);
        }

        /**
         * Mirrors writeToParcel line for line; a string written as null reads back as null.
         */
        protected Detail_TaskDashboard(Parcel in) {
            clientDisplayName = in.readString();
            clientIDNumber = in.readString();
            clientUserID = in.readString();
            goal0 = in.readString();
            goal1 = in.readString();
            goal2 = in.readString();
            goal3 = in.readString();
            clientProfilePic = in.readString();
            complete = in.readString();
            completePercent = in.readString();
            notMet = in.readString();
            notMetPercent = in.readString();
            open = in.readString();
            openPercent = in.readString();
        }

        /**
         * The outer readList reaches this CREATOR through the class loader passed there and uses
         * it to rebuild each row.
         */
        public static final Creator<Detail_TaskDashboard> CREATOR = new Creator<Detail_TaskDashboard>() {
            @Override
            public Detail_TaskDashboard createFromParcel(Parcel in) {
                return new Detail_TaskDashboard(in);
            }

            @Override
            public Detail_TaskDashboard[] newArray(int size) {
                return new Detail_TaskDashboard[size];
            }
        };
    }
}
