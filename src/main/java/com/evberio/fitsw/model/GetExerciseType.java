/*
 * Maps a Gson response carrying three lists of Details_Exercise entries under the keys data,
 * dataLevel and dataEquipment, plus the success, muscleDataExists and message strings. A
 * Details_Exercise can hold a muscle ID and group, a level ID and name, an equipment ID and item,
 * a list of equipment IDs, and a selected flag that has no Gson annotations. Both classes
 * implement Parcelable. The parcel layout differs from the field declaration order: the three
 * lists come before muscleDataExists, and the Parcel constructor reads that same layout. All three
 * lists go through writeList and readList, so each entry is rebuilt through
 * Details_Exercise.CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetExerciseType implements Parcelable
{

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("muscleDataExists")
    @Expose
    private String muscleDataExists;
    @SerializedName("data")
    @Expose
    private List<Details_Exercise> data = null;
    @SerializedName("dataLevel")
    @Expose
    private List<Details_Exercise> dataLevel = null;
    @SerializedName("dataEquipment")
    @Expose
    private List<Details_Exercise> dataEquipment = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     */
    public GetExerciseType() {
    }

    /**
     * Reads success, the three lists, then muscleDataExists and message. This is the order
     * writeToParcel uses, not the field declaration order, and reordering either side alone
     * misaligns every later read.
     */
    protected GetExerciseType(Parcel in) {
        success = in.readString();
        data = new ArrayList<>();
        // readList resolves each element's class with the Details_Exercise loader and rebuilds it
        // through its CREATOR. The same applies to the next two lists.
        in.readList(data, Details_Exercise.class.getClassLoader());
        dataLevel = new ArrayList<>();
        in.readList(dataLevel, Details_Exercise.class.getClassLoader());
        dataEquipment = new ArrayList<>();
        in.readList(dataEquipment, Details_Exercise.class.getClassLoader());
        muscleDataExists = in.readString();
        message = in.readString();
    }

    public static final Creator<GetExerciseType> CREATOR = new Creator<GetExerciseType>() {
        @Override
        public GetExerciseType createFromParcel(Parcel in) {
            return new GetExerciseType(in);
        }

        @Override
        public GetExerciseType[] newArray(int size) {
            return new GetExerciseType[size];
        }
    };

    /**
     * All three list references are stored as passed, so the caller's lists and this object share
     * contents.
     */
    public GetExerciseType(String success, String muscleDataExists, List<Details_Exercise> data, List<Details_Exercise> dataLevel,
                           List<Details_Exercise> dataEquipment, String message) {
        this.success = success;
        this.muscleDataExists = muscleDataExists;
        this.data = data;
        this.dataLevel = dataLevel;
        this.dataEquipment = dataEquipment;
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMuscleDataExists() {
        return muscleDataExists;
    }

    public void setMuscleDataExists(String muscleDataExists) {
        this.muscleDataExists = muscleDataExists;
    }

    public List<Details_Exercise> getData() {
        return data;
    }

    public void setData(List<Details_Exercise> data) {
        this.data = data;
    }

    public List<Details_Exercise> getDataLevel() {
        return dataLevel;
    }

    public void setDataLevel(List<Details_Exercise> dataLevel) {
        this.dataLevel = dataLevel;
    }

    public List<Details_Exercise> getDataEquipment() {
        return dataEquipment;
    }

    public void setDataEquipment(List<Details_Exercise> dataEquipment) {
        this.dataEquipment = dataEquipment;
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
        parcel.writeList(data);
        parcel.writeList(dataLevel);
        parcel.writeList(dataEquipment);
        // muscleDataExists goes after the three lists, matching the position where the Parcel
        // constructor reads it.
        parcel.writeString(muscleDataExists);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One entry that can appear in any of the three lists. It is parcelled as six strings, the
     * equipment ID list and one byte for selected.
     */
    public static class Details_Exercise implements Parcelable {

        @SerializedName("muscleID")
        @Expose
        private String muscleID;
        @SerializedName("muscleGroup")
        @Expose
        private String muscleGroup;
        @SerializedName("exerciseLevelID")
        @Expose
        private String exerciseLevelID;
        @SerializedName("exerciseLevel")
        @Expose
        private String exerciseLevel;
        @SerializedName("equipmentID")
        @Expose
        private String equipmentID;
        @SerializedName("equipmentItem")
        @Expose
        private String equipmentItem;
        @SerializedName("equipmentIDs")
        @Expose
        private List<String> equipmentIDs = null;
        /**
         * Carries no Gson annotations. In a parcel it is stored as one byte, 1 for true and 0 for
         * false.
         */
        private boolean selected;

        /**
         * No args constructor for use in serialization
         */
        public Details_Exercise() {
        }

        protected Details_Exercise(Parcel in) {
            muscleID = in.readString();
            muscleGroup = in.readString();
            exerciseLevelID = in.readString();
            exerciseLevel = in.readString();
            equipmentID = in.readString();
            equipmentItem = in.readString();
            equipmentIDs = new ArrayList<>();
            // Reading into a fresh ArrayList leaves equipmentIDs non-null after unparcelling, even
            // when null was written.
            in.readList(equipmentIDs, GetExerciseType.class.getClassLoader());
            // Any nonzero byte reads as true, so the 1 and 0 written by writeToParcel round-trip
            // exactly.
            selected = in.readByte() != 0;
        }

        public static final Creator<Details_Exercise> CREATOR = new Creator<Details_Exercise>() {
            @Override
            public Details_Exercise createFromParcel(Parcel in) {
                return new Details_Exercise(in);
            }

            @Override
            public Details_Exercise[] newArray(int size) {
                return new Details_Exercise[size];
            }
        };

        public Details_Exercise(String muscleID, String muscleGroup, String exerciseLevelID, String exerciseLevel, String equipmentID, String equipmentItem, List<String> equipmentIDs, boolean selected) {
            this.muscleID = muscleID;
            this.muscleGroup = muscleGroup;
            this.exerciseLevelID = exerciseLevelID;
            this.exerciseLevel = exerciseLevel;
            this.equipmentID = equipmentID;
            this.equipmentItem = equipmentItem;
            this.equipmentIDs = equipmentIDs;
            this.selected = selected;
        }

        public String getMuscleID() {
            return muscleID;
        }

        public void setMuscleID(String muscleID) {
            this.muscleID = muscleID;
        }

        public String getMuscleGroup() {
            return muscleGroup;
        }

        public void setMuscleGroup(String muscleGroup) {
            this.muscleGroup = muscleGroup;
        }

        public String getExerciseLevelID() {
            return exerciseLevelID;
        }

        public void setExerciseLevelID(String exerciseLevelID) {
            this.exerciseLevelID = exerciseLevelID;
        }

        public String getExerciseLevel() {
            return exerciseLevel;
        }

        public void setExerciseLevel(String exerciseLevel) {
            this.exerciseLevel = exerciseLevel;
        }

        public String getEquipmentID() {
            return equipmentID;
        }

        public void setEquipmentID(String equipmentID) {
            this.equipmentID = equipmentID;
        }

        public String getEquipmentItem() {
            return equipmentItem;
        }

        public void setEquipmentItem(String equipmentItem) {
            this.equipmentItem = equipmentItem;
        }

        public List<String> getEquipmentIDs() {
            return equipmentIDs;
        }

        /**
         * Returns the equipment ID at the given position. It throws IndexOutOfBoundsException when
         * index is negative or not less than the list size. It throws NullPointerException when
         * equipmentIDs is null, as it is for a no-args instance until a list is set.
         */
        public String getEquipmentIDList(int index) {
            return this.equipmentIDs.get(index);
        }

        public void setEquipmentIDs(List<String> equipmentIDs) {
            this.equipmentIDs = equipmentIDs;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(muscleID);
            parcel.writeString(muscleGroup);
            parcel.writeString(exerciseLevelID);
            parcel.writeString(exerciseLevel);
            parcel.writeString(equipmentID);
            parcel.writeString(equipmentItem);
            parcel.writeList(equipmentIDs);
            // The boolean is written as one byte because it comes last and the Parcel constructor
            // reads a byte at that position.
            parcel.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
