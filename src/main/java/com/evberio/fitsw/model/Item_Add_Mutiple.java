/*
 * Carries the values of one exercise entry as plain mutable fields, with every text value,
 * including numbers such as sets, reps, weight and time, held as a String. String fields start as
 * the empty string rather than null, so callers reading an untouched entry get "" unless a setter
 * has stored null. Implementing java.io.Serializable lets a whole entry be written with Java
 * serialization, for example as a Bundle or Intent extra. Several similar-looking fields are
 * separate values and are never kept in step by this class.
 */
package com.evberio.fitsw.model;

import java.io.Serializable;

public class Item_Add_Mutiple implements Serializable {
    private  String excerciseName = "" ;
    private  String excerciseId = "" ;
    private  String webLink = "";
    private  String  sets = "";
    private  String  weight = "";
    private  String  reps = "";
    private  String  time = "";
    private  String  rest = "";
    /**
     * notes, note and longNotes are three independent fields, each with its own getter and setter;
     * setting one leaves the others unchanged.
     */
    private  String  notes = "";
    private String note = "";
    private String longNotes = "";
    private String distance = "";
    private String resist = "";
    private String incline = "";
    /**
     * Weight0 and reps0 are stored apart from weight and reps; nothing here copies one into the
     * other.
     */
    private String Weight0 = "";
    private String reps0 = "";
    private String rowSpan = "";
    private String routineType = "";
    private String workoutId = "";
    private String clientId = "";
    /**
     * Kept as whatever string the caller sets; the class does no date parsing or checking.
     */
    private String datePciker = "";
    /**
     * Read through isAdded() and written through setAdded(); false until a caller sets it.
     */
    private boolean isAdded = false;
    private String Superset  = "" ;
    /**
     * A String holding "false" by default rather than a boolean, so callers must compare text, for
     * example "true".equals(getIsSuperSet_Exist()).
     */
    private String isSuperSet_Exist = "false";
    /**
     * The int counters below all start at 0, which cannot be told apart from a value set to 0.
     */
    private int superset_pos = 0 ;
    private int exercise_Number = 0;
    private int show_superset_number = 0;

    public int getTotal_superset_number() {
        return total_superset_number;
    }

    public void setTotal_superset_number(int total_superset_number) {
        this.total_superset_number = total_superset_number;
    }

    /**
     * Declared after its accessors but still a normal instance field, so it starts at 0 and is
     * serialized along with the rest.
     */
    private int total_superset_number = 0;

    public String getIsSuperSet_Exist() {
        return isSuperSet_Exist;
    }

    public void setIsSuperSet_Exist(String isSuperSet_Exist) {
        this.isSuperSet_Exist = isSuperSet_Exist;
    }

    public int getExercise_Number() {
        return exercise_Number;
    }

    public void setExercise_Number(int exercise_Number) {
        this.exercise_Number = exercise_Number;
    }

    public int getShow_superset_number() {
        return show_superset_number;
    }

    public void setShow_superset_number(int show_superset_number) {
        this.show_superset_number = show_superset_number;
    }


    public int getSuperset_pos() {
        return superset_pos;
    }

    public void setSuperset_pos(int superset_pos) {
        this.superset_pos = superset_pos;
    }

    public String getSuperset() {
        return Superset;
    }

    /**
     * Writes the capitalised Superset field; the parameter name differs only in case.
     */
    public void setSuperset(String superset) {
        Superset = superset;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDatePciker() {
        return datePciker;
    }

    public void setDatePciker(String datePciker) {
        this.datePciker = datePciker;
    }

    public String getLongNotes() {
        return longNotes;
    }

    public void setLongNotes(String longNotes) {
        this.longNotes = longNotes;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(String workoutId) {
        this.workoutId = workoutId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getResist() {
        return resist;
    }

    public void setResist(String resist) {
        this.resist = resist;
    }

    public String getIncline() {
        return incline;
    }

    public void setIncline(String incline) {
        this.incline = incline;
    }

    public String getWeight0() {
        return Weight0;
    }

    /**
     * Writes the capitalised Weight0 field directly, as the parameter name differs from it in
     * case.
     */
    public void setWeight0(String weight0) {
        Weight0 = weight0;
    }

    public String getReps0() {
        return reps0;
    }

    public void setReps0(String reps0) {
        this.reps0 = reps0;
    }

    public String getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(String rowSpan) {
        this.rowSpan = rowSpan;
    }

    public String getRoutineType() {
        return routineType;
    }

    public void setRoutineType(String routineType) {
        this.routineType = routineType;
    }

    public String getExcerciseName() {
        return excerciseName;
    }

    public void setExcerciseName(String excerciseName) {
        this.excerciseName = excerciseName;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getReps() {
        return reps;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public String getExcerciseId() {
        return excerciseId;
    }

    public void setExcerciseId(String excerciseId) {
        // Like the other setters, stores the value unchecked, so null or an empty string replaces
        // the "" default as given.
        this.excerciseId = excerciseId;
    }
}
