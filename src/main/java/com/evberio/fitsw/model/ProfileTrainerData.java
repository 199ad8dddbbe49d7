/*
 * Wraps a JSON reply that carries a success string, a message and two profile records, data and
 * userData, each of the nested detail type, plus a list of country strings. Gson fills the fields
 * by their serialized names, and the Parcelable methods let the whole tree move between Android
 * components. writeToParcel emits success, data, userData, message, then countries, and the Parcel
 * constructor reads them in the same order, handing each detail record to its own CREATOR. The
 * detail type is a flat set of string fields written and read in one fixed sequence, so any added
 * field must go into both lists at the same position.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileTrainerData implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private ProfileTrainerData_Detail data = null;
    @SerializedName("userData")
    @Expose
    private ProfileTrainerData_Detail userData = null;
    private List<String> countries = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson uses a no-argument constructor when one exists, so field initializers run before the
     * JSON is applied.
     */
    public ProfileTrainerData(){

    }

    protected ProfileTrainerData(Parcel in) {
        success = in.readString();
        // readParcelable returns null when writeParcelable was given null, so a reply without data
        // stays null after the trip.
        data = in.readParcelable(ProfileTrainerData_Detail.class.getClassLoader());
        userData = in.readParcelable(ProfileTrainerData_Detail.class.getClassLoader());
        message = in.readString();
        // A fresh list is needed because readList adds to the list it receives; a countries list
        // written as null is read back as an empty one.
        countries = new ArrayList<>();
        // The elements are plain strings, so the loader passed here is only the lookup that
        // readList asks for.
        in.readList(countries, ProfileTrainerData.class.getClassLoader());
    }

    /**
     * Parcel and Intent extras use CREATOR to rebuild the object from its parcel form.
     */
    public static final Creator<ProfileTrainerData> CREATOR = new Creator<ProfileTrainerData>() {
        @Override
        public ProfileTrainerData createFromParcel(Parcel in) {
            return new ProfileTrainerData(in);
        }

        @Override
        public ProfileTrainerData[] newArray(int size) {
            return new ProfileTrainerData[size];
        }
    };

    /**
     * Leaves countries null; set it with setCountries if it is needed.
     */
    public ProfileTrainerData(String success, ProfileTrainerData_Detail details, ProfileTrainerData_Detail userData, String message) {
        super();
        this.success = success;
        this.data = details;
        this.userData = userData;
        this.message = message;
    }

    public ProfileTrainerData_Detail getData() {return data;}
    public void setData(ProfileTrainerData_Detail data) {this.data = data;}

    /**
     * Returns userData, the second detail record, not data.
     */
    public ProfileTrainerData_Detail getDataNoArray() {return userData;}
    public void setUserData(ProfileTrainerData_Detail userData) {this.userData = userData;}

    /**
     * May return null when the object came from a constructor or Gson and no list was set; after a
     * parcel trip it is never null.
     */
    public List<String> getCountries() {return countries;}
    public void setCountries(List<String> countries) {this.countries = countries;}

    public String getMessage(){return message;}
    public void setMessage(String message) { this.message = message;}

    public String getSuccess() {return success;}
    public void setSuccess(String success) {this.success = success;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(success);
        // The flags in i are passed on to each nested record's writeToParcel.
        parcel.writeParcelable(data, i);
        parcel.writeParcelable(userData, i);
        parcel.writeString(message);
        // countries is written last, after message, which is the order the Parcel constructor
        // expects.
        parcel.writeList(countries);
    }

    /**
     * Returns 0 because nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flat record of string fields; every value, including flags such as showPhone, is kept as the
     * text the JSON gives, with no parsing.
     */
    public static class ProfileTrainerData_Detail implements Parcelable {

        /**
         * field and value sit alongside the profile fields and are the first two values in the
         * parcel order.
         */
        @SerializedName("field")
        @Expose
        private String field;
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * The JSON key user_name is reached through getUserName and setUserName.
         */
        @SerializedName("user_name")
        @Expose
        private String user_name;
        /**
         * Reached through getUserIDNumber and setUserIDNumber.
         */
        @SerializedName("user_id_number")
        @Expose
        private String user_id_number;
        @SerializedName("notificationEmail")
        @Expose
        private String notificationEmail;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("trainer")
        @Expose
        private String trainer;
        @SerializedName("profilePic")
        @Expose
        private String profilePic;
        @SerializedName("pageAddress")
        @Expose
        private String pageAddress;
        @SerializedName("headline")
        @Expose
        private String headline;
        @SerializedName("bio")
        @Expose
        private String bio;
        @SerializedName("specialty")
        @Expose
        private String specialty;
        @SerializedName("certifications")
        @Expose
        private String certifications;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("zipCode")
        @Expose
        private String zipCode;
        @SerializedName("onlineTraining")
        @Expose
        private String onlineTraining;
        @SerializedName("inPersonTraining")
        @Expose
        private String inPersonTraining;
        @SerializedName("pageNamePrefix")
        @Expose
        private String pageNamePrefix;
        @SerializedName("myPageSectionHeader")
        @Expose
        private String myPageSectionHeader;
        /**
         * showPhone, showEmail and showPicture are strings, not booleans, so any test of them must
         * work on their text.
         */
        @SerializedName("showPhone")
        @Expose
        private String showPhone;
        @SerializedName("showEmail")
        @Expose
        private String showEmail;
        @SerializedName("showPicture")
        @Expose
        private String showPicture;

        public ProfileTrainerData_Detail(){
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The 24 strings are written in declaration order, and the Parcel constructor reads
            // the same order, so moving or adding a line here without the same change there shifts
            // every later value into the wrong field.
            parcel.writeString(field);
            parcel.writeString(value);
            parcel.writeString(email);
            parcel.writeString(password);
            parcel.writeString(user_name);
            parcel.writeString(user_id_number);
            parcel.writeString(notificationEmail);
            parcel.writeString(phone);
            parcel.writeString(trainer);
            parcel.writeString(profilePic);
            parcel.writeString(pageAddress);
            parcel.writeString(headline);
            parcel.writeString(bio);
            parcel.writeString(specialty);
            parcel.writeString(certifications);
            parcel.writeString(country);
            parcel.writeString(zipCode);
            parcel.writeString(onlineTraining);
            parcel.writeString(inPersonTraining);
            parcel.writeString(pageNamePrefix);
            parcel.writeString(myPageSectionHeader);
            parcel.writeString(showPhone);
            parcel.writeString(showEmail);
            parcel.writeString(showPicture);
        }

        /**
         * Mirrors writeToParcel field by field; a string written as null reads back as null, so
         * missing values stay null.
         */
        protected ProfileTrainerData_Detail(Parcel in) {
            field = in.readString();
            value = in.readString();
            email = in.readString();
            password = in.readString();
            user_name = in.readString();
            user_id_number = in.readString();
            notificationEmail = in.readString();
            phone = in.readString();
            trainer = in.readString();
            profilePic = in.readString();
            pageAddress = in.readString();
            headline = in.readString();
            bio = in.readString();
            specialty = in.readString();
            certifications = in.readString();
            country = in.readString();
            zipCode = in.readString();
            onlineTraining = in.readString();
            inPersonTraining = in.readString();
            pageNamePrefix = in.readString();
            myPageSectionHeader = in.readString();
            showPhone = in.readString();
            showEmail = in.readString();
            showPicture = in.readString();
        }

        /**
         * readParcelable in the outer class finds this CREATOR to rebuild data and userData.
         */
        public static final Parcelable.Creator<ProfileTrainerData_Detail> CREATOR = new Parcelable.Creator<ProfileTrainerData_Detail>() {
            @Override
            public ProfileTrainerData_Detail createFromParcel(Parcel in) {
                return new ProfileTrainerData_Detail(in);
            }

            @Override
            public ProfileTrainerData_Detail[] newArray(int size) {
                return new ProfileTrainerData_Detail[size];
            }
        };

        public String getField() {
            return field;
        }
        public void setField(String field) {
            this.field = field;
        }

        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }

        public String getEmail() {
            return email;
        }
        public String getUserName() { return user_name; }
        public void setUserName(String userName) { this.user_name = userName; }
        public void setEmail(String email) {
            this.email = email;
        }

        public String getPassword() {
            return password;
        }
        public void setPassword(String password) {
            this.password = password;
        }

        public String getUserIDNumber() {
            return user_id_number;
        }
        public void setUserIDNumber(String user_id_number) { this.user_id_number = user_id_number; }

        public String getNotificationEmail() {
            return notificationEmail;
        }
        public void setNotificationEmail(String notificationEmail) {
            this.notificationEmail = notificationEmail;
        }

        public String getPhone() {
            return phone;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTrainer() {
            return trainer;
        }
        public void setTrainer(String trainer) {
            this.trainer = trainer;
        }

        public String getProfilePic() {
            return profilePic;
        }
        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getPageAddress() {
            return pageAddress;
        }
        public void setPageAddress(String pageAddress) {
            this.pageAddress = pageAddress;
        }

        public String getHeadline() {
            return headline;
        }
        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getBio() {
            return bio;
        }
        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getSpecialty() {
            return specialty;
        }
        public void setSpecialty(String specialty) { this.specialty = specialty; }

        public String getCertifications() {
            return certifications;
        }
        public void setCertifications(String certifications) { this.certifications = certifications; }

        public String getCountry() {
            return country;
        }
        public void setCountry(String country) {
            this.country = country;
        }

        public String getZipCode() {
            return zipCode;
        }
        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getOnlineTraining() {
            return onlineTraining;
        }
        public void setOnlineTraining(String onlineTraining) { this.onlineTraining = onlineTraining; }

        public String getInPersonTraining() {
            return inPersonTraining;
        }
        public void setInPersonTraining(String inPersonTraining) { this.inPersonTraining = inPersonTraining; }

        public String getPageNamePrefix() {return pageNamePrefix; }
        public void setPageNamePrefix(String pageNamePrefix) { this.pageNamePrefix = pageNamePrefix; }

        public String getMyPageSectionHeader() {return myPageSectionHeader; }
        public void setMyPageSectionHeader(String myPageSectionHeader) {this.myPageSectionHeader = myPageSectionHeader; }

        public String getShowPhone() {
            return showPhone;
        }
        public void setShowPhone(String showPhone) { this.showPhone= showPhone; }

        public String getShowEmail() {
            return showEmail;
        }
        public void setShowEmail(String showEmail) {
            this.showEmail = showEmail;
        }

        public String getShowPicture() {
            return showPicture;
        }
        public void setShowPicture(String showPicture) {
            this.showPicture = showPicture;
        }

        /**
         * Returns 0 because the record holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
