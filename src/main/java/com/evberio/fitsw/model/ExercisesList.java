/*
 * Maps a Gson response holding a success string and a list of ExerciseDetail records. Each record
 * describes one exercise: its name, routine type, link, muscle group and ID, default item, level
 * and level ID, equipment text, a list of equipment IDs, and free-text notes. Both classes read
 * and write their parcel fields in one fixed order. Lists use the untyped writeList and readList
 * pair, so each element is written with a type tag and rebuilt through the class loader passed to
 * readList. ExerciseDetail elements are rebuilt through ExerciseDetail.CREATOR. The notes
 * accessors never hand out null: getExercisesNotes replaces a stored null with an empty string.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExercisesList implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<ExerciseDetail> data = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public ExercisesList() {
    }

    /**
     * Reads success and then the list, in the order writeToParcel writes them.
     */
    protected ExercisesList(Parcel in) {
        success = in.readString();
        data = new ArrayList<>();
        // readList resolves each element's class with the ExerciseDetail loader, rebuilds the
        // element through its CREATOR and appends it to the new list.
        in.readList(data, ExerciseDetail.class.getClassLoader());
    }

    /**
     * Keeps success and the caller's list reference as given. Changes to that list afterwards show
     * through getData.
     */
    public ExercisesList(String success, List<ExerciseDetail> data, String message) {
        this.success = success;
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ExerciseDetail> getData() {
        return data;
    }

    public void setData(List<ExerciseDetail> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // writeList tags each element with its type. For an ExerciseDetail this means its class
        // name followed by the output of its own writeToParcel.
        parcel.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One exercise entry. It is parcelled as ten strings, then the equipment ID list, then the
     * notes.
     */
    public static class ExerciseDetail implements Parcelable {

        @SerializedName("exerciseID")
        @Expose
        private String exerciseID;
        @SerializedName("exerciseName")
        @Expose
        private String exerciseName;
        @SerializedName("routineType")
        @Expose
        private String routineType;
        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("muscleGroup")
        @Expose
        private String muscleGroup;
        @SerializedName("muscleID")
        @Expose
        private String muscleID;
        @SerializedName("defaultItem")
        @Expose
        private String defaultItem;
        @SerializedName("exerciseLevel")
        @Expose
        private String exerciseLevel;
        @SerializedName("exerciseLevelID")
        @Expose
        private String exerciseLevelID;
        @SerializedName("equipment")
        @Expose
        private String equipment;
        @SerializedName("equipmentIDs")
        @Expose
        private List<String> equipmentIDs = null;
        /**
         * Starts as an empty string, so an object built by the no-args constructor has non-null
         * notes until something replaces them.
         */
        @Expose
        @SerializedName("exerciseNotes")
        private String exerciseNotes = "";

        /**
         * No args constructor for use in serialization
         *
         */
        public ExerciseDetail() {
        }

        /**
         * Reads the ten strings in the same sequence writeToParcel writes them. Inserting a new
         * field on only one side shifts every read after it.
         */
        protected ExerciseDetail(Parcel in) {
            exerciseID = in.readString();
            exerciseName = in.readString();
            routineType = in.readString();
            link = in.readString();
            muscleGroup = in.readString();
            muscleID = in.readString();
            defaultItem = in.readString();
            exerciseLevel = in.readString();
            exerciseLevelID = in.readString();
            equipment = in.readString();
            equipmentIDs = new ArrayList<>();
            // Reading into a fresh ArrayList means equipmentIDs is never null after unparcelling,
            // even if a null list was written.
            in.readList(equipmentIDs, ExercisesList.class.getClassLoader());
            // A null written here comes back as null, and getExercisesNotes turns it into an empty
            // string on first read.
            exerciseNotes = in.readString();
        }

        /**
         * Used by the framework and also, through readList in the outer class, to rebuild each
         * list element.
         */
        public static final Creator<ExerciseDetail> CREATOR = new Creator<ExerciseDetail>() {
            @Override
            public ExerciseDetail createFromParcel(Parcel in) {
                return new ExerciseDetail(in);
            }

            @Override
            public ExerciseDetail[] newArray(int size) {
                return new ExerciseDetail[size];
            }
        };

        /**
         * Unlike setExercisesNotes, this stores exerciseNotes exactly as passed, including null.
         * getExercisesNotes covers that case when it is first called.
         */
        public ExerciseDetail(String exerciseID, String exerciseName,String routineType,String link, String muscleGroup, String muscleID,
                              String defaultItem, String exerciseLevel,String exerciseLevelID, String equipment, List<String> equipmentIDs, String exerciseNotes) {
            this.exerciseID = exerciseID;
            this.exerciseName = exerciseName;
            this.routineType = routineType;
            this.link = link;
            this.muscleGroup = muscleGroup;
            this.muscleID = muscleID;
            this.defaultItem = defaultItem;
            this.exerciseLevel = exerciseLevel;
            this.exerciseLevelID = exerciseLevelID;
            this.equipment = equipment;
            this.equipmentIDs = equipmentIDs;
            this.exerciseNotes = exerciseNotes;
        }

        public String getExerciseID() {
            return exerciseID;
        }

        public void setExerciseID(String exerciseID) {
            this.exerciseID = exerciseID;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public String getRoutineType() {
            return routineType;
        }

        public void setRoutineType(String routineType) {
            this.routineType = routineType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getMuscleGroup() {
            return muscleGroup;
        }

        public void setMuscleGroup(String muscleGroup) {
            this.muscleGroup = muscleGroup;
        }

        public String getMuscleID() {
            return muscleID;
        }

        public void setMuscleID(String muscleID) {
            this.muscleID = muscleID;
        }
        public String getDefaultItem() {
            return defaultItem;
        }

        public void setDefaultItem(String defaultItem) {
            this.defaultItem = defaultItem;
        }

        public List<String> getEquipmentIDs() {
            return equipmentIDs;
        }

        public void setEquipmentIDs(List<String> equipmentIDs) {
            this.equipmentIDs = equipmentIDs;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getExerciseLevel() {
            return exerciseLevel;
        }

        public void setExerciseLevel(String exerciseLevel) {
            this.exerciseLevel = exerciseLevel;
        }

        public String getExerciseLevelID() {
            return exerciseLevelID;
        }

        public void setExerciseLevelID(String exerciseLevelID) {
            this.exerciseLevelID = exerciseLevelID;
        }

        /**
         * Replaces a null field with an empty string and keeps it, so a later writeToParcel writes
         * the empty string instead of null. Example: after the full constructor is called with
         * null notes, the first call returns an empty string and leaves the field set to it.
         */
        public String getExercisesNotes() {
            if (exerciseNotes == null) {
                exerciseNotes = "";
            }
            return exerciseNotes;
        }
        /**
         * Applies the same null-to-empty rule on write, so passing null clears the notes rather
         * than storing null.
         */
        public void setExercisesNotes(String exerciseNotes) {
            if(exerciseNotes == null) {
                this.exerciseNotes = "";
            } else {
                this.exerciseNotes = exerciseNotes;
            }
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(exerciseID);
            parcel.writeString(exerciseName);
            parcel.writeString(routineType);
            parcel.writeString(link);
            parcel.writeString(muscleGroup);
            parcel.writeString(muscleID);
            parcel.writeString(defaultItem);
            parcel.writeString(exerciseLevel);
            parcel.writeString(exerciseLevelID);
            parcel.writeString(equipment);
            parcel.writeList(equipmentIDs);
            // Notes come last, after the equipment ID list, and must stay in step with the final
            // read in the Parcel constructor.
            parcel.writeString(exerciseNotes);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
