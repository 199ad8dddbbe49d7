/*
 * Robolectric tests of assessments and progress charts, run against a server started through Host
 * and signed in as a trainer. clientScreen opens one of the first client's screens from the client
 * list. enterValues fills an EnterAssessment form with one value per assessment field and a date
 * from its picker. charts and points turn a chart container into a text form that the assertions
 * compare. The tests cover adding, editing and deleting assessments and the default set, charts
 * drawn from entered values and shared as images, editing and deleting entries in the progress
 * table, and a client's own view of both.
 */
package com.evberio.fitsw;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.progress.Add_Edit_Assessment_Item_Activity;
import com.evberio.fitsw.activity.progress.Assessment_List_Activity;
import com.evberio.fitsw.activity.progress.Assessment_Progress_Graph;
import com.evberio.fitsw.activity.progress.EnterAssessment;
import com.evberio.fitsw.activity.progress.Progress_Data;
import com.evberio.fitsw.fragment.app.Assessment_List_Fragment;
import com.evberio.fitsw.fragment.app.Progress_Fragment_Trainer;
import com.evberio.fitsw.utils.PrefManger;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        home = Host.signIn("trainer@fitsw.test", "trainer123");
    }

    /** Opens one of a client's screens from the trainer's client list. */
    private Intent clientScreen(String client, String screen) throws Exception {
        // The client's row is clicked through the parent of the view holding its name. The intent
        // started by the chosen dialog entry is returned, not launched.
        Host.waitFor(() -> Host.texts(home).contains(client));
        ((View) Host.find(home.getWindow().getDecorView(), client).getParent()).performClick();
        Host.clickInDialog(screen);
        return shadowOf(home).getNextStartedActivity();
    }

    private static List<LineChart> charts(ViewGroup container) {
        // Only direct children that are LineChart are kept, in layout order, so buttons such as
        // Share chart in the same container are skipped.
        List<LineChart> charts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof LineChart) {
                charts.add((LineChart) container.getChildAt(i));
            }
        }
        return charts;
    }

    private static String points(LineChart chart) {
        StringBuilder points = new StringBuilder();
        // One data set per chart is read. The i-th x label is paired with the i-th entry, giving
        // label=value; for each point.
        List<Entry> entries = chart.getData().getDataSet().getYVals();
        for (int i = 0; i < entries.size(); i++) {
            // getVal is a float, so a value entered as 83 prints as 83.0.
            points.append(chart.getData().getXVals().get(i)).append('=').append(entries.get(i).getVal()).append(';');
        }
        return points.toString();
    }

    /** Enters values on EnterAssessment, the date picked with its date picker. */
    private static void enterValues(Intent intent, int year, int month, int day, String... values) throws Exception {
        final EnterAssessment enter = Host.open(EnterAssessment.class, intent);
        final LinearLayout fields = (LinearLayout) enter.findViewById(R.id.assessment_values);
        // The field count must match the number of values given, one field per assessment. Waiting
        // on it also means the assessment list has loaded.
        Host.waitFor(() -> fields.getChildCount() == values.length);
        enter.findViewById(R.id.assessment_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) enter.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Months are zero-based, so month 11 is shown as December.
        enter.onDateSet(picker, year, month, day);
        // An empty string leaves that field blank; in the chart test, a blank second value adds no
        // point to the second chart.
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        enter.findViewById(R.id.submit_assessment).performClick();
        // Finishing marks the submit as done, and callers reuse the same intent for the next
        // entry.
        Host.waitFor(() -> enter.isFinishing());
    }

    @Test
    public void assessmentsOfAClientAndTheDefaultsAreAddedEditedAndDeleted() throws Exception {
        final Assessment_List_Activity list = Host.open(Assessment_List_Activity.class, clientScreen("Casey Client", "Assessments"));
        Host.waitFor(() -> Host.texts(list).contains("Resting heart rate"));
        assertTrue(Host.texts(list).contains("Assessments of Casey Client"));

        list._Add_Assessment.performClick();
        Add_Edit_Assessment_Item_Activity add = Host.open(Add_Edit_Assessment_Item_Activity.class, shadowOf(list).getNextStartedActivity());
        add.ADD.performClick();
        // Pressing ADD with an empty name shows this message and does not finish the screen; the
        // next ADD, made after a name is entered, does finish it.
        assertTrue(Host.texts(add).contains("Please enter the assessment's name"));
        add._Et_Name.setText("Squat 1RM");
        add._Et_Detail.setText("kg");
        add.ADD.performClick();
        Host.waitFor(() -> add.isFinishing());

        // onResume is called directly so the list loads again after the add screen closes.
        list.onResume();
        Host.waitFor(() -> Host.texts(list).contains("Squat 1RM"));
        ((View) Host.find(list.getWindow().getDecorView(), "Squat 1RM").getParent()).performClick();
        // Clicking a listed item opens the same add/edit activity, filled with that item's values.
        Add_Edit_Assessment_Item_Activity edit = Host.open(Add_Edit_Assessment_Item_Activity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Squat 1RM", edit._Et_Name.getText().toString());
        edit._Et_Name.setText("Back squat 1RM");
        edit.ADD.performClick();
        Host.waitFor(() -> edit.isFinishing());

        list.onResume();
        Host.waitFor(() -> Host.texts(list).contains("Back squat 1RM"));
        // A swipe on position 2 asks for confirmation, and Cancel leaves the item in place.
        Host.swipe(list._Assessment_List, 2);
        Host.clickInDialog("Cancel");
        Host.swipe(list._Assessment_List, 2);
        // The dialog is kept before the list reloads under it, and its OK is pressed afterwards;
        // right after that OK the item is still listed.
        Dialog asking = ShadowDialog.getLatestDialog();
        list.onResume(); // the list is loaded again while the dialog asks
        Host.waitWhileBusy();
        Host.find(asking.getWindow().getDecorView(), "OK").performClick();
        assertTrue(Host.texts(list).contains("Back squat 1RM"));
        // A fresh swipe and OK against the current list deletes the item, while Weight stays.
        Host.swipe(list._Assessment_List, 2);
        Host.clickInDialog("OK");
        shadowOf(getMainLooper()).idle();
        list.onResume();
        Host.waitFor(() -> !Host.texts(list).contains("Back squat 1RM") && Host.texts(list).contains("Weight"));

        // The default assessments menu opens the same list activity without a client, and Resting
        // heart rate is not among the defaults.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_default_assessments));
        final Assessment_List_Activity defaults = Host.open(Assessment_List_Activity.class, shadowOf(home).getNextStartedActivity());
        Host.waitFor(() -> Host.texts(defaults).contains("Waist"));
        assertTrue(Host.texts(defaults).contains("Default assessments"));
        assertFalse(Host.texts(defaults).contains("Resting heart rate"));

        // the list as a home screen part, given a client
        Assessment_List_Fragment ofClient = Assessment_List_Fragment.newInstance(PrefManger.getInstance(home).getUser());
        // Arguments are added after newInstance and before the commit, so the fragment has them
        // when it is created; commitNow attaches it at once.
        ofClient.getArguments().putString("client_name", "Casey Client");
        ofClient.getArguments().putString("client_id", "2001");
        home.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, ofClient).commitNow();
        Host.waitFor(() -> Host.texts(home).contains("Assessments of Casey Client") && Host.texts(home).contains("Weight"));
    }

    @Test
    public void enteredValuesBecomeChartsThatShareAsImages() throws Exception {
        ActivityController<Assessment_Progress_Graph> shown =
                Robolectric.buildActivity(Assessment_Progress_Graph.class, clientScreen("Casey Client", "Progress")).setup();
        final Assessment_Progress_Graph graph = shown.get();
        Host.waitFor(() -> Host.texts(graph).contains("No progress data yet"));

        graph._Add_Assessment.performClick();
        Intent enter = shadowOf(graph).getNextStartedActivity();
        // The same intent serves both entries: a December date with two values, then an earlier
        // November date with only the first value.
        enterValues(enter, 2026, 11, 1, "81.5", "62");
        enterValues(enter, 2026, 10, 20, "83", "");

        // pause().resume() on the controller reloads the graph with the new entries.
        shown.pause().resume();
        Host.waitFor(() -> charts(graph.linearLayout).size() == 2);
        List<LineChart> charts = charts(graph.linearLayout);
        // Points are ordered by date, not by entry order, so the November point comes first
        // although it was entered second. The second chart has only the December point because
        // November's second value was blank.
        assertEquals("November 20, 2026=83.0;December 01, 2026=81.5;", points(charts.get(0)));
        assertEquals("December 01, 2026=62.0;", points(charts.get(1)));
        assertNotNull(charts.get(0).getChartBitmap());

        Host.find(graph.linearLayout, "Share chart").performClick();
        // The first Share chart click only asks for WRITE_EXTERNAL_STORAGE; the share goes ahead
        // once onRequestPermissionsResult is called with the grant.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(graph).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        graph.onRequestPermissionsResult(Assessment_Progress_Graph.REQUEST_CODE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The started intent is a chooser wrapping an ACTION_SEND whose EXTRA_STREAM is set.
        Intent share = shadowOf(graph).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // With the permission already granted, a second click goes straight to the chooser.
        Host.find(graph.linearLayout, "Share chart").performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(graph).getNextStartedActivity().getAction());
    }

    @Test
    public void progressTableEditsAndDeletesEntries() throws Exception {
        Intent graphIntent = clientScreen("Casey Client", "Progress");
        ActivityController<Assessment_Progress_Graph> shown =
                Robolectric.buildActivity(Assessment_Progress_Graph.class, graphIntent).setup();
        final Assessment_Progress_Graph graph = shown.get();
        graph._Add_Assessment.performClick();
        Intent enter = shadowOf(graph).getNextStartedActivity();
        // Blank second values leave the second assessment without points, so only one chart is
        // drawn.
        enterValues(enter, 2026, 11, 1, "81.5", "");
        enterValues(enter, 2026, 11, 8, "80.9", "");
        shown.pause().resume();
        Host.waitFor(() -> charts(graph.linearLayout).size() == 1);

        Host.find(graph.linearLayout, "Progress table").performClick();
        final Progress_Data table = Host.open(Progress_Data.class, shadowOf(graph).getNextStartedActivity());
        // Idling lets the table fill before its rows are read.
        shadowOf(getMainLooper()).idle();
        assertTrue(Host.texts(table).contains("81.5"));
        // Row 0 is the 81.5 entry, and clicking it opens an edit dialog.
        table._RecyclerView_list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_second_item)).setText("81");
        ((EditText) dialog.findViewById(R.id.et_note_progress)).setText("after holidays");
        // Clicking the dialog's date item opens the picker, which is found by its tag; onDateSet
        // with month 11 and day 2 sets the entry to December 02.
        dialog.findViewById(R.id.et_first_item).performClick();
        table.onDateSet((DatePickerDialog) table.getFragmentManager().findFragmentByTag("Datepickerdialog"), 2026, 11, 2);
        dialog.findViewById(R.id.done_item).performClick();
        Host.waitFor(() -> Host.texts(table).contains("after holidays"));
        assertTrue(Host.texts(table).contains("81.0"));
        assertTrue(Host.texts(table).contains("December 02, 2026"));

        // Swiping position 1 and confirming deletes the 80.9 entry.
        Host.swipe(table._RecyclerView_list, 1);
        Host.clickInDialog("OK");
        shadowOf(getMainLooper()).idle();
        assertFalse(Host.texts(table).contains("80.9"));

        // another edit keeps the first one and the delete
        table._RecyclerView_list.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_note_progress)).setText("after holidays, checked");
        dialog.findViewById(R.id.done_item).performClick();
        Host.waitFor(() -> Host.texts(table).contains("after holidays, checked"));
        assertFalse(Host.texts(table).contains("80.9"));
        assertTrue(Host.texts(table).contains("December 02, 2026"));

        // A new graph opened from the first intent draws the single remaining point, with the
        // edited date and value.
        final Assessment_Progress_Graph again = Host.open(Assessment_Progress_Graph.class, graphIntent);
        Host.waitFor(() -> charts(again.linearLayout).size() == 1);
        assertEquals("December 02, 2026=81.0;", points(charts(again.linearLayout).get(0)));
    }

    @Test
    public void clientSeesItsOwnAssessmentsAndProgress() throws Exception {
        // Clearing the stored user lets signIn start over as the client.
        PrefManger.getInstance(home).saveUser(null);
        final HomeScreen client = Host.signIn("client@fitsw.test", "client123");
        client.onOptionsItemSelected(new RoboMenuItem(R.id.menu_assessments));
        Host.waitFor(() -> Host.texts(client).contains("Resting heart rate"));
        assertTrue(Host.texts(client).contains("Assessments of Casey Client"));

        client.onOptionsItemSelected(new RoboMenuItem(R.id.menu_progress));
        Host.waitFor(() -> Host.texts(client).contains("No progress data yet"));
        // The client's progress screen is a Progress_Fragment_Trainer held in home_container, so
        // the charts are read from its linearLayout.
        final Progress_Fragment_Trainer progress = (Progress_Fragment_Trainer)
                client.getSupportFragmentManager().findFragmentById(R.id.home_container);
        progress._Add_Assessment.performClick();
        enterValues(shadowOf(client).getNextStartedActivity(), 2026, 11, 3, "70", "58");
        // onResume is called on the fragment directly so it reloads after the entry.
        progress.onResume();
        Host.waitFor(() -> charts(progress.linearLayout).size() == 2);
        assertEquals("December 03, 2026=58.0;", points(charts(progress.linearLayout).get(1)));

        Host.find(progress.linearLayout, "Share chart").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request code is read from the recorded request rather than from a constant, because
        // the request came through the fragment and the result is handed to its activity.
        client.onRequestPermissionsResult(shadowOf(client).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = shadowOf(client).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
}
