package com.evberio.fitsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evberio.fitsw.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric, the host here. Starts the server
 * stand-in, launches the launcher, signs in as the seeded trainer and prints the home screen.
 * Sign in as another user with -Dfitsw.email=... -Dfitsw.password=...; -Dfitsw.open=TITLE then
 * picks that item of the home screen's menu and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFitSW {

    @Test
    public void start() throws Exception {
        System.out.println("FitSW server stand-in at " + Host.startServer().getUrl());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(System.getProperty("fitsw.email", "trainer@fitsw.test"));
        ((EditText) login.findViewById(R.id.login_password)).setText(System.getProperty("fitsw.password", "trainer123"));
        login.findViewById(R.id.login_button).performClick();
        System.out.println("Sign-in screen: " + Host.texts(login));
        // Finishing means sign-in succeeded. More than three texts on screen means an error
        // message appeared.
        Host.waitFor(() -> login.isFinishing() || Host.texts(login).size() > 3);
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity means sign-in failed. The run prints why and ends without failing.
        if (next == null) {
            System.out.println("Not signed in: " + Host.texts(login));
            return;
        }
        // Builds whatever screen sign-in started, with its intent, not a fixed class.
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Home screen: " + Host.texts(home));
        RoboMenu menu = new RoboMenu(home);
        // No action bar is drawn here, so the menu is built by calling onCreateOptionsMenu
        // directly.
        home.onCreateOptionsMenu(menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                titles.add(menu.getItem(i).getTitle().toString());
            }
        }
        System.out.println("Menu: " + titles);
        String open = System.getProperty("fitsw.open");
        if (open != null) {
            // Matching ignores case and includes hidden items. Every item with the title is
            // selected.
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().toString().equalsIgnoreCase(open)) {
                    home.onOptionsItemSelected(menu.getItem(i));
                }
            }
            // No text to wait for is known, so background loads get one second, then their posted
            // results run.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(open + ": " + Host.texts(home));
        }
    }
}
