/*
 * Robolectric tests of the Settings fragment reached from the home screen's menu, with a server
 * started through Host. openSettings signs in as a trainer on first use and afterwards opens a new
 * HomeScreen on the stored sign-in. It then waits for the fragment to show the server's
 * preferences. The tests cover email preference switches that save and reload, and a messaging
 * service that turns server messages into notifications and stops when disabled. They also cover
 * switching a trainer to a client account with a trainer code, cancelling the account, and the
 * message and timer sound pickers.
 */
package com.evberio.fitsw;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Switch;

import com.evberio.fitsw.activity.Cancel_Account_Activity;
import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.LoginActivity;
import com.evberio.fitsw.fragment.app.Settings_Fragment;
import com.evberio.fitsw.utils.PrefManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import fitsw.server.FitswServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private FitswServer server;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /** Signs in and opens Settings from the home screen's menu, once the server's answer is shown. */
    private Settings_Fragment openSettings() throws Exception {
        // On the first call home is null and signIn runs. Later calls open a new HomeScreen,
        // relying on the user already stored, and home is replaced by it.
        home = home == null ? Host.signIn("trainer@fitsw.test", "trainer123") : Host.open(HomeScreen.class, new Intent());
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        // Idling runs the fragment transaction started by the menu item, so home_container holds
        // Settings_Fragment when it is read.
        shadowOf(getMainLooper()).idle();
        final Settings_Fragment settings =
                (Settings_Fragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // profile_work is checked in the server's data, so its switch turning on is taken as the
        // sign that the preferences have loaded.
        Host.waitFor(() -> settings.profile_work.isChecked());
        return settings;
    }

    @Test
    public void emailPreferencesShowAndSaveWhatTheServerHolds() throws Exception {
        Settings_Fragment settings = openSettings();
        assertTrue(settings.profile_task.isChecked());
        assertFalse(settings.profile_diet.isChecked());
        assertTrue(settings.profile_new_message_to_client.isChecked());

        // The diet switch starts unchecked. One click turns it on, and the wait lets the save
        // finish before Settings is opened again.
        settings.profile_diet.performClick();
        Host.waitWhileBusy();

        Settings_Fragment reopened = openSettings();
        Host.waitFor(() -> reopened.profile_diet.isChecked());
        assertTrue(reopened.profile_work.isChecked());
    }

    @Test
    public void messagingServiceTurnsMessagesIntoNotifications() throws Exception {
        Settings_Fragment settings = openSettings();
        NotificationManager notifications =
                (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two waiting messages are placed, one with empty text, and both become notifications, so
        // empty text is not skipped.
        server.giveMessage("1001", "2001", "See you at 7");
        server.giveMessage("1001", "2002", "");

        settings._Messaging_Service.performClick();
        assertEquals("Enabled", settings._Messaging_Service.getText().toString());
        // The label reads Enabled at once, while the notifications arrive later and are waited
        // for.
        Host.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 2);
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            // each opens its own sender's messages
            String sender = shown.extras.getCharSequence("android.title").toString();
            // The title names the sender, and the content intent's client_id must belong to that
            // sender: 2001 for the first client and 2002 for the other.
            assertEquals(sender.equals("Casey Client") ? "2001" : "2002",
                    shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("client_id"));
            if (sender.equals("Casey Client")) {
                assertEquals("See you at 7", shown.extras.getCharSequence("android.text").toString());
            }
        }

        settings._Messaging_Service.performClick();
        assertEquals("Disabled", settings._Messaging_Service.getText().toString());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        server.giveMessage("1001", "2001", "Are you there?");
        // Two minutes of looper time run any scheduled check, the real sleep gives background
        // threads time, and a last idle delivers their results; after all this, no notification
        // may appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(2));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void trainerChangesToClientWithARealTrainerCode() throws Exception {
        Settings_Fragment settings = openSettings();
        // After the account type switch, pressing change with no code gives this prompt; a code is
        // only sent after OK in a confirmation dialog.
        settings.profile_account_type.performClick();
        settings.change_code_button.performClick();
        assertTrue(Host.texts(home).contains("Please enter a trainer code"));

        settings.profile_trainer_id.setText("NOPE");
        settings.change_code_button.performClick();
        Host.clickInDialog("OK");
        Host.waitFor(() -> Host.texts(home).contains("No trainer has the code NOPE"));

        settings.profile_trainer_id.setText("ALEX02");
        settings.change_code_button.performClick();
        Host.clickInDialog("OK");
        ShadowActivity shadow = shadowOf(home);
        Host.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent restart = shadow.getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), restart.getComponent().getClassName());
        // With a valid code, HomeScreen is started again and the stored user's trainer field reads
        // 0.
        assertEquals("0", PrefManger.getInstance(home).getUser().getDataNoArray().getTrainer());
        HomeScreen asClient = Host.open(HomeScreen.class, restart);
        assertTrue(Host.texts(asClient).contains("Client account"));
    }

    @Test
    public void cancelledAccountIsGoneAndSignInShows() throws Exception {
        Settings_Fragment settings = openSettings();
        settings.cancel_account_text.performClick();
        Cancel_Account_Activity cancel =
                Host.open(Cancel_Account_Activity.class, shadowOf(home).getNextStartedActivity());
        cancel.findViewById(R.id.cancel_account_button).performClick();
        Host.clickInDialog("OK");
        // Confirming the cancel finishes the screen, starts LoginActivity and removes the stored
        // user.
        Host.waitFor(() -> cancel.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertNull(PrefManger.getInstance(cancel).getUser());

        LoginActivity login = Host.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_email)).setText("trainer@fitsw.test");
        ((EditText) login.findViewById(R.id.login_password)).setText("trainer123");
        login.findViewById(R.id.login_button).performClick();
        // Signing in with the same credentials now fails, so the account is gone on the server
        // too.
        Host.waitFor(() -> Host.texts(login).contains("Invalid email or password"));
    }

    @Test
    public void soundPickersAreAskedForWithTheCurrentChoice() throws Exception {
        Settings_Fragment settings = openSettings();
        settings._Edit_Message_Sound.performClick();
        Intent channel = shadowOf(home).getNextStartedActivity();
        // The message sound is edited in the system settings for the app's notification channel,
        // which must already exist.
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals("com.evberio.fitsw.messages.identifier", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        assertNotNull(((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("com.evberio.fitsw.messages.identifier"));

        settings._Edit_Timer_Sound.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The queue is cleared before the denied result, so the null check below can only fail on
        // something started by the denial.
        shadowOf(home).clearNextStartedActivities();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Only after the permission is granted and a granted result is delivered does the ringtone
        // picker start for a result.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());

        Uri picked = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        settings._Edit_Timer_Sound.performClick();
        // The picked Uri is passed back as the existing choice the next time the picker is asked
        // for, and a sound name is shown.
        assertEquals(picked, shadowOf(home).getNextStartedActivityForResult().intent
                .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
        assertTrue(settings._TV_Timer_Sound_Name.getText().length() > 0);
    }
}
