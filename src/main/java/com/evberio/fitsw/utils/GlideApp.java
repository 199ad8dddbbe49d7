package com.evberio.fitsw.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's entry to Glide (what Glide's annotation processor would generate). */
public final class GlideApp {
    /**
     * No instances; only the static entry is used.
     */
    private GlideApp() {
    }

    /**
     * Same as Glide.with(context).
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
