/*
 * Holds a messaging reply that Gson fills from JSON with "success" and "message" strings, a "data"
 * array of arrays of message entries and a single "userData" entry, and lets it be passed as a
 * Parcel. The reply's own message is read through getAPIMessage, while each entry's text comes
 * from MessageDetails.getMessage, so the two are separate values. The Parcel constructor reads
 * success, data, userData, message in exactly the order writeToParcel writes them, and
 * MessageDetails likewise reads its nine strings in its write order.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LastMessageData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<List<MessageDetails>> data = null;
    @SerializedName("userData")
    @Expose
    private MessageDetails userData = null;

    public LastMessageData() {

    }

    public LastMessageData(String success, List<List<MessageDetails>> data , String _message) {
        this.success = success;
        this.data = data;
        this.message = _message;
    }

    protected LastMessageData(Parcel in) {
        success = in.readString();
        data = new ArrayList<List<MessageDetails>>();
        // readList appends into the new outer list; each inner list comes back as a list value,
        // and the MessageDetails loader lets its entries be rebuilt as MessageDetails.
        in.readList(data, MessageDetails.class.getClassLoader());
        // A null userData written by writeParcelable is read back as null here.
        userData = in.readParcelable(LastMessageData.class.getClassLoader());
        message = in.readString();
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Returns the reply-level message, not the text of any MessageDetails entry.
     */
    public String getAPIMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<List<MessageDetails>> getData() {
        return data;
    }

    public void setData(List<List<MessageDetails>> data) {
        this.data = data;
    }

    /**
     * Returns userData, the single entry, as opposed to getData's nested lists.
     */
    public MessageDetails getDataNoArray() {
        return userData;
    }

    public void setUserData(MessageDetails userData) {
        this.userData = userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // writeList writes each inner list as a list value, and each MessageDetails inside it
        // through its own writeToParcel.
        parcel.writeList(data);
        parcel.writeParcelable(userData, i);
        parcel.writeString(message);
    }

    /**
     * One message entry with nine string fields, all taken from JSON keys of the same names; every
     * field, including dates and the new-message flag, stays a String.
     */
    public static class MessageDetails implements Parcelable {

        @SerializedName("sender")
        @Expose
        private String sender;

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        @SerializedName("senderName")
        @Expose
        private String senderName;

        public String getSenderIDNumber() {
            return senderIDNumber;
        }

        public void setSenderIDNumber(String senderIDNumber) {
            this.senderIDNumber = senderIDNumber;
        }

        @SerializedName("senderIDNumber")
        @Expose
        private String senderIDNumber;
        @SerializedName("longDate")
        @Expose
        private String longDate;
        @SerializedName("dateTime")
        @Expose
        private String dateTime;
        @SerializedName("align")
        @Expose
        private String align;

        public String getMessage() {
            return message;
        }

        @SerializedName("message")
        @Expose
        private String message;

        public String getSenderProfilePic() {
            return senderProfilePic;
        }

        public void setSenderProfilePic(String senderProfilePic) {
            this.senderProfilePic = senderProfilePic;
        }

        @SerializedName("senderProfilePic")
        @Expose
        private String senderProfilePic;

        public String getNewMessageFlag() {
            return newMessageFlag;
        }

        public void setNewMessageFlag(String newMessageFlag) {
            this.newMessageFlag = newMessageFlag;
        }

        @SerializedName("newMessageFlag")
        @Expose
        private String newMessageFlag;

        public MessageDetails() {

        }
        /**
         * Sets only the message text; the other eight fields stay null.
         */
        public MessageDetails(String _message) {
            this.message = _message;
        }

        /**
         * Reads the nine strings in the order writeToParcel writes them; adding a field means
         * adding it at the same position in both methods.
         */
        protected MessageDetails(Parcel in) {
            sender = in.readString();
            senderName = in.readString();
            senderIDNumber = in.readString();
            longDate = in.readString();
            dateTime = in.readString();
            align = in.readString();
            message = in.readString();
            senderProfilePic = in.readString();
            newMessageFlag = in.readString();
        }


        /**
         * Static CREATOR that Android uses to rebuild a MessageDetails, both for userData and for
         * entries inside the nested lists.
         */
        public static final Creator<MessageDetails> CREATOR = new Creator<MessageDetails>() {
            @Override
            public MessageDetails createFromParcel(Parcel in) {
                return new MessageDetails(in);
            }

            @Override
            public MessageDetails[] newArray(int size) {
                return new MessageDetails[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getLongDate() {
            return longDate;
        }

        public void setLongDate(String longDate) {
            this.longDate = longDate;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(sender);
            parcel.writeString(senderName);
            parcel.writeString(senderIDNumber);
            parcel.writeString(longDate);
            parcel.writeString(dateTime);
            parcel.writeString(align);
            parcel.writeString(message);
            parcel.writeString(senderProfilePic);
            parcel.writeString(newMessageFlag);
        }
    }

    /**
     * Static CREATOR through which Android rebuilds the whole reply using the protected Parcel
     * constructor.
     */
    public static final Creator<LastMessageData> CREATOR = new Creator<LastMessageData>() {
        @Override
        public LastMessageData createFromParcel(Parcel in) {
            return new LastMessageData(in);
        }

        @Override
        public LastMessageData[] newArray(int size) {
            return new LastMessageData[size];
        }
    };
}
