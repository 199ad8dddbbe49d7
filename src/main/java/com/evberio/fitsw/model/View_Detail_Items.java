/*
 * Maps a server reply that lists exercises, each with its id, name, sets and reps as strings. Only
 * the Vie_Items rows are Parcelable, so single rows can be passed between Android components.
 * WorkoutActualData reuses the same row type for a reply that holds one exercise.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class View_Detail_Items {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Gson leaves data null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Vie_Items> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public List<Vie_Items> getData() {return data;}

    public String getMessage() {return message;}

    public String getSuccess() {return success;}

    /**
     * Gson uses the no-argument constructor when it parses a row, then sets the fields from the
     * exerciseID, exerciseName, sets and reps keys.
     */
    public static class Vie_Items implements Parcelable {

        @SerializedName("exerciseID")
        @Expose
        private String exerciseID;
        @SerializedName("exerciseName")
        @Expose
        private String exerciseName;
        /**
         * sets and reps stay strings, and nothing here converts or validates them as numbers.
         */
        @SerializedName("sets")
        @Expose
        private String sets;
        @SerializedName("reps")
        @Expose
        private String reps;

        public Vie_Items() {
        }

        /**
         * Reads the four fields in the order writeToParcel writes them.
         */
        protected Vie_Items(Parcel in) {
            exerciseID = in.readString();
            exerciseName = in.readString();
            sets = in.readString();
            reps = in.readString();
        }

        public static final Creator<Vie_Items> CREATOR = new Creator<Vie_Items>() {
            @Override
            public Vie_Items createFromParcel(Parcel in) {
                return new Vie_Items(in);
            }

            @Override
            public Vie_Items[] newArray(int size) {
                return new Vie_Items[size];
            }
        };

        public String getExerciseID() {return exerciseID;}

        public String getExerciseName() {return exerciseName;}

        public String getSets() {return sets;}

        public String getReps() {return reps;}

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(exerciseID);
            parcel.writeString(exerciseName);
            parcel.writeString(sets);
            parcel.writeString(reps);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
