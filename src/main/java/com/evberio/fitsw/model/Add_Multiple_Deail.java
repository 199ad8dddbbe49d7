/*
 * Parcelable holder for two workout lists, Item_Add_Mutiple entries and
 * View_Detail_Items.Vie_Items details, used to pass them between Android components.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Add_Multiple_Deail implements Parcelable {

    public static final Creator<Add_Multiple_Deail> CREATOR = new Creator<Add_Multiple_Deail>() {
        @Override
        public Add_Multiple_Deail createFromParcel(Parcel source) {
            return new Add_Multiple_Deail(source);
        }

        @Override
        public Add_Multiple_Deail[] newArray(int size) {
            return new Add_Multiple_Deail[size];
        }
    };
    private List<Item_Add_Mutiple> workoutModels;
    private List<View_Detail_Items.Vie_Items> workoutModels_detail;

    /**
     * Reads the typed detail list before the generic list, matching writeToParcel. readList needs
     * Item_Add_Mutiple's class loader to restore each element.
     */
    protected Add_Multiple_Deail(Parcel in) {
        this.workoutModels_detail = in.createTypedArrayList(View_Detail_Items.Vie_Items.CREATOR);
        this.workoutModels = new ArrayList<>();
        in.readList(this.workoutModels, Item_Add_Mutiple.class.getClassLoader());
    }

    public List<View_Detail_Items.Vie_Items> getWorkoutModels_detail() {
        return workoutModels_detail;
    }

    public void setWorkoutModels_detail(List<View_Detail_Items.Vie_Items> workoutModels_detail) {
        this.workoutModels_detail = workoutModels_detail;
    }

    public Add_Multiple_Deail() {
        workoutModels = new ArrayList<>();
        workoutModels_detail = new ArrayList<>();
    }

    /**
     * Lazily replaces a null list with an empty one and stores it, so after setWorkoutModels(null)
     * callers still get a usable list. The detail getter has no such guard.
     */
    public List<Item_Add_Mutiple> getWorkoutModels() {
        if (workoutModels == null) {
            workoutModels = new ArrayList<>();
        }
        return workoutModels;
    }

    public void setWorkoutModels(List<Item_Add_Mutiple> workoutModels) {
        this.workoutModels = workoutModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The detail list goes first, then the workout list; this order must mirror the parcel
        // constructor.
        dest.writeTypedList(this.workoutModels_detail);
        dest.writeList(this.workoutModels);
    }

}
