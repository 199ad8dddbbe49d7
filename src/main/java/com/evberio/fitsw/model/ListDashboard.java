/*
 * Gson-mapped response envelope for a client list: a success string, a message and a list of
 * client detail records. Each record holds ten strings: display name, two IDs, birth date, goals,
 * likes, dislikes, injuries, email and phone. Both the envelope and the record implement
 * Parcelable so the response can be passed between Android components. Unlike a typed list, the
 * detail list is parcelled with writeList and readList, which store each element's class and need
 * a class loader to rebuild it. Read and write orders must stay in step at both levels.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListDashboard implements Parcelable {

    public static final Creator<ListDashboard> CREATOR = new Creator<ListDashboard>() {
        @Override
        public ListDashboard createFromParcel(Parcel in) {
            return new ListDashboard(in);
        }

        @Override
        public ListDashboard[] newArray(int size) {
            return new ListDashboard[size];
        }
    };
    /**
     * Kept as a string, so callers compare text rather than a boolean.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<ListDashboard_Detail> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public ListDashboard() {
    }

    /**
     * Always assigns a new ArrayList before readList fills it, so an envelope rebuilt from a
     * parcel has a non-null, possibly empty, data list even when the sent object's data was null.
     */
    protected ListDashboard(Parcel in) {
        success = in.readString();
        data = new ArrayList<>();
        // The detail class loader lets readList locate ListDashboard_Detail's CREATOR for each
        // element.
        in.readList(data, ListDashboard.ListDashboard_Detail.class.getClassLoader());
        message = in.readString();
    }

    /**
     * Stores the list reference as passed, without copying.
     */
    public ListDashboard(String success, List<ListDashboard_Detail> data, String message) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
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

    public List<ListDashboard_Detail> getData() {
        return data;
    }

    public void setData(List<ListDashboard_Detail> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        // writeList tags each element with its class, which readList in the parcel constructor
        // relies on.
        dest.writeList(data);
        dest.writeString(message);
    }

    /**
     * One client row; all ten fields are strings, with the birth date and other values kept as the
     * server's text.
     */
    public static class ListDashboard_Detail implements Parcelable {

        public static final Creator<ListDashboard.ListDashboard_Detail> CREATOR = new Creator<ListDashboard.ListDashboard_Detail>() {
            @Override
            public ListDashboard.ListDashboard_Detail createFromParcel(Parcel in) {
                return new ListDashboard.ListDashboard_Detail(in);
            }

            @Override
            public ListDashboard.ListDashboard_Detail[] newArray(int size) {
                return new ListDashboard.ListDashboard_Detail[size];
            }
        };
        @SerializedName("clientDisplayName")
        @Expose
        private String clientDisplayName;
        @SerializedName("clientIDNumber")
        @Expose
        private String clientIDNumber;
        @SerializedName("clientUserID")
        @Expose
        private String clientUserID;
        @SerializedName("dateOfBirth")
        @Expose
        private String dateOfBirth;
        @SerializedName("goals")
        @Expose
        private String goals;
        @SerializedName("likes")
        @Expose
        private String likes;
        @SerializedName("dislikes")
        @Expose
        private String dislikes;
        @SerializedName("injuries")
        @Expose
        private String injuries;
        @SerializedName("clientEmail")
        @Expose
        private String clientEmail;
        @SerializedName("clientPhone")
        @Expose
        private String clientPhone;

        public ListDashboard_Detail() {
        }

        /**
         * Sets eight of the ten fields. clientEmail and clientPhone stay null here and have no
         * setters, so only Gson or the parcel constructor fills them.
         */
        public ListDashboard_Detail(String clientDisplayName,String clientIDNumber, String clientUserID, String dateOfBirth, String goals,String likes,String dislikes,String injuries) {
            super();
            this.clientDisplayName = clientDisplayName;
            this.clientIDNumber = clientIDNumber;
            this.clientUserID = clientUserID;
            this.dateOfBirth = dateOfBirth;
            this.goals = goals;
            this.likes = likes;
            this.dislikes = dislikes;
            this.injuries = injuries;

        }

        public String getClientDisplayName() {
            return clientDisplayName;
        }

        public void setClientDisplayName(String clientDisplayName) {
            this.clientDisplayName = clientDisplayName;
        }

        public String getClientIDNumber() {
            return clientIDNumber;
        }

        public void setClientIDNumber(String clientIDNumber) {
            this.clientIDNumber = clientIDNumber;
        }

        public String getClientUserID() {
            return clientUserID;
        }

        public void setClientUserID(String clientUserID) {
            this.clientUserID = clientUserID;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        /**
         * Goals, likes, dislikes and injuries are each a single string; no list parsing is done
         * here.
         */
        public String getGoals() {
            return goals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getDislikes() {
            return dislikes;
        }

        public void setDislikes(String dislikes) {
            this.dislikes = dislikes;
        }

        public String getInjuries() {
            return injuries;
        }

        public String getClientEmail() {
            return clientEmail;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setInjuries(String injuries) {
            this.injuries = injuries;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the ten fields in declaration order, email and phone last. The parcel
            // constructor reads them back in the same order, so inserting a field in one place but
            // not the other shifts every later value.
            dest.writeString(clientDisplayName);
            dest.writeString(clientIDNumber);
            dest.writeString(clientUserID);
            dest.writeString(dateOfBirth);
            dest.writeString(goals);
            dest.writeString(likes);
            dest.writeString(dislikes);
            dest.writeString(injuries);
            dest.writeString(clientEmail);
            dest.writeString(clientPhone);
        }

        /**
         * Mirrors writeToParcel: exactly ten readString calls in the same order, with email and
         * phone last.
         */
        protected ListDashboard_Detail(Parcel in) {
            clientDisplayName = in.readString();
            clientIDNumber = in.readString();
            clientUserID = in.readString();
            dateOfBirth = in.readString();
            goals = in.readString();
            likes = in.readString();
            dislikes = in.readString();
            injuries = in.readString();
            clientEmail = in.readString();
            clientPhone = in.readString();

        }
    }
}
