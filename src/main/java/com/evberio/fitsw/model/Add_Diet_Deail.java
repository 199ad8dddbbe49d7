/*
 * Parcelable holder for two diet lists, detail items and SingleDietModel entries, so they can be
 * passed between Android components. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Add_Diet_Deail implements Parcelable {

    public static final Creator<Add_Diet_Deail> CREATOR = new Creator<Add_Diet_Deail>() {
        @Override
        public Add_Diet_Deail createFromParcel(Parcel source) {
            return new Add_Diet_Deail(source);
        }

        @Override
        public Add_Diet_Deail[] newArray(int size) {
            return new Add_Diet_Deail[size];
        }
    };
    private List<ViewDietItems.Detail_item> dietModels_detail;
    private List<SingleDietModel> dietModels;

    /**
     * Detail items are read first as a typed list, then the model list through readList, which
     * needs SingleDietModel's class loader to rebuild its elements.
     */
    protected Add_Diet_Deail(Parcel in) {
        this.dietModels_detail = in.createTypedArrayList(ViewDietItems.Detail_item.CREATOR);
        this.dietModels = new ArrayList<>();
        in.readList(this.dietModels, SingleDietModel.class.getClassLoader());
    }

    public List<ViewDietItems.Detail_item> getDietModels_detail() {
        return dietModels_detail;
    }

    public void setDietModels_detail(List<ViewDietItems.Detail_item> dietModels_detail) {
        this.dietModels_detail = dietModels_detail;
    }

    /**
     * Both lists start empty, so the getters return non-null until a setter passes null.
     */
    public Add_Diet_Deail() {
        dietModels = new ArrayList<>();
        dietModels_detail = new ArrayList<>();
    }

    public List<SingleDietModel> getDietModels() {
        return dietModels;
    }

    public void setDietModels(List<SingleDietModel> dietModels) {
        this.dietModels = dietModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor; swapping these writes would misread both
        // lists.
        dest.writeTypedList(this.dietModels_detail);
        dest.writeList(this.dietModels);
    }
}
