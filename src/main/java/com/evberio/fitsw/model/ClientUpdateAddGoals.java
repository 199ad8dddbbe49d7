/*
 * Gson-mapped response for adding or updating a client's profile and goals, which can also be
 * carried between Android components as a Parcelable. The outer object holds the success flag, the
 * message, an optional list of client records and an optional single record. The nested detail
 * type carries twelve string fields. writeToParcel and the Parcel constructor of each class must
 * keep the same field order. The list is written with writeList, which stores each element's class
 * name, so reading it back needs the detail class's loader.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope: success and message strings plus either a "data" list or a single "userData" record,
 * depending on the response.
 */
public class ClientUpdateAddGoals implements Parcelable {

    @Expose
    @SerializedName("data")
    private List<ClientUpdateAddGoalsDetail> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String success;
    /**
     * Null unless the JSON has a "userData" object; it is parcelled with writeParcelable, so null
     * survives the round trip.
     */
    @Expose
    @SerializedName("userData")
    private ClientUpdateAddGoalsDetail userData = null;

    /**
     * Arguments are assigned by name and do not need to match the parcel order.
     */
    public ClientUpdateAddGoals(String success, List<ClientUpdateAddGoalsDetail> data, String message, ClientUpdateAddGoalsDetail userData) {
        this.success = success;
        this.data = data;
        this.message = message;
        this.userData = userData;
    }

