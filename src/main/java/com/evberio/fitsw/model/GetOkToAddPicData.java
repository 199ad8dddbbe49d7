/*
 * Holds a server reply that Gson fills from JSON with "success", "message" and a single "data"
 * object carrying one "operation" string, and lets it be passed between Android components as a
 * Parcel. Unlike a list reply, the nested object is written with writeParcelable and read back
 * with readParcelable, which keeps it as its own typed Parcelable. The Parcel constructor reads
 * success, data, then message, matching writeToParcel; both must change together.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOkToAddPicData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private GetOkToAddPicDetails data = null;

    public GetOkToAddPicData() {

    }

    public GetOkToAddPicData(String success, GetOkToAddPicDetails data , String _message) {
        this.success = success;
        this.data = data;
        this.message = _message;
    }

    protected GetOkToAddPicData(Parcel in) {
        success = in.readString();
        // Uses the outer class's loader, which also loads the nested class; a null data written by
        // writeParcelable comes back as null here.
        data = in.readParcelable(GetOkToAddPicData.class.getClassLoader());
        message = in.readString();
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

    public GetOkToAddPicDetails getData() {
        return data;
    }

    public void setData(GetOkToAddPicDetails data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Writes the nested object's class name and contents, so the reader knows to rebuild a
        // GetOkToAddPicDetails through its CREATOR.
        parcel.writeParcelable(data, i);
        parcel.writeString(message);
    }

    public static class GetOkToAddPicDetails implements Parcelable {

        @SerializedName("operation")
        @Expose
        private String operation;

        public GetOkToAddPicDetails() {

        }
        /**
         * The parameter is named _event_type but fills the operation field.
         */
        public GetOkToAddPicDetails(String _event_type) {
            this.operation = _event_type;
        }

        protected GetOkToAddPicDetails(Parcel in) {
            operation = in.readString();
        }
        /**
         * SetType and GetType read and write operation; there are no accessors under that field's
         * own name.
         */
        public void SetType(String _type)
        {
            this.operation = _type;
        }

        public String GetType()
        {
            return this.operation;
        }
        /**
         * CREATOR lets Android rebuild the nested object when readParcelable meets its class name
         * in the parcel.
         */
        public static final Creator<GetOkToAddPicDetails> CREATOR = new Creator<GetOkToAddPicDetails>() {
            @Override
            public GetOkToAddPicDetails createFromParcel(Parcel in) {
                return new GetOkToAddPicDetails(in);
            }

            @Override
            public GetOkToAddPicDetails[] newArray(int size) {
                return new GetOkToAddPicDetails[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(operation);
        }
    }

    public static final Creator<GetOkToAddPicData> CREATOR = new Creator<GetOkToAddPicData>() {
        @Override
        public GetOkToAddPicData createFromParcel(Parcel in) {
            return new GetOkToAddPicData(in);
        }

        @Override
        public GetOkToAddPicData[] newArray(int size) {
            return new GetOkToAddPicData[size];
        }
    };
}
