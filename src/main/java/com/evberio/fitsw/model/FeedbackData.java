/*
 * Carries a Gson-mapped response made of a success string, a message and a list of
 * Feedbackdetails, each holding one feedback text. Both classes implement Parcelable:
 * writeToParcel writes the fields in order, and the Parcel constructor reached through CREATOR
 * reads them back in that order. The outer list travels through writeList and readList, so each
 * Feedbackdetails is rebuilt through its own CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedbackData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Feedbackdetails> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     *
     */
    public FeedbackData() {
    }

    /**
     * The order success, list, message must match writeToParcel exactly, or message is read from
     * list bytes.
     */
    protected FeedbackData(Parcel in) {
        success = in.readString();
        data = new ArrayList<>();
        // Reading into a fresh ArrayList means data is never null after unparcelling, even when
        // null was written.
        in.readList(data, Feedbackdetails.class.getClassLoader());
        message = in.readString();
    }

    public static final Creator<FeedbackData> CREATOR = new Creator<FeedbackData>() {
        @Override
        public FeedbackData createFromParcel(Parcel in) {
            return new FeedbackData(in);
        }

        @Override
        public FeedbackData[] newArray(int size) {
            return new FeedbackData[size];
        }
    };

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public FeedbackData(String success, List<Feedbackdetails> data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Feedbackdetails> getData() {
        return data;
    }

    public void setData(List<Feedbackdetails> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        parcel.writeList(data);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One feedback entry, parcelled as a single string.
     */
    public static class Feedbackdetails implements Parcelable {

        @SerializedName("feedback")
        @Expose
        private String feedback;

        /**
         * No args constructor for use in serialization
         *
         */
        public Feedbackdetails() {
        }

        protected Feedbackdetails(Parcel in) {
            // A null written by writeToParcel comes back as null.
            feedback = in.readString();
        }

        public static final Creator<Feedbackdetails> CREATOR = new Creator<Feedbackdetails>() {
            @Override
            public Feedbackdetails createFromParcel(Parcel in) {
                return new Feedbackdetails(in);
            }

            @Override
            public Feedbackdetails[] newArray(int size) {
                return new Feedbackdetails[size];
            }
        };

        public Feedbackdetails(String feedback) {
            this.feedback = feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getFeedback() {
            return feedback;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(feedback);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
