/*
 * Declares listing a user's trainers and deleting one by its id number.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface ITrainerList_Presenter {
    public void listTrainerDetail(User user);
    public void deleteTrainer(User user, String trainerIdNumber);
}
