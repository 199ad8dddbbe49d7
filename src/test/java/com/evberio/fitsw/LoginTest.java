/*
 * Tests the login screen against the test server: a trainer signs in, an empty field is refused
 * locally, and a wrong password is rejected by the server. A fresh login activity is built before
 * each test. The user stored in PrefManger decides whether a newly built login screen skips
 * straight to home.
 */
package com.evberio.fitsw;

import android.widget.EditText;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.LoginActivity;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks without waiting, so each test decides what to wait for.
     */
    private void signIn(String email, String password) {
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void trainerSignsInAndSeesHomeScreen() throws Exception {
        HomeScreen home = Host.signIn("trainer@fitsw.test", "trainer123");
        // After sign-in, the user's id number is kept in preferences.
        assertEquals("1001", PrefManger.getInstance(home).getUser().getDataNoArray().getUserIdNumber());
        assertTrue(Host.texts(home).contains("Welcome, Sam Trainer"));
        assertTrue(Host.texts(home).contains("Trainer account"));

        // a signed-in user goes straight home
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        // With a complete stored user, building the login screen starts the home screen at once.
        assertEquals(HomeScreen.class.getName(),
                shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());

        // one kept without its profile signs in again
        PrefManger.getInstance(home).saveUser(new User());
        // A User without profile data does not count as signed in, so no activity is started and
        // the form stays.
        assertNull(shadowOf(Robolectric.buildActivity(LoginActivity.class).setup().get()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyCall() throws Exception {
        signIn("trainer@fitsw.test", "");
        // Idling runs the click handler. The message comes from a string resource, and no user is
        // stored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Host.texts(login).contains(login.getString(R.string.login_empty)));
        assertNull(PrefManger.getInstance(RuntimeEnvironment.getApplication()).getUser());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        signIn("trainer@fitsw.test", "wrong");
        // The server's own error text is shown, no user is stored, and the screen stays open.
        Host.waitFor(() -> Host.texts(login).contains("Invalid email or password"));
        assertNull(PrefManger.getInstance(login).getUser());
        assertTrue(!login.isFinishing());
    }
}
