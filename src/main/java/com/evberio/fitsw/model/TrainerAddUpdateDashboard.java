/*
 * Holds the reply to adding or updating a trainer. Gson fills it from JSON, and it is passed
 * between Android components as a Parcelable. The outer object carries a success string, a message
 * and two TrainerAddUpdateDetail records under the keys data and userData. Each detail is a flat
 * set of string fields for one user. Parcelling goes field by field, so each class's Parcel
 * constructor must read its values in exactly the order its writeToParcel writes them; for both
 * detail records the outer class hands off to the nested CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both detail fields start null and stay null when the JSON lacks their keys. Parcelling keeps
 * that null, since writeParcelable and readParcelable carry a null marker.
 */
public class TrainerAddUpdateDashboard implements Parcelable {

    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("data")
    private TrainerAddUpdateDetail data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("userData")
    private TrainerAddUpdateDetail userData = null;

    /**
     * The no-argument constructor lets Gson create the object by reflection before it fills the
     * fields.
     */
    public TrainerAddUpdateDashboard() { }

    /**
     * A Parcel holds values by position, not by name, so these four reads must follow
     * writeToParcel's order: success, data, message, userData. Swapping two reads would put one
     * string into the other field, or read a detail where a string sits.
     */
    protected TrainerAddUpdateDashboard(Parcel in) {
        this.success = in.readString();
        // The detail class's own loader is passed so that the class name written by
        // writeParcelable resolves to TrainerAddUpdateDetail.
        this.data = in.readParcelable(TrainerAddUpdateDetail.class.getClassLoader());
        this.message = in.readString();
        this.userData = in.readParcelable(TrainerAddUpdateDetail.class.getClassLoader());
    }

    /**
     * Stores the given references as they are, so the detail objects are shared with the caller
     * rather than duplicated.
     */
    public TrainerAddUpdateDashboard(String success, TrainerAddUpdateDetail data, String message, TrainerAddUpdateDetail userData) {
        this.success = success;
        this.data = data;
        this.message = message;
        this.userData = userData;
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

    public TrainerAddUpdateDetail getData() {
        return data;
    }

    public void setData(TrainerAddUpdateDetail data) {
        this.data = data;
    }

    public TrainerAddUpdateDetail getUserData() { return userData; }

    public void setUserData(TrainerAddUpdateDetail userData) { this.userData = userData; }

    /**
     * Zero means neither class writes file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back. A new field must go
        // in at the same position in both places.
        dest.writeString(this.success);
        // The flags are passed on so the nested detail is written in the same write mode as its
        // parent.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeParcelable(this.userData, flags);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * newArray builds typed arrays.
     */
    public static final Creator<TrainerAddUpdateDashboard> CREATOR = new Creator<TrainerAddUpdateDashboard>() {
        @Override
        public TrainerAddUpdateDashboard createFromParcel(Parcel source) {
            return new TrainerAddUpdateDashboard(source);
        }

        @Override
        public TrainerAddUpdateDashboard[] newArray(int size) {
            return new TrainerAddUpdateDashboard[size];
        }
    };

    /**
     * Holds one user's record as a flat set of strings. Every value, including the ids and the
     * rating, is kept as text, so callers parse any number themselves.
     */
    public static class TrainerAddUpdateDetail implements Parcelable {
        @Expose
        @SerializedName("user_id")
        private String user_id;

        @Expose
        @SerializedName("user_email")
        private String user_email;

        @Expose
        @SerializedName("user_password")
        private String user_password;

        @Expose
        @SerializedName("user_name")
        private String user_name;

        @Expose
        @SerializedName("phone")
        private String phone;

        @Expose
        @SerializedName("bio")
        private String bio;

        @Expose
        @SerializedName("specialty")
        private String specialty;

        @Expose
        @SerializedName("certifications")
        private String certifications;

        @Expose
        @SerializedName("user_id_number")
        private String user_id_number;

        @Expose
        @SerializedName("trainerID")
        private String trainerID;

        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("ratingGiven")
        private String ratingGiven;

        public TrainerAddUpdateDetail() { }

        public TrainerAddUpdateDetail(String user_id, String user_email, String user_password, String user_name, String phone, String bio, String specialty, String certifications, String user_id_number, String trainerID, String url, String ratingGiven) {
            this.user_id = user_id;
            this.user_email = user_email;
            this.user_password = user_password;
            this.user_name = user_name;
            this.phone = phone;
            this.bio = bio;
            this.specialty = specialty;
            this.certifications = certifications;
            this.user_id_number = user_id_number;
            this.trainerID = trainerID;
            this.url = url;
            this.ratingGiven = ratingGiven;
        }

        /**
         * Accessor names differ from the field and JSON names, for example getUserID for user_id
         * and getUserIDNumber for user_id_number. The JSON keys come only from the annotations, so
         * renaming a field or accessor does not change them.
         */
        public String getUserID() {
            return user_id;
        }

        public void setUserID(String user_id) {
            this.user_id = user_id;
        }

        public String getUserEmail() {
            return user_email;
        }

        public void setUserEmail(String user_email) {
            this.user_email = user_email;
        }

        public String getUserPassword() {
            return user_password;
        }

        public void setUserPassword(String user_password) {
            this.user_password = user_password;
        }

        public String getUserName() {
            return user_name;
        }

        public void setUserName(String user_name) {
            this.user_name = user_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getCertifications() {
            return certifications;
        }

        public void setCertifications(String certifications) {
            this.certifications = certifications;
        }

        public String getUserIDNumber() {
            return user_id_number;
        }

        public void setUserIDNumber(String user_id_number) {
            this.user_id_number = user_id_number;
        }

        public String getTrainerID() {
            return trainerID;
        }

        public void setTrainerID(String trainerID) {
            this.trainerID = trainerID;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRatingGiven() {
            return ratingGiven;
        }

        public void setRatingGiven(String ratingGiven) {
            this.ratingGiven = ratingGiven;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twelve strings in a fixed order, which the Parcel constructor below reads
            // back in the same order. writeString accepts null, so fields absent from the JSON
            // stay null through the round trip.
            dest.writeString(this.user_id);
            dest.writeString(this.user_email);
            dest.writeString(this.user_password);
            dest.writeString(this.user_name);
            dest.writeString(this.phone);
            dest.writeString(this.bio);
            dest.writeString(this.specialty);
            dest.writeString(this.certifications);
            dest.writeString(this.user_id_number);
            dest.writeString(this.trainerID);
            dest.writeString(this.url);
            dest.writeString(this.ratingGiven);
        }

        /**
         * Mirrors writeToParcel field by field. Adding a field to one list but not the other
         * shifts every later value by one position.
         */
        protected TrainerAddUpdateDetail(Parcel in) {
            this.user_id = in.readString();
            this.user_email = in.readString();
            this.user_password = in.readString();
            this.user_name = in.readString();
            this.phone = in.readString();
            this.bio = in.readString();
            this.specialty = in.readString();
            this.certifications = in.readString();
            this.user_id_number = in.readString();
            this.trainerID = in.readString();
            this.url = in.readString();
            this.ratingGiven = in.readString();
        }

        /**
         * The outer class's readParcelable calls use this to rebuild each detail record.
         */
        public static final Creator<TrainerAddUpdateDetail> CREATOR = new Creator<TrainerAddUpdateDetail>() {
            @Override
            public TrainerAddUpdateDetail createFromParcel(Parcel source) {
                return new TrainerAddUpdateDetail(source);
            }

            @Override
            public TrainerAddUpdateDetail[] newArray(int size) {
                return new TrainerAddUpdateDetail[size];
            }
        };
    }
}
