/*
 * Holds one food with its id, name and serving count, all as strings. Implementing Serializable
 * lets an instance go into an Intent or Bundle as a serializable extra.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SingleDietModel implements Serializable {

    @SerializedName("foodID")
    @Expose
    private String foodID;
    @SerializedName("foodName")
    @Expose
    private String foodName;
    @SerializedName("servings")
    @Expose
    private String servings;

    public String getFoodID() {return foodID;}

    public String getFoodName() {return foodName;}

    public String getServings() {return servings;}
}
