package com.evberio.fitsw.presenters;

/**
 * The signed-in user comes from the constructor, so init takes only clientId.
 */
public interface IPicture_Tab_Presenter {
    /** Loads the client's progress pictures (type "RecentPics") or comparisons ("comparison"). */
    public void init(String clientId, String type);
}
