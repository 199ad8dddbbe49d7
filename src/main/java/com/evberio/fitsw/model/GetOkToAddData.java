/*
 * Holds a server reply that Gson fills from JSON with a "success" string, a "message" string and a
 * "data" array whose entries each carry one "event_type" string, and lets the whole reply travel
 * between Android components as a Parcel. The @SerializedName keys tie each field to its JSON
 * name. The Parcel constructor must read the fields in the order writeToParcel writes them
 * (success, list, message), or values land in the wrong fields.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetOkToAddData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<GetOkToAddDetails> data = null;

    public GetOkToAddData() {

    }

    /**
     * Stores the caller's list reference as it is, and takes the message last even though it is
     * written to the parcel last of all too.
     */
    public GetOkToAddData(String success, List<GetOkToAddDetails> data , String _message) {
        this.success = success;
        this.data = data;
        this.message = _message;
    }

    protected GetOkToAddData(Parcel in) {
        success = in.readString();
        // readList adds into an existing list, so an empty ArrayList must be created first; the
        // nested class's loader lets the entries be rebuilt as GetOkToAddDetails.
        data = new ArrayList<GetOkToAddDetails>();
        in.readList(data, GetOkToAddDetails.class.getClassLoader());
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

    public List<GetOkToAddDetails> getData() {
        return data;
    }

    public void setData(List<GetOkToAddDetails> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Each GetOkToAddDetails in the list is Parcelable, so writeList can write it and readList
        // can rebuild it through that class's CREATOR.
        parcel.writeList(data);
        parcel.writeString(message);
    }

    public static class GetOkToAddDetails implements Parcelable {

        @SerializedName("event_type")
        @Expose
        private String event_type;

        public GetOkToAddDetails() {

        }
        public GetOkToAddDetails(String _event_type) {
            this.event_type = _event_type;
        }

        protected GetOkToAddDetails(Parcel in) {
            event_type = in.readString();
        }
        /**
         * Capitalised accessor pair for event_type; there is no getEvent_type, so callers use
         * SetType and GetType.
         */
        public void SetType(String _type)
        {
            this.event_type = _type;
        }

        public String GetType()
        {
            return this.event_type;
        }
        /**
         * Parcelable needs a static CREATOR so Android can turn parcel data back into this nested
         * type.
         */
        public static final Creator<GetOkToAddDetails> CREATOR = new Creator<GetOkToAddDetails>() {
            @Override
            public GetOkToAddDetails createFromParcel(Parcel in) {
                return new GetOkToAddDetails(in);
            }

            @Override
            public GetOkToAddDetails[] newArray(int size) {
                return new GetOkToAddDetails[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(event_type);
        }
    }

    /**
     * Static CREATOR that Android calls to rebuild the outer reply from a parcel, passing it to
     * the protected Parcel constructor.
     */
    public static final Creator<GetOkToAddData> CREATOR = new Creator<GetOkToAddData>() {
        @Override
        public GetOkToAddData createFromParcel(Parcel in) {
            return new GetOkToAddData(in);
        }

        @Override
        public GetOkToAddData[] newArray(int size) {
            return new GetOkToAddData[size];
        }
    };
}
