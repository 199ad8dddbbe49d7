/*
 * Gson-mapped response listing food items for diets, which can also be sent between Android
 * components as a Parcelable. The outer object holds a success string and a list of food detail
 * rows. Each row carries a name, link, nutrition values as strings, and identifying fields.
 * Parceling writes the success string and then the list through writeList; reading restores them
 * in the same order, and each row's writeToParcel and Parcel constructor agree on an eleven-string
 * layout.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope has no message field, so only success and data are kept.
 */
public class DietFoodList implements Parcelable
{

    /**
     * Null when the JSON has no "data" key; after unparceling it is a new list instead.
     */
    @SerializedName("data")
    @Expose
    private List<DataFoodListDetail> data = null;
    @SerializedName("success")
    @Expose
    private String success;

    public DietFoodList(String success, List<DataFoodListDetail> data, String message)
    {
        this.success = success;
        this.data = data;
    }

    public DietFoodList()
    {
    }

    /**
     * Reads success first, then fills a new list, matching the write order in writeToParcel.
     */
    protected DietFoodList(Parcel in) {
        this.success = in.readString();
        this.data = new ArrayList<DataFoodListDetail>();
        in.readList(this.data, DataFoodListDetail.class.getClassLoader());
    }

    /**
     * Looked up by Android under the name CREATOR to recreate this class from a parcel.
     */
    public static final Creator<DietFoodList> CREATOR = new Creator<DietFoodList>() {
        @Override
        public DietFoodList createFromParcel(Parcel source) {
            return new DietFoodList(source);
        }

        @Override
        public DietFoodList[] newArray(int size) {
            return new DietFoodList[size];
        }
    };

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<DataFoodListDetail> getData() {
        return data;
    }

    public void setData(List<DataFoodListDetail> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.success);
        // Each row is written with its class name, so the reader passes the row class's loader to
        // readList.
        dest.writeList(this.data);
    }

    /**
     * One food row. Calories, protein, carbs and fat are strings as received, so any totals must
     * be parsed first.
     */
    public static class DataFoodListDetail implements Parcelable
    {

        /**
         * foodID and foodid are separate fields bound to separate JSON keys, because key matching
         * is case-sensitive; either may be null depending on the response.
         */
        @SerializedName("foodID")
        @Expose
        private String foodID;
        @SerializedName("foodName")
        @Expose
        private String foodName;
        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("calories")
        @Expose
        private String calories;
        @SerializedName("protein")
        @Expose
        private String protein;
        @SerializedName("carbs")
        @Expose
        private String carbs;
        @SerializedName("fat")
        @Expose
        private String fat;

        @SerializedName("trainercode")
        @Expose
        private String trainercode;

        @SerializedName("foodid")
        @Expose
        private String foodid;

        @SerializedName("foodDBName")
        @Expose
        private String foodDBName;

        @SerializedName("defaultItem")
        @Expose
        private String defaultItem;

        /**
         * Here the argument order matches the parcel order: foodID through fat, then trainercode,
         * foodid, foodDBName, defaultItem.
         */
        public DataFoodListDetail(String foodID, String foodName, String link, String calories, String protein, String carbs, String fat, String trainercode,String foodid,String foodDBName,String defaultItem)
        {

            this.foodID = foodID;
            this.foodName = foodName;
            this.link = link;
            this.calories = calories;
            this.protein = protein;
            this.carbs = carbs;
            this.fat = fat;
            this.trainercode = trainercode;
            this.foodid = foodid;
            this.foodDBName = foodDBName;
            this.defaultItem = defaultItem;
        }

        public DataFoodListDetail() {
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getFoodid() {
            return foodid;
        }

        public void setFoodid(String foodid) {
            this.foodid = foodid;
        }

        public String getFoodDBName() {
            return foodDBName;
        }

        public void setFoodDBName(String foodDBName) {
            this.foodDBName = foodDBName;
        }

        public String getFoodID() {
            return foodID;
        }

        public void setFoodID(String foodID) {
            this.foodID = foodID;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public String getProtein() {
            return protein;
        }

        public void setProtein(String protein) {
            this.protein = protein;
        }

        public String getCarbs() {
            return carbs;
        }

        public void setCarbs(String carbs) {
            this.carbs = carbs;
        }

        public String getFat() {
            return fat;
        }

        public String getDefaultItem() {
            return defaultItem;
        }

        public void setDefaultItem(String defaultItem) {
            this.defaultItem = defaultItem;
        }

        public void setFat(String fat)
        {
            this.fat = fat;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The eleven strings are written in constructor order; the Parcel constructor must read
         * them identically.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.foodID);
            dest.writeString(this.foodName);
            dest.writeString(this.link);
            dest.writeString(this.calories);
            dest.writeString(this.protein);
            dest.writeString(this.carbs);
            dest.writeString(this.fat);
            dest.writeString(this.trainercode);
            dest.writeString(this.foodid);
            dest.writeString(this.foodDBName);
            dest.writeString(this.defaultItem);
        }

        /**
         * Mirror of writeToParcel; a new field must be added at the same position in both methods.
         */
        protected DataFoodListDetail(Parcel in) {
            this.foodID = in.readString();
            this.foodName = in.readString();
            this.link = in.readString();
            this.calories = in.readString();
            this.protein = in.readString();
            this.carbs = in.readString();
            this.fat = in.readString();
            this.trainercode = in.readString();
            this.foodid = in.readString();
            this.foodDBName = in.readString();
            this.defaultItem = in.readString();

        }

        /**
         * Rebuilds rows for readList through the class name stored by writeList.
         */
        public static final Creator<DataFoodListDetail> CREATOR = new Creator<DataFoodListDetail>() {
            @Override
            public DataFoodListDetail createFromParcel(Parcel source) {
                return new DataFoodListDetail(source);
            }

            @Override
            public DataFoodListDetail[] newArray(int size) {
                return new DataFoodListDetail[size];
            }
        };
    }

}
