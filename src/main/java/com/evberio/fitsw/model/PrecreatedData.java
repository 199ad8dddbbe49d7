/*
 * Holds a JSON reply of a success string, a list of detail entries and a message, filled by Gson
 * through the annotated fields and passed between Android components as a Parcelable. The parcel
 * form is success, then the list, then message, and the Parcel constructor reads them back in
 * exactly that order, so both sides must change together. The nested detail type has no fields, so
 * each entry travels as an empty parcel.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrecreatedData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<PrecreatedDetails> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public PrecreatedData(){

    }

    protected PrecreatedData(Parcel in) {
        success = in.readString();
        // readList appends into the list it is given, so a fresh list must exist first; a list
        // written as null comes back here as an empty list, not null.
        data = new ArrayList<>();
        // The class loader lets Parcel rebuild each entry through PrecreatedDetails.CREATOR.
        in.readList(data, PrecreatedDetails.class.getClassLoader());
        message = in.readString();
    }

    public PrecreatedData(String success, List<PrecreatedDetails> details, String message) {
        super();
        this.success = success;
        this.data = details;
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }
    public String getMessage(){return message;}
    public void setMessage(String message) { this.message = message;}
    public void setSuccess(String success) {this.success = success;}

    public List<PrecreatedDetails> getData() {return data;}
    public void setData(List<PrecreatedDetails> data) {this.data = data;}

    public static final Creator<PrecreatedData> CREATOR = new Creator<PrecreatedData>() {
        @Override
        public PrecreatedData createFromParcel(Parcel in) {
            return new PrecreatedData(in);
        }

        @Override
        public PrecreatedData[] newArray(int size) {
            return new PrecreatedData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // writeList records each entry's class along with its contents, which is what the matching
        // readList relies on.
        parcel.writeList(data);
        parcel.writeString(message);
    }

    public static class PrecreatedDetails implements Parcelable {

        public PrecreatedDetails(){}

        /**
         * Reads nothing because writeToParcel writes nothing, which keeps the two sides in step.
         */
        protected PrecreatedDetails(Parcel in) {
        }

        public static final Parcelable.Creator<PrecreatedDetails> CREATOR = new Parcelable.Creator<PrecreatedDetails>() {
            @Override
            public PrecreatedDetails createFromParcel(Parcel in) {
                return new PrecreatedDetails(in);
            }

            @Override
            public PrecreatedDetails[] newArray(int size) {
                return new PrecreatedDetails[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
        }
    }
}
