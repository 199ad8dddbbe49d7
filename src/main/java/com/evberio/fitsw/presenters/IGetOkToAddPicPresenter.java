package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/** The plan's purchase check for a client's pictures: "checkIfOkToAddPic" or "checkIfOkToAddCompare". */
public interface IGetOkToAddPicPresenter {
    /**
     * type must be one of the two names above; clientId names whose pictures.
     */
    public void getOkToAddPic(User user, String clientId, String type);
}
