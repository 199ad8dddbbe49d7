/*
 * Declares a single login request made from an email and a password.
 */
package com.evberio.fitsw.presenters;

public interface ILogin_Presenter {
    public void login(String email, String password);
}
