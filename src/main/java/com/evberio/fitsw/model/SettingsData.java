/*
 * Carries a JSON reply of a success string, a message and one name/value pair held in the nested
 * detail type, read by Gson through the annotated fields and passed between Android components as
 * a Parcelable. The outer parcel holds success, the nested record and message in that order, and
 * the nested record writes field then value. Each Parcel constructor reads its own part back in
 * the same order.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private SettingsData_Detail data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public SettingsData(){

    }

    protected SettingsData(Parcel in) {
        success = in.readString();
        // A null detail written by writeParcelable reads back as null here.
        data = in.readParcelable(SettingsData_Detail.class.getClassLoader());
        message = in.readString();
    }

    public static final Creator<SettingsData> CREATOR = new Creator<SettingsData>() {
        @Override
        public SettingsData createFromParcel(Parcel in) {
            return new SettingsData(in);
        }

        @Override
        public SettingsData[] newArray(int size) {
            return new SettingsData[size];
        }
    };

    /**
     * Stores the given detail reference as is, so later changes to it show through getData.
     */
    public SettingsData(String success, SettingsData_Detail details, String message) {
        super();
        this.success = success;
        this.data = details;
        this.message = message;
    }

    public SettingsData_Detail getData() {return data;}
    public void setData(SettingsData_Detail data) {this.data = data;}

    public String getMessage(){return message;}
    public void setMessage(String message) { this.message = message;}

    public String getSuccess() {return success;}
    public void setSuccess(String success) {this.success = success;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Delegates to SettingsData_Detail.writeToParcel and passes it the same flags.
        parcel.writeParcelable(data, i);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and a nested Parcelable of strings are written, with no
        // file descriptors.
        return 0;
    }


    /**
     * A single pair of strings, field and value, with no parsing of either.
     */
    public static class SettingsData_Detail implements Parcelable {

        @SerializedName("field")
        @Expose
        private String field;
        @SerializedName("value")
        @Expose
        private String value;

        public SettingsData_Detail(){
        }

        /**
         * Fills both strings at once; the no-argument constructor leaves them null for Gson or the
         * setters to fill.
         */
        public SettingsData_Detail(String field, String value) {
            super();
            this.field = field;
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // field must stay before value to match the Parcel constructor.
            parcel.writeString(field);
            parcel.writeString(value);
        }

        protected SettingsData_Detail(Parcel in) {
            field = in.readString();
            value = in.readString();
        }

        public static final Creator<SettingsData_Detail> CREATOR = new Creator<SettingsData_Detail>() {
            @Override
            public SettingsData_Detail createFromParcel(Parcel in) {
                return new SettingsData_Detail(in);
            }

            @Override
            public SettingsData_Detail[] newArray(int size) {
                return new SettingsData_Detail[size];
            }
        };

        public String getField() {
            return field;
        }
        public void setField(String field) {
            this.field = field;
        }

        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
