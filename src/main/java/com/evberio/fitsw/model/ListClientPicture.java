/*
 * Holds a reply listing client pictures, which Gson fills from JSON with "success", "message" and
 * a "data" array of picture entries. The outer reply is not Parcelable; only each ClientPicture
 * is, so single pictures or lists of them can be passed in a Parcel while the reply itself cannot.
 * Each picture keeps seven strings, and its Parcel constructor reads them in the same order
 * writeToParcel writes them.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListClientPicture {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<ClientPicture> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ClientPicture> getData() {
        return data;
    }

    public void setData(List<ClientPicture> data) {
        this.data = data;
    }

    /**
     * One picture entry; all its fields, including dates and the ID, are kept as strings exactly
     * as the JSON gives them.
     */
    public static class ClientPicture implements Parcelable {

        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("shortDate")
        @Expose
        private String shortDate;
        @SerializedName("longDate")
        @Expose
        private String longDate;

        @SerializedName("caption")
        @Expose
        private String caption;
        /**
         * Filled from its own JSON key; the class never derives it from caption.
         */
        @SerializedName("sanitizedCaption")
        @Expose
        private String sanitizedCaption;
        @SerializedName("pictureID")
        @Expose
        private String pictureID;
        @SerializedName("pictureName")
        @Expose
        private String pictureName;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShortDate() {
            return shortDate;
        }

        public void setShortDate(String shortDate) {
            this.shortDate = shortDate;
        }

        public String getLongDate() {
            return longDate;
        }

        public void setLongDate(String longDate) {
            this.longDate = longDate;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getSanitizedCaption() {
            return sanitizedCaption;
        }

        public void setSanitizedCaption(String sanitizedCaption) {
            this.sanitizedCaption = sanitizedCaption;
        }

        public String getPictureID() {
            return pictureID;
        }

        public void setPictureID(String pictureID) {
            this.pictureID = pictureID;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }

        /**
         * Writes url, shortDate, longDate, caption, sanitizedCaption, pictureID, pictureName in
         * that order, which the Parcel constructor below must follow.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(url);
            parcel.writeString(shortDate);
            parcel.writeString(longDate);
            parcel.writeString(caption);
            parcel.writeString(sanitizedCaption);
            parcel.writeString(pictureID);
            parcel.writeString(pictureName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed for creating an empty entry to fill through the setters, since the only other
         * constructor takes a Parcel.
         */
        public ClientPicture() {
        }

        /**
         * Reads the seven strings in writeToParcel's order; any added field must go in at the same
         * position in both methods.
         */
        protected ClientPicture(Parcel in) {
            url = in.readString();
            shortDate = in.readString();
            longDate = in.readString();
            caption = in.readString();
            sanitizedCaption= in.readString();
            pictureID = in.readString();
            pictureName = in.readString();
        }

        /**
         * Static CREATOR that Android calls to rebuild a ClientPicture from a parcel.
         */
        public static final Creator<ClientPicture> CREATOR = new Creator<ClientPicture>() {
            @Override
            public ClientPicture createFromParcel(Parcel in) {
                return new ClientPicture(in);
            }

            @Override
            public ClientPicture[] newArray(int size) {
                return new ClientPicture[size];
            }
        };

    }

}
