/*
 * Holds a Gson-mapped server response made of a success string, a message and a list of Detail
 * records. Each Detail carries trainer and client identifiers, a client name, a date, a data
 * string and a list of ProgressArray pairs, each pairing an assessment ID with a numeric value.
 * All three levels implement Parcelable so the whole tree can move between Android components:
 * each writeToParcel writes its fields in a fixed order, and the matching Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Nested lists go through
 * writeTypedList and createTypedArrayList with the element type's CREATOR, so the outer class
 * relies on Detail.CREATOR, and Detail relies on ProgressArray.CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Enter_Assessment implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Detail> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     *
     */
    public Enter_Assessment() {
    }

    /**
     * Reads success, data and message in exactly the order writeToParcel writes them. If either
     * side is reordered alone, every later field is read from the wrong bytes.
     */
    protected Enter_Assessment(Parcel in) {
        success = in.readString();
        data = in.createTypedArrayList(Detail.CREATOR);
        message = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel. newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Creator<Enter_Assessment> CREATOR = new Creator<Enter_Assessment>() {
        @Override
        public Enter_Assessment createFromParcel(Parcel in) {
            return new Enter_Assessment(in);
        }

        @Override
        public Enter_Assessment[] newArray(int size) {
            return new Enter_Assessment[size];
        }
    };

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getData.
     */
    public Enter_Assessment(String success, List<Detail> data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Detail> getData() {
        return data;
    }

    public void setData(List<Detail> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        parcel.writeTypedList(data);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents carry no file descriptors.
        return 0;
    }

    /**
     * One record in the data list, parcelled as five strings followed by its ProgressArray list.
     */
    public static class Detail implements Parcelable {

        @SerializedName("trainercode")
        @Expose
        private String trainercode;
        @SerializedName("clientID")
        @Expose
        private String clientID;
        @SerializedName("clientName")
        @Expose
        private String clientName;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("dataString")
        @Expose
        private String dataString;
        @SerializedName("progressArray")
        @Expose
        private List<ProgressArray> progressArray = null;

        /**
         * No args constructor for use in serialization
         *
         */
        public Detail() {
        }

        protected Detail(Parcel in) {
            trainercode = in.readString();
            clientID = in.readString();
            clientName = in.readString();
            date = in.readString();
            dataString = in.readString();
            // Needs ProgressArray.CREATOR to rebuild each element. The list is read last because
            // writeToParcel writes it last.
            progressArray = in.createTypedArrayList(ProgressArray.CREATOR);
        }

        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel in) {
                return new Detail(in);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };

        public Detail(String trainercode, String clientID, String clientName, String date, String dataString, List<ProgressArray> progressArray) {
            this.trainercode = trainercode;
            this.clientID = clientID;
            this.clientName = clientName;
            this.date = date;
            this.dataString = dataString;
            this.progressArray = progressArray;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDataString() {
            return dataString;
        }

        public void setDataString(String dataString) {
            this.dataString = dataString;
        }

        public List<ProgressArray> getProgressArray() {
            return progressArray;
        }

        public void setProgressArray(List<ProgressArray> progressArray) {
            this.progressArray = progressArray;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(trainercode);
            parcel.writeString(clientID);
            parcel.writeString(clientName);
            parcel.writeString(date);
            parcel.writeString(dataString);
            // Must stay after the five strings to match the read at the end of the Parcel
            // constructor.
            parcel.writeTypedList(progressArray);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * An assessment ID paired with a measured value. Both fields are boxed, so either may be null.
     */
    public static class ProgressArray implements Parcelable {

        @SerializedName("assessmentID")
        @Expose
        private Integer assessmentID;
        @SerializedName("value")
        @Expose
        private Double value;

        /**
         * No args constructor for use in serialization
         *
         */
        public ProgressArray() {
        }

        public ProgressArray(Integer assessmentID, Double value) {
            this.assessmentID = assessmentID;
            this.value = value;
        }

        public Integer getAssessmentID() {
            return assessmentID;
        }

        public void setAssessmentID(Integer assessmentID) {
            this.assessmentID = assessmentID;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeValue stores a type tag before each value. This lets a null Integer or Double
            // round-trip as null, where writeInt or writeDouble would fail when unboxing null.
            parcel.writeValue(assessmentID);
            parcel.writeValue(value);
        }

        protected ProgressArray(Parcel in) {
            // readValue returns an Object whose type comes from the tag written by writeValue, so
            // each cast must match the value written at that position. That is why assessmentID is
            // read before value, in the order they were written.
            assessmentID = (Integer) in.readValue(Integer.class.getClassLoader());
            value = (Double) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<ProgressArray> CREATOR = new Creator<ProgressArray>() {
            @Override
            public ProgressArray createFromParcel(Parcel in) {
                return new ProgressArray(in);
            }

            @Override
            public ProgressArray[] newArray(int size) {
                return new ProgressArray[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
