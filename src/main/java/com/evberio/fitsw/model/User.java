/*
 * Holds the reply to login and cancelAccount: a success flag, a message and the account's
 * UserData. ApiClient's Gson registers UserTypeAdapter for User, so JSON for this type is read
 * through that adapter. Parcelable support lets a User be handed between Android components, and
 * the setters let code build or adjust one locally.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private UserData data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public User() {
    }

    /**
     * Reads success, data and message in the order writeToParcel writes them, so the two methods
     * must stay in step.
     */
    protected User(Parcel in) {
        success = in.readString();
        // readParcelable needs UserData's class loader to rebuild the nested object, and a null
        // data that was written out comes back null.
        data = in.readParcelable(UserData.class.getClassLoader());
        message = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public UserData getDataNoArray() {return data;}
    public void setData(UserData data) {this.data = data;}

    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}

    public String getSuccess() {return success;}
    public void setSuccess(String success) {this.success = success;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // Passes the flags i through, so UserData is written with the same parcelling flags.
        parcel.writeParcelable(data, i);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Carries the identity sent with later requests: TrainerDetailInteractor reads userIdNumber
     * from it and sends it as user_id_number.
     */
    public static class UserData implements Parcelable {

        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("user_id_number")
        @Expose
        private String userIdNumber;
        @SerializedName("trainer")
        @Expose
        private String trainer;
        @SerializedName("trainercode")
        @Expose
        private String trainercode;

        public UserData() {
        }

        /**
         * Reads the five strings in the same order that the nested writeToParcel writes them.
         */
        protected UserData(Parcel in) {
            email = in.readString();
            user_name = in.readString();
            userIdNumber = in.readString();
            trainer = in.readString();
            trainercode = in.readString();
        }

        public static final Creator<UserData> CREATOR = new Creator<UserData>() {
            @Override
            public UserData createFromParcel(Parcel in) {
                return new UserData(in);
            }

            @Override
            public UserData[] newArray(int size) {
                return new UserData[size];
            }
        };

        public String getEmail() {return email;}

        public String getUser_name() {return user_name;}

        public String getUserIdNumber() {return userIdNumber;}

        public String getTrainer() {return trainer;}
        /**
         * trainer is the only UserData field with a setter, so the other fields are fixed once
         * parsed or unparcelled.
         */
        public void setTrainer(String trainer) {this.trainer = trainer;}

        public String getTrainercode() {return trainercode;}

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(email);
            parcel.writeString(user_name);
            parcel.writeString(userIdNumber);
            parcel.writeString(trainer);
            parcel.writeString(trainercode);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
