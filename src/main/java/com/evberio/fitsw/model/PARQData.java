/*
 * Maps the server's parq and saveParq replies: a success flag, a message and one PARQ_Detail that
 * holds every answer as a string. Gson fills the fields by their @SerializedName keys, and a key
 * missing from the JSON leaves its field null, so any getter may return null. The class has no
 * setters. Answers change only by sending a field name and value through saveParq, which returns a
 * new PARQData.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A client's PAR-Q: its fields are saved one at a time under these names. */
public class PARQData {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * data is a single object, not a list.
     */
    @SerializedName("data")
    @Expose
    private PARQ_Detail data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getSuccess() {return success;}

    public PARQ_Detail getData() {return data;}

    public String getMessage() {return message;}

    public static class PARQ_Detail {

        /**
         * The date stays as the server's string, and no date format is parsed here.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("height")
        @Expose
        private String height;
        /**
         * Height and weight are strings whose units sit in separate fields, so a value only makes
         * sense when read together with its units field.
         */
        @SerializedName("height_units")
        @Expose
        private String height_units;
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("weight_units")
        @Expose
        private String weight_units;
        /**
         * The physician's name and phone are free strings, and no format is checked here.
         */
        @SerializedName("physician")
        @Expose
        private String physician;
        @SerializedName("physician_phone")
        @Expose
        private String physician_phone;
        /**
         * parq1 to parq7 are seven answers held as raw strings, and this class does not interpret
         * their values.
         */
        @SerializedName("parq1")
        @Expose
        private String parq1;
        @SerializedName("parq2")
        @Expose
        private String parq2;
        @SerializedName("parq3")
        @Expose
        private String parq3;
        @SerializedName("parq4")
        @Expose
        private String parq4;
        @SerializedName("parq5")
        @Expose
        private String parq5;
        @SerializedName("parq6")
        @Expose
        private String parq6;
        @SerializedName("parq7")
        @Expose
        private String parq7;
        /**
         * The general questions run from 1 to 11. Questions 3, 6, 7, 8, 9, 10 and 11 are split
         * into a and b fields, while 1, 2, 4 and 5 have one field each, giving 18 fields in all.
         */
        @SerializedName("general1")
        @Expose
        private String general1;
        @SerializedName("general2")
        @Expose
        private String general2;
        @SerializedName("general3a")
        @Expose
        private String general3a;
        @SerializedName("general3b")
        @Expose
        private String general3b;
        @SerializedName("general4")
        @Expose
        private String general4;
        @SerializedName("general5")
        @Expose
        private String general5;
        @SerializedName("general6a")
        @Expose
        private String general6a;
        @SerializedName("general6b")
        @Expose
        private String general6b;
        @SerializedName("general7a")
        @Expose
        private String general7a;
        @SerializedName("general7b")
        @Expose
        private String general7b;
        @SerializedName("general8a")
        @Expose
        private String general8a;
        @SerializedName("general8b")
        @Expose
        private String general8b;
        @SerializedName("general9a")
        @Expose
        private String general9a;
        @SerializedName("general9b")
        @Expose
        private String general9b;
        @SerializedName("general10a")
        @Expose
        private String general10a;
        @SerializedName("general10b")
        @Expose
        private String general10b;
        @SerializedName("general11a")
        @Expose
        private String general11a;
        @SerializedName("general11b")
        @Expose
        private String general11b;

        /**
         * The getters return the stored strings as parsed, with no defaults applied.
         */
        public String getDate() {return date;}
        public String getHeight() {return height;}
        public String getHeight_units() {return height_units;}
        public String getWeight() {return weight;}
        public String getWeight_units() {return weight_units;}
        public String getPhysician() {return physician;}
        public String getPhysician_phone() {return physician_phone;}
        public String getParq1() {return parq1;}
        public String getParq2() {return parq2;}
        public String getParq3() {return parq3;}
        public String getParq4() {return parq4;}
        public String getParq5() {return parq5;}
        public String getParq6() {return parq6;}
        public String getParq7() {return parq7;}
        public String getGeneral1() {return general1;}
        public String getGeneral2() {return general2;}
        public String getGeneral3a() {return general3a;}
        public String getGeneral3b() {return general3b;}
        public String getGeneral4() {return general4;}
        public String getGeneral5() {return general5;}
        public String getGeneral6a() {return general6a;}
        public String getGeneral6b() {return general6b;}
        public String getGeneral7a() {return general7a;}
        public String getGeneral7b() {return general7b;}
        public String getGeneral8a() {return general8a;}
        public String getGeneral8b() {return general8b;}
        public String getGeneral9a() {return general9a;}
        public String getGeneral9b() {return general9b;}
        public String getGeneral10a() {return general10a;}
        public String getGeneral10b() {return general10b;}
        public String getGeneral11a() {return general11a;}
        public String getGeneral11b() {return general11b;}
    }
}
