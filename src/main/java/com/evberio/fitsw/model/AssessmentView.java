/*
 * Gson-mapped response envelope holding a success string, a message and a list of assessment
 * items, each item a flat set of five strings. Both levels implement Parcelable, and each parcel
 * constructor reads its fields in exactly the order its writeToParcel writes them, so adding a
 * field means changing both together. The outer list is parcelled as a typed list of
 * Assessment_item through its CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssessmentView implements Parcelable {

    public static final Creator<AssessmentView> CREATOR = new Creator<AssessmentView>() {
        @Override
        public AssessmentView createFromParcel(Parcel in) {
            return new AssessmentView(in);
        }

        @Override
        public AssessmentView[] newArray(int size) {
            return new AssessmentView[size];
        }
    };
    /**
     * SerializedName fixes the JSON key. Expose only matters if the Gson instance is built to
     * exclude fields without the annotation.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Assessment_item> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public AssessmentView() {
    }

    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so a null data
     * list comes back from the parcel as null.
     */
    protected AssessmentView(Parcel in) {
        success = in.readString();
        data = in.createTypedArrayList(Assessment_item.CREATOR);
        message = in.readString();
    }

    /**
     * Assigns the list as given without copying, so later changes to the caller's list show
     * through getData.
     */
    public AssessmentView(String success, List<Assessment_item> data, String message) {
        super();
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

    public List<Assessment_item> getData() {
        return data;
    }

    public void setData(List<Assessment_item> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeTypedList(data);
        dest.writeString(message);
    }

    /**
     * One assessment row. The JSON key userIDNumber is exposed through getClientID/setClientID and
     * description through getAssessmentDesc/setAssessmentDesc, so the accessor names differ from
     * the keys.
     */
    public static class Assessment_item implements Parcelable {

        public static final Creator<Assessment_item> CREATOR = new Creator<Assessment_item>() {
            @Override
            public Assessment_item createFromParcel(Parcel in) {
                return new Assessment_item(in);
            }

            @Override
            public Assessment_item[] newArray(int size) {
                return new Assessment_item[size];
            }
        };
        @SerializedName("userIDNumber")
        @Expose
        private String userIDNumber;
        @SerializedName("assessmentID")
        @Expose
        private String assessmentID;
        @SerializedName("assessmentName")
        @Expose
        private String assessmentName;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("trainercode")
        @Expose
        private String trainercode;

        public Assessment_item() {
        }

        public Assessment_item(String userIDNumber, String assessmentID, String assessmentName, String description, String trainercode) {
            super();
            this.userIDNumber = userIDNumber;
            this.assessmentID = assessmentID;
            this.assessmentName = assessmentName;
            this.description = description;
            this.trainercode = trainercode;
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        /**
         * Reads the userIDNumber field; there is no separate client field.
         */
        public String getClientID() {
            return userIDNumber;
        }

        public void setClientID(String userIDNumber) {
            this.userIDNumber = userIDNumber;
        }

        public String getAssessmentID() {
            return assessmentID;
        }

        public void setAssessmentID(String assessmentID) {
            this.assessmentID = assessmentID;
        }

        public String getAssessmentName() {
            return assessmentName;
        }

        public void setAssessmentName(String assessmentName) {
            this.assessmentName = assessmentName;
        }

        public String getAssessmentDesc() {
            return description;
        }

        public void setAssessmentDesc(String description) {
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five strings in a fixed order: user ID, assessment ID, name, description,
            // trainer code. The parcel constructor below must read them in the same order.
            dest.writeString(userIDNumber);
            dest.writeString(assessmentID);
            dest.writeString(assessmentName);
            dest.writeString(description);
            dest.writeString(trainercode);
        }

        /**
         * Reads the same five strings in the write order; any reordering silently shifts values
         * between fields.
         */
        protected Assessment_item(Parcel in) {
            userIDNumber = in.readString();
            assessmentID = in.readString();
            assessmentName = in.readString();
            description = in.readString();
            trainercode = in.readString();
        }
    }
}
