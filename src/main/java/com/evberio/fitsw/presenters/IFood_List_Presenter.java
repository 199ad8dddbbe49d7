package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Loads, deletes and saves the user's foods; every id and nutrient value is a string.
 */
public interface IFood_List_Presenter {
    public void Food_List_Detail(User user);
    public void deleteUserFoodItem(User user, String foodId, String defaultItem);
    /** Adds a food (foodId "") or saves one's fields; the view gets the saved food. */
    public void saveFood(User user, String foodId, String name, String link, String calories, String protein,
                         String carbs, String fat);
}
