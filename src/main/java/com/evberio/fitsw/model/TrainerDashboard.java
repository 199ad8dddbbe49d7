/*
 * Models a reply that lists trainers: a success string, a message, and a list of
 * TrainerDashboard_Detail entries under the JSON key data. Gson fills it, and it is sent between
 * Android components as a Parcelable. Each entry holds display fields for one trainer plus a
 * selected flag that the Gson annotations do not cover. Parcelling writes success, then the list,
 * then message, and the Parcel constructor reads them back in that order, rebuilding the list
 * elements through the nested CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainerDashboard implements Parcelable {

    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("data")
    private List<TrainerDashboard_Detail> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    public TrainerDashboard() { }

    /**
     * Always starts from a new ArrayList, so after unparcelling data is a list even when a null
     * list was written.
     */
    protected TrainerDashboard(Parcel in) {
        this.success = in.readString();
        this.data = new ArrayList<TrainerDashboard_Detail>();
        // readList appends into the list it is given, using the entry class's loader to resolve
        // each element that writeList wrote.
        in.readList(this.data, TrainerDashboard_Detail.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Keeps the caller's list itself, so later changes made by either side are seen by both.
     */
    public TrainerDashboard(String success, List<TrainerDashboard_Detail> data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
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

    /**
     * Returns the live list, not a copy, so a caller that mutates it changes this object.
     */
    public List<TrainerDashboard_Detail> getData() {
        return data;
    }

    public void setData(List<TrainerDashboard_Detail> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        // writeList writes the size and then each element with its type, so every entry passes
        // through TrainerDashboard_Detail.writeToParcel.
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    public static final Creator<TrainerDashboard> CREATOR = new Creator<TrainerDashboard>() {
        @Override
        public TrainerDashboard createFromParcel(Parcel source) {
            return new TrainerDashboard(source);
        }

        @Override
        public TrainerDashboard[] newArray(int size) {
            return new TrainerDashboard[size];
        }
    };

    /**
     * Holds one trainer's display name, id number, user id, phone and profile picture, all as
     * strings, plus a selection flag.
     */
    public static class TrainerDashboard_Detail implements Parcelable {
        @Expose
        @SerializedName("trainerDisplayName")
        private String trainerDisplayName;

        @Expose
        @SerializedName("trainerIDNumber")
        private String trainerIDNumber;

        @Expose
        @SerializedName("trainerUserID")
        private String trainerUserID;

        @Expose
        @SerializedName("trainerPhone")
        private String trainerPhone;

        @Expose
        @SerializedName("trainerProfilePic")
        private String trainerProfilePic;

        /**
         * Has no Gson annotations, so under an Expose-only Gson it is never read from JSON and
         * starts false. Its value comes only from the constructor or setSelected, and it is still
         * carried through the Parcel.
         */
        private boolean selected;

        public TrainerDashboard_Detail() { }

        public TrainerDashboard_Detail(String trainerDisplayName, String trainerIDNumber, String trainerUserID, String trainerPhone, String trainerProfilePic, boolean selected) {
            this.trainerDisplayName = trainerDisplayName;
            this.trainerIDNumber = trainerIDNumber;
            this.trainerUserID = trainerUserID;
            this.trainerPhone = trainerPhone;
            this.trainerProfilePic = trainerProfilePic;
            this.selected = selected;
        }

        public String getTrainerDisplayName() {
            return trainerDisplayName;
        }

        public void setTrainerDisplayName(String trainerDisplayName) {
            this.trainerDisplayName = trainerDisplayName;
        }

        public String getTrainerIDNumber() {
            return trainerIDNumber;
        }

        public void setTrainerIDNumber(String trainerIDNumber) {
            this.trainerIDNumber = trainerIDNumber;
        }

        public String getTrainerUserID() {
            return trainerUserID;
        }

        public void setTrainerUserID(String trainerUserID) {
            this.trainerUserID = trainerUserID;
        }

        public String getTrainerPhone() {
            return trainerPhone;
        }

        public void setTrainerPhone(String trainerPhone) {
            this.trainerPhone = trainerPhone;
        }

        public String getTrainerProfilePic() {
            return trainerProfilePic;
        }

        public void setTrainerProfilePic(String trainerProfilePic) {
            this.trainerProfilePic = trainerProfilePic;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trainerDisplayName);
            dest.writeString(this.trainerIDNumber);
            dest.writeString(this.trainerUserID);
            dest.writeString(this.trainerPhone);
            dest.writeString(this.trainerProfilePic);
            // The boolean is stored as one byte, 1 for true and 0 for false. The Parcel
            // constructor maps any non-zero byte back to true.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in writeToParcel's order. The selected byte must be read last because it was
         * written last.
         */
        protected TrainerDashboard_Detail(Parcel in) {
            this.trainerDisplayName = in.readString();
            this.trainerIDNumber = in.readString();
            this.trainerUserID = in.readString();
            this.trainerPhone = in.readString();
            this.trainerProfilePic = in.readString();
            this.selected = in.readByte() != 0;
        }

        /**
         * readValue finds this CREATOR through the class loader that the outer readList passes,
         * and uses it to rebuild each entry.
         */
        public static final Creator<TrainerDashboard_Detail> CREATOR = new Creator<TrainerDashboard_Detail>() {
            @Override
            public TrainerDashboard_Detail createFromParcel(Parcel source) {
                return new TrainerDashboard_Detail(source);
            }

            @Override
            public TrainerDashboard_Detail[] newArray(int size) {
                return new TrainerDashboard_Detail[size];
            }
        };
    }
}
