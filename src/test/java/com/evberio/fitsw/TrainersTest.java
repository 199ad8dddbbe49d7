package com.evberio.fitsw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.Trainer_Add_Edit_Dashboard;
import com.evberio.fitsw.activity.Upgrade;
import com.evberio.fitsw.fragment.app.TrainerListFragment;
import com.evberio.fitsw.utils.PrefManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import fitsw.server.FitswServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainersTest {

    private FitswServer server;
    private HomeScreen home;
    private TrainerListFragment trainers;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        openTrainers("trainer@fitsw.test", "trainer123");
    }

    /** Signs in and opens the Trainers list, once it shows the business's other trainers. */
    private void openTrainers(String email, String password) throws Exception {
        PrefManger.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        home = Host.signIn(email, password);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_trainers));
        // Morgan Coach is in the list of both trainers signed in here, so its appearance marks a
        // finished load for either sign-in.
        Host.waitFor(() -> Host.texts(home).contains("Morgan Coach"));
        trainers = (TrainerListFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Runs the trainer screen the list started for a result, then hands the result back. */
    private void finishTrainerScreen(String name, String email, String phone) throws Exception {
        // Robolectric only records the started intent. So the screen is built from that intent,
        // its result is handed to home by hand, and the fragment is resumed directly, which makes
        // it ask the server for the list again.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        final Trainer_Add_Edit_Dashboard screen = Host.open(Trainer_Add_Edit_Dashboard.class, started.intent);
        ((EditText) screen.findViewById(R.id.trainer_name)).setText(name);
        ((EditText) screen.findViewById(R.id.trainer_email)).setText(email);
        ((EditText) screen.findViewById(R.id.trainer_phone)).setText(phone);
        screen.findViewById(R.id.trainer_save).performClick();
        Host.waitFor(() -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        trainers.onResume();
    }

    /**
     * Matches a name, email or phone anywhere in the users table written out as JSON; table
     * answers a copy, so the check changes nothing on the server.
     */
    private boolean serverHas(String name) {
        return server.table("users").toString().contains(name);
    }

    @Test
    public void swipedTrainerIsDeletedOnlyWhenConfirmed() throws Exception {
        assertTrue(Host.texts(home).contains("Riley Coach"));
        Host.swipe(trainers.list_detail, 0);
        Host.clickInDialog("Cancel");
        assertTrue(serverHas("Riley Coach"));
        assertEquals(1, trainers.list_detail.getItemDecorationCount()); // one swipe, one handler
        Host.swipe(trainers.list_detail, 0);
        Host.clickInDialog("OK");
        // The server's row goes before the list redraws, so each is waited for separately, and
        // Morgan Coach must stay.
        Host.waitFor(() -> !serverHas("Riley Coach"));
        Host.waitFor(() -> !Host.texts(home).contains("Riley Coach"));
        assertTrue(Host.texts(home).contains("Morgan Coach"));
    }

    @Test
    public void deletingTheLastTrainerRemovesItsRow() throws Exception {
        for (String name : new String[]{"Riley Coach", "Morgan Coach"}) {
            Host.layOut(trainers.list_detail);
            ((View) Host.find(home.getWindow().getDecorView(), name).getParent()).findViewById(R.id.trainer_delete).performClick();
            Host.clickInDialog("OK");
            Host.waitFor(() -> !Host.texts(home).contains(name));
        }
        // deleteTrainer answers an empty success once the last trainer goes, so the list just
        // empties. The message appears only after onResume asks again and the trainers call fails
        // with No trainers yet.
        assertEquals(0, trainers.list_detail.getAdapter().getItemCount());
        trainers.onResume();
        Host.waitFor(() -> Host.texts(home).contains("No trainers yet"));
    }

    @Test
    public void anyTrainerOfTheBusinessAddsOnlyUpToItsPlanLimitAndUpgradeIsNotPurchased() throws Exception {
        // Riley sees Sam Trainer and Morgan Coach but not Riley Coach, as the server lists only
        // the other trainers of the business. With two others, the first add passes okToAdd (2 <
        // 3). Jamie makes three, so the next check fails (3 >= 3) and its message shows in a
        // dialog.
        openTrainers("riley@fitsw.test", "riley123");
        assertTrue(Host.texts(home).contains("Sam Trainer"));
        assertFalse(Host.texts(home).contains("Riley Coach"));
        trainers.add_btn.performClick();
        Host.waitWhileBusy();
        finishTrainerScreen("Jamie Coach", "jamie@fitsw.test", "555-0505");
        Host.waitFor(() -> Host.texts(home).contains("Jamie Coach"));
        assertTrue(serverHas("jamie@fitsw.test"));

        trainers.add_btn.performClick();
        Host.waitWhileBusy();
        assertTrue(Host.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The free plan allows 3 trainers. Upgrade to add more."));
        Host.clickInDialog("Upgrade");
        // BillingStandIn answers every request as not purchased, so the expected text ends with
        // its message for the product FitSW Pro.
        Upgrade upgrade = Host.open(Upgrade.class, shadowOf(home).getNextStartedActivity());
        upgrade.findViewById(R.id.upgrade_buy).performClick();
        assertTrue(Host.texts(upgrade).contains(
                "The purchase was not made. Billing isn't available: FitSW Pro was not purchased."));
    }

    @Test
    public void changedPhoneReachesTheServerAndTheList() throws Exception {
        ((View) Host.find(home.getWindow().getDecorView(), "Morgan Coach").getParent()).performClick();
        // Name and email stay as they are, so only the phone changes; saveTrainer accepts an email
        // that belongs to the trainer being edited.
        finishTrainerScreen("Morgan Coach", "morgan@fitsw.test", "555-0999");
        Host.waitFor(() -> Host.texts(home).contains("555-0999"));
        assertTrue(serverHas("555-0999"));
        assertFalse(Host.texts(home).contains("555-0404"));
    }
}
