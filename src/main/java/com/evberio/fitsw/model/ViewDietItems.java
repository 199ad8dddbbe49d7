/*
 * Holds the client diet rows returned by the diet and saveDiet calls: a success flag, a message
 * and a list of Detail_item food rows. Both the whole reply and each row are Parcelable, so the
 * full list can be passed between Android components. The setters allow the list, flag and message
 * to be replaced locally.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDietItems implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Detail_item> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public ViewDietItems() {
    }

    /**
     * Reads in the order writeToParcel writes: success, then the typed list, then message.
     */
    protected ViewDietItems(Parcel in) {
        success = in.readString();
        // createTypedArrayList with Detail_item.CREATOR pairs with writeTypedList, and a list
        // written as null comes back null. Gson leaves data null when the JSON has no data key.
        data = in.createTypedArrayList(Detail_item.CREATOR);
        message = in.readString();
    }

    public static final Creator<ViewDietItems> CREATOR = new Creator<ViewDietItems>() {
        @Override
        public ViewDietItems createFromParcel(Parcel in) {
            return new ViewDietItems(in);
        }

        @Override
        public ViewDietItems[] newArray(int size) {
            return new ViewDietItems[size];
        }
    };

    public List<Detail_item> getData() {return data;}
    public void setData(List<Detail_item> data) {this.data = data;}

    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}

    public String getSuccess() {return success;}
    public void setSuccess(String success) {this.success = success;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // writeTypedList writes each row through that row's own writeToParcel.
        parcel.writeTypedList(data);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds one food on a client's diet: the date, client id, food id, name and servings, all kept
     * as strings.
     */
    public static class Detail_item implements Parcelable {

        @SerializedName("datepicker")
        @Expose
        private String datepicker;
        @SerializedName("clientID")
        @Expose
        private String clientID;
        @SerializedName("foodID")
        @Expose
        private String foodID;
        @SerializedName("foodName")
        @Expose
        private String foodName;
        @SerializedName("servings")
        @Expose
        private String servings;

        /**
         * Gson uses this no-argument constructor when it parses a row.
         */
        public Detail_item() {
        }

        /**
         * Builds a row locally from its five values, storing each one as given with no checks.
         */
        public Detail_item(String datepicker, String clientID, String foodID, String foodName, String servings) {
            this.datepicker = datepicker;
            this.clientID = clientID;
            this.foodID = foodID;
            this.foodName = foodName;
            this.servings = servings;
        }

        /**
         * The field order here must match writeToParcel below.
         */
        protected Detail_item(Parcel in) {
            datepicker = in.readString();
            clientID = in.readString();
            foodID = in.readString();
            foodName = in.readString();
            servings = in.readString();
        }

        public static final Creator<Detail_item> CREATOR = new Creator<Detail_item>() {
            @Override
            public Detail_item createFromParcel(Parcel in) {
                return new Detail_item(in);
            }

            @Override
            public Detail_item[] newArray(int size) {
                return new Detail_item[size];
            }
        };

        public String getDatepicker() {return datepicker;}
        /**
         * datepicker is the only row field that can change after construction.
         */
        public void setDatepicker(String datepicker) {this.datepicker = datepicker;}

        public String getClientID() {return clientID;}

        public String getFoodID() {return foodID;}

        public String getFoodName() {return foodName;}

        public String getServings() {return servings;}

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(datepicker);
            parcel.writeString(clientID);
            parcel.writeString(foodID);
            parcel.writeString(foodName);
            parcel.writeString(servings);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