    public ClientUpdateAddGoals() {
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

    public List<ClientUpdateAddGoalsDetail> getData() {
        return data;
    }

    public void setData(List<ClientUpdateAddGoalsDetail> data) {
        this.data = data;
    }

    public ClientUpdateAddGoalsDetail getUserData() {
        return userData;
    }

    public void setUserData(ClientUpdateAddGoalsDetail userData) {
        this.userData = userData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        // writeList writes each element as a generic value tagged with its class name, unlike
        // writeTypedList; the reader must therefore pass a class loader.
        dest.writeList(this.data);
        dest.writeString(this.message);
        dest.writeParcelable(this.userData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ClientUpdateAddGoals(Parcel in) {
        this.success = in.readString();
        // A fresh list is created before reading, so after unparceling data is a list object even
        // when no elements were written, never the null that Gson can leave.
        this.data = new ArrayList<ClientUpdateAddGoalsDetail>();
        // The detail class loader lets readList rebuild each element from the stored class name.
        in.readList(this.data, ClientUpdateAddGoalsDetail.class.getClassLoader());
        this.message = in.readString();
        // Read after message to match the write order success, data, message, userData.
        this.userData = in.readParcelable(ClientUpdateAddGoalsDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClientUpdateAddGoals> CREATOR = new Parcelable.Creator<ClientUpdateAddGoals>() {
        @Override
        public ClientUpdateAddGoals createFromParcel(Parcel source) {
            return new ClientUpdateAddGoals(source);
        }

        @Override
        public ClientUpdateAddGoals[] newArray(int size) {
            return new ClientUpdateAddGoals[size];
        }
    };

    /**
     * Client record. Every field is a String, including the date of birth and the rating, so
     * parsing or validation is left to the caller.
     */
    public static class ClientUpdateAddGoalsDetail implements Parcelable {

        @Expose
        @SerializedName("trainercode")
        private String trainercode;
        @Expose
        @SerializedName("clientIDNumber")
        private String clientIDNumber;
        @Expose
        @SerializedName("clientEmail")
        private String clientEmail;
        @Expose
        @SerializedName("clientDisplayName")
        private String clientDisplayName;
        @Expose
        @SerializedName("clientPassword")
        private String clientPassword;
        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;
        @Expose
        @SerializedName("clientPhone")
        private String clientPhone;
        @Expose
        @SerializedName("goals")
        private String goals;
        @Expose
        @SerializedName("likes")
        private String likes;
        @Expose
        @SerializedName("dislikes")
        private String dislikes;
        @Expose
        @SerializedName("injuries")
        private String injuries;
        @Expose
        @SerializedName("ratingGiven")
        private String ratingGiven;

        /**
         * Parameter order is not the parcel order: trainercode is the eleventh argument but the
         * first field written to a parcel.
         */
        public ClientUpdateAddGoalsDetail(String clientIDNumber, String clientEmail, String clientDisplayName, String clientPassword, String dateOfBirth, String clientPhone, String goals, String likes, String dislikes, String injuries, String trainercode, String ratingGiven) {
            this.clientIDNumber = clientIDNumber;
            this.clientEmail = clientEmail;
            this.clientDisplayName = clientDisplayName;
            this.clientPassword = clientPassword;
            this.dateOfBirth = dateOfBirth;
            this.clientPhone = clientPhone;
            this.goals = goals;
            this.likes = likes;
            this.dislikes = dislikes;
            this.injuries = injuries;
            this.trainercode = trainercode;
            this.ratingGiven = ratingGiven;
        }

        public ClientUpdateAddGoalsDetail() {
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientIDNumber() {
            return clientIDNumber;
        }

        public void setClientIDNumber(String clientIDNumber) {
            this.clientIDNumber = clientIDNumber;
        }

        public String getClientEmail() {
            return clientEmail;
        }

        public void setClientEmail(String clientEmail) {
            this.clientEmail = clientEmail;
        }

        public String getClientDisplayName() {
            return clientDisplayName;
        }

        public void setClientDisplayName(String clientDisplayName) {
            this.clientDisplayName = clientDisplayName;
        }

        public String getClientPassword() {
            return clientPassword;
        }

        public void setClientPassword(String clientPassword) {
            this.clientPassword = clientPassword;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        /**
         * Accessor names differ from the field: this returns clientPhone, which Gson binds to the
         * "clientPhone" key.
         */
        public String getPhoneNumber() {
            return clientPhone;
        }

        public void setPhoneNumber(String clientPhone) {
            this.clientPhone = clientPhone;
        }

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

        public void setInjuries(String injuries) {
            this.injuries = injuries;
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
            // Fixed write order starting with trainercode; the Parcel constructor reads these
            // twelve strings back in the same order.
            dest.writeString(this.trainercode);
            dest.writeString(this.clientIDNumber);
            dest.writeString(this.clientEmail);
            dest.writeString(this.clientDisplayName);
            dest.writeString(this.clientPassword);
            dest.writeString(this.dateOfBirth);
            dest.writeString(this.clientPhone);
            dest.writeString(this.goals);
            dest.writeString(this.likes);
            dest.writeString(this.dislikes);
            dest.writeString(this.injuries);
            dest.writeString(this.ratingGiven);
        }

        /**
         * Mirror of writeToParcel. Reading out of order would silently put, for example, an email
         * into the display-name field.
         */
        protected ClientUpdateAddGoalsDetail(Parcel in) {
            this.trainercode = in.readString();
            this.clientIDNumber = in.readString();
            this.clientEmail = in.readString();
            this.clientDisplayName = in.readString();
            this.clientPassword = in.readString();
            this.dateOfBirth = in.readString();
            this.clientPhone = in.readString();
            this.goals = in.readString();
            this.likes = in.readString();
            this.dislikes = in.readString();
            this.injuries = in.readString();
            this.ratingGiven = in.readString();
        }

        /**
         * Required by Android to rebuild this type, both directly and as list elements read
         * through the class loader.
         */
        public static final Parcelable.Creator<ClientUpdateAddGoalsDetail> CREATOR = new Parcelable.Creator<ClientUpdateAddGoalsDetail>() {
            @Override
            public ClientUpdateAddGoalsDetail createFromParcel(Parcel source) {
                return new ClientUpdateAddGoalsDetail(source);
            }

            @Override
            public ClientUpdateAddGoalsDetail[] newArray(int size) {
                return new ClientUpdateAddGoalsDetail[size];
            }
        };
    }
}
