/*
 * Declares the exercise requests a screen can make: loading option lists, adding an exercise and
 * editing one.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IAdd_Edit_Exercise_Presenter {
    /**
     * action is handed back to the view along with the result.
     */
    public void get_all_exercise_group_name(User user, String action);
    public void add_all_exercise_group_name(User user, String name, String link, String muscleName, String muscleId,
                                            String levelId, String equipmentIds, String level, String equipment,
                                            String notes, String action);
    /**
     * exerciseId names the exercise to change; the add variant takes none.
     */
    public void edit_all_exercise_group_name(User user, String name, String link, String muscleName, String muscleId,
                                             String exerciseId, String levelId, String equipmentIds, String level,
                                             String equipment, String defaultItem, String notes, String action);
}
