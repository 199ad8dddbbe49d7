/*
 * Stores the user as Gson JSON and the server address as a plain string in one private
 * SharedPreferences file, behind a single shared instance. getInstance builds a new instance when
 * the application context differs, so callers may pass any Context.
 */
package com.evberio.fitsw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user and the server's address (a setting; its default is the
 * string resource server_url).
 */
public class PrefManger {
    private static final String PREFS = "fitsw_prefs";
    private static final String KEY_USER = "user";
    private static final String KEY_SERVER_URL = "server_url";

    private static PrefManger instance;
    private final SharedPreferences preferences;
    private final Context context;
    private final Gson gson = new Gson();

    private PrefManger(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PrefManger getInstance(Context context) {
        // The comparison is by identity with the application context, so passing an Activity still
        // reuses the instance. Only the application context is kept, so no Activity is held.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PrefManger(context);
        }
        return instance;
    }

    public User getUser() {
        String json = preferences.getString(KEY_USER, null);
        // When nothing has been saved yet, this returns null rather than an empty User.
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void saveUser(User user) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // getUser right after sees the new user.
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public String getServerUrl() {
        // Until setServerUrl is called, the server_url string resource supplies the address.
        return preferences.getString(KEY_SERVER_URL, context.getString(R.string.server_url));
    }

    public void setServerUrl(String serverUrl) {
        preferences.edit().putString(KEY_SERVER_URL, serverUrl).apply();
    }
}
