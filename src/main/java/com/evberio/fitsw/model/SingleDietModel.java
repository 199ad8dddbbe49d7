package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleDietModel {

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
