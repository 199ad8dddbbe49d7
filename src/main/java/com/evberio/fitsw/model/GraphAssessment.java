/*
 * Holds the server's reply to the graph and updateProgress calls: a success flag, a message and
 * one ProgressData entry per assessment. Only ProgressData is Parcelable, so single entries can be
 * passed between Android components, but the whole reply cannot.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A client's progress: for each assessment, its values, dates, entry ids and notes in date order. */
public class GraphAssessment {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<ProgressData> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getSuccess() {return success;}

    public List<ProgressData> getData() {return data;}

    public String getMessage() {return message;}

    /**
     * ProgressData has only a Parcel constructor, so Gson creates entries without calling any
     * constructor and fills the fields straight from the JSON. A key missing from the JSON leaves
     * that list null.
     */
    public static class ProgressData implements Parcelable {

        @SerializedName("assessmentName")
        @Expose
        private String assessmentName;
        @SerializedName("assessmentID")
        @Expose
        private String assessmentID;
        @SerializedName("progressValue")
        @Expose
        private List<String> progressValue = null;
        @SerializedName("date")
        @Expose
        private List<String> date = null;
        @SerializedName("statID")
        @Expose
        private List<String> statID = null;
        @SerializedName("progressNotes")
        @Expose
        private List<String> progressNotes = null;

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so changing one order
         * without the other mixes up the lists. A list written as null comes back null.
         */
        protected ProgressData(Parcel in) {
            assessmentName = in.readString();
            assessmentID = in.readString();
            progressValue = in.createStringArrayList();
            date = in.createStringArrayList();
            statID = in.createStringArrayList();
            progressNotes = in.createStringArrayList();
        }

        public static final Creator<ProgressData> CREATOR = new Creator<ProgressData>() {
            @Override
            public ProgressData createFromParcel(Parcel in) {
                return new ProgressData(in);
            }

            @Override
            public ProgressData[] newArray(int size) {
                return new ProgressData[size];
            }
        };

        public String getAssessmentName() {return assessmentName;}

        public String getAssessmentID() {return assessmentID;}

        public List<String> getProgressValue() {return progressValue;}

        public List<String> getDate() {return date;}

        public List<String> getStatID() {return statID;}

        public List<String> getProgressNotes() {return progressNotes;}

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(assessmentName);
            parcel.writeString(assessmentID);
            parcel.writeStringList(progressValue);
            parcel.writeStringList(date);
            parcel.writeStringList(statID);
            parcel.writeStringList(progressNotes);
        }

        @Override
        public int describeContents() {
            // Returning 0 means the parcel holds no file descriptors.
            return 0;
        }
    }
}
