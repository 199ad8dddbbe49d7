/*
 * Robolectric tests of the PAR-Q questionnaire screen for one client. setUp starts a FitswServer
 * through Host, signs in as a trainer and builds a HomeScreen controller. openParq reaches the
 * PAR-Q by clicking the client's row and the PAR-Q dialog entry, then waits until the server's
 * data fills the form. Text edits are wrapped in focus and leave, so a focus change follows each
 * one. reopenParq pauses and resumes the same home controller and opens a fresh PAR-Q, so the
 * assertions that follow it see only what came back from the server.
 */
package com.evberio.fitsw;

import android.content.Intent;
import android.view.View;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.PARQ_Activity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fitsw.server.FitswServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParqTest {

    /**
     * Kept only so leavingBeforeTheAnswerSavesNothing can hold this object's monitor.
     */
    private FitswServer server;
    private ActivityController<HomeScreen> home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn("trainer@fitsw.test", "trainer123");
        home = Robolectric.buildActivity(HomeScreen.class, new Intent()).setup();
    }

    /** Opens Casey's PAR-Q from the client list, once it shows what the server holds. */
    private PARQ_Activity openParq() throws Exception {
        final PARQ_Activity parq = Host.open(PARQ_Activity.class, parqIntent());
        // A non-empty date field stands for a finished load; later assertions read the other
        // fields on the strength of this one check.
        Host.waitFor(() -> parq._et_date.getText().length() > 0);
        return parq;
    }

    private Intent parqIntent() throws Exception {
        final HomeScreen list = home.get();
        Host.waitWhileBusy();
        // Once the name is shown, the click goes to the parent of the view holding it rather than
        // to that view itself.
        Host.waitFor(() -> Host.texts(list).contains("Casey Client"));
        ((View) Host.find(list.getWindow().getDecorView(), "Casey Client").getParent()).performClick();
        Host.clickInDialog("PAR-Q");
        // getNextStartedActivity removes the intent from the shadow's queue, so a call made after
        // reopenParq returns the newly started PAR-Q rather than the earlier one.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Goes back from the PAR-Q to the same client list and opens the PAR-Q again. */
    private PARQ_Activity reopenParq() throws Exception {
        home.pause().resume();
        return openParq();
    }

    /** Focuses the field (Robolectric's activity is told its focus apart from the window's). */
    private static void focus(PARQ_Activity parq, View field) {
        field.requestFocus();
        shadowOf(parq).setCurrentFocus(field);
    }

    /** Moves the focus to another field, as leaving a field does, and waits for the save. */
    private static void leave(PARQ_Activity parq) throws Exception {
        // Any field other than the one just edited works here; using leave right after editing
        // _question_general_1 itself would move no focus.
        focus(parq, parq._question_general_1);
        shadowOf(getMainLooper()).idle();
        Host.waitWhileBusy();
    }

    @Test
    public void parqShowsWhatTheServerHolds() throws Exception {
        PARQ_Activity parq = openParq();
        assertEquals("Casey Client", parq._tv_name.getText().toString());
        assertEquals("client@fitsw.test", parq._tv_email.getText().toString());
        assertEquals("555-0101", parq._et_phone.getText().toString());
        assertEquals("April 12, 1990", parq._et_dob.getText().toString());
        assertEquals("December 01, 2026", parq._et_date.getText().toString());
        assertEquals("170", parq._et_height.getText().toString());
        assertEquals("cm", parq._spinner_height.getSelectedItem().toString());
        assertEquals("kg", parq._spinner_weight.getSelectedItem().toString());
        assertEquals("Dr. Lee", parq._et_physician_name.getText().toString());
        assertTrue(parq._switch_physical_4.isChecked());
        assertEquals("Yes", parq._switch_physical_4.getText().toString());
        assertFalse(parq._switch_physical_1.isChecked());
        assertEquals("No", parq._switch_physical_1.getText().toString());
        assertTrue(parq._switch_general_3.isChecked());
        assertEquals(View.VISIBLE, parq._question_general_3.getVisibility());
        assertEquals("Running, swimming", parq._question_general_3.getText().toString());
        assertEquals(View.GONE, parq._question_general_6.getVisibility());
    }

    @Test
    public void switchesAndLeftFieldsAreSavedAndShownOnReopening() throws Exception {
        PARQ_Activity parq = openParq();
        // Each click flips one switch and its label follows the state, so No becomes Yes, and a
        // general switch shows or hides its question.
        parq._switch_physical_2.performClick();
        assertEquals("Yes", parq._switch_physical_2.getText().toString());
        parq._switch_general_6.performClick();
        assertEquals(View.VISIBLE, parq._question_general_6.getVisibility());
        parq._switch_general_3.performClick();
        assertEquals(View.GONE, parq._question_general_3.getVisibility());

        // Focus goes to the field before its text changes, so the following leave moves focus away
        // from that very field.
        focus(parq, parq._et_physician_name);
        parq._et_physician_name.setText("Dr. Kim");
        leave(parq);
        focus(parq, parq._et_phone);
        parq._et_phone.setText("555-0123");
        leave(parq);

        PARQ_Activity reopened = reopenParq();
        assertTrue(reopened._switch_physical_2.isChecked());
        assertTrue(reopened._switch_general_6.isChecked());
        assertEquals(View.VISIBLE, reopened._question_general_6.getVisibility());
        assertFalse(reopened._switch_general_3.isChecked());
        assertEquals("Dr. Kim", reopened._et_physician_name.getText().toString());
        assertEquals("555-0123", reopened._et_phone.getText().toString());
    }

    @Test
    public void leavingBeforeTheAnswerSavesNothing() throws Exception {
        // The intent is fetched before the lock is taken, since reaching it needs the client list
        // filled from the server.
        Intent intent = parqIntent();
        final PARQ_Activity parq;
        synchronized (server) { // the server answers once the screen has gone
            ActivityController<PARQ_Activity> shown = Robolectric.buildActivity(PARQ_Activity.class, intent).setup();
            parq = shown.get();
            focus(parq, parq._et_height);
            shown.pause();
        }
        // The paused screen still gets its answer. Only after that is the stored height checked on
        // a fresh PAR-Q, where 170 shows that the height field, empty and focused at the pause,
        // was not written back.
        Host.waitFor(() -> parq._et_height.getText().length() > 0);
        assertEquals("170", reopenParq()._et_height.getText().toString());
    }

    @Test
    public void dateFieldsTakeThePickedDate() throws Exception {
        PARQ_Activity parq = openParq();
        focus(parq, parq._et_date);
        // The click opens the picker, whose fragment is then found by its tag; onDateSet is called
        // directly in place of a user's choice.
        parq._et_date.performClick();
        DatePickerDialog picker = (DatePickerDialog) parq.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Months are zero-based, so month 11 is shown as December.
        parq.onDateSet(picker, 2026, 11, 5);
        assertEquals("December 05, 2026", parq._et_date.getText().toString());
        leave(parq);

        focus(parq, parq._et_dob);
        // The same picker is reused. The date lands in the date of birth field because that field
        // now has focus, and month 0 is shown as January.
        parq.onDateSet(picker, 1991, 0, 7);
        assertEquals("January 07, 1991", parq._et_dob.getText().toString());
        leave(parq);

        PARQ_Activity reopened = reopenParq();
        assertEquals("December 05, 2026", reopened._et_date.getText().toString());
        assertEquals("January 07, 1991", reopened._et_dob.getText().toString());
    }
}
