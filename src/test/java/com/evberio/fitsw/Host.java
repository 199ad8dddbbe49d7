package com.evberio.fitsw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.utils.PrefManger;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import fitsw.server.FitswServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The host setup that tests and the start command share: the server stand-in and the waits. */
public final class Host {
    private static FitswServer server;

    private Host() {
    }

    /** Starts a fresh stand-in server on a free loopback port and points the app's setting at it. */
    public static FitswServer startServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = FitswServer.start(0);
        PrefManger.getInstance(RuntimeEnvironment.getApplication()).setServerUrl(server.getUrl());
        return server;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Every text the activity's window shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
