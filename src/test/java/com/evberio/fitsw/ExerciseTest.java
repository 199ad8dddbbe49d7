/*
 * Checks the add-and-edit exercise screen against the test server, filling its public fields
 * directly and reading the saved row back from the exercises table. The open helper waits until
 * the level spinner has an adapter, because the spinners fill asynchronously. pick sets both
 * spinners and idles the looper, and save clicks the button and waits for the activity to finish.
 * Three starts are covered: the add menu item, an edit intent carrying an existing exercise, and
 * the on-the-fly add that returns the exercise as an activity result.
 */
package com.evberio.fitsw;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evberio.fitsw.activity.Add_Exercise_Activity;
import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.model.ExercisesList;
import com.evberio.fitsw.utils.PrefManger;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

import fitsw.server.FitswServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    private FitswServer server;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Host.signIn("trainer@fitsw.test", "trainer123");
    }

    private Add_Exercise_Activity open(Intent intent) throws Exception {
        final Add_Exercise_Activity screen = Host.open(Add_Exercise_Activity.class, intent);
        // Selections made before the adapter is set would have nothing to select.
        Host.waitFor(() -> screen._Spinner_Level.getAdapter() != null);
        return screen;
    }

    private Intent addIntent() {
        // Goes through the home screen's add menu item, so the intent carries whatever extras the
        // app itself adds.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_exercise));
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Both values are spinner positions. In the add flow, muscle 2 saves as Legs, level 1 as
     * Intermediate, and muscle 5 returns as Core.
     */
    private static void pick(Add_Exercise_Activity screen, int muscle, int level) {
        screen._muscle_group_spinner.setSelection(muscle);
        screen._Spinner_Level.setSelection(level);
        // Idling lets the selection listeners run before the next step.
        shadowOf(getMainLooper()).idle();
    }

    private static void save(Add_Exercise_Activity screen) throws Exception {
        screen._Add_Update_Exercise.performClick();
        Host.waitFor(() -> screen.isFinishing());
    }

    /**
     * Searches by exerciseName, one row at a time. A missing name fails the test with an
     * AssertionError instead of returning null.
     */
    private JsonObject exercise(String name) {
        for (int i = 0; i < server.table("exercises").size(); i++) {
            JsonObject row = server.table("exercises").get(i).getAsJsonObject();
            if (row.get("exerciseName").getAsString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("the server has no exercise " + name);
    }

    @Test
    public void addedExerciseReachesTheServer() throws Exception {
        Add_Exercise_Activity screen = open(addIntent());
        // Saving with an empty name shows a validation message and does not finish the screen.
        screen._Add_Update_Exercise.performClick();
        assertTrue(Host.texts(screen).contains("Please enter the exercise's name"));

        screen._Et_exercise_Name.setText("Romanian deadlift");
        pick(screen, 2, 1);
        // The equipment label opens a checkbox list. Ticking the first two and pressing done
        // writes their names joined by a comma and a space.
        screen._tv_Equipment_Name.performClick();
        shadowOf(getMainLooper()).idle();
        LinearLayout boxes = (LinearLayout) screen.findViewById(R.id.equipment_list);
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        screen.findViewById(R.id.equipment_done).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Barbell, Dumbbells", screen._tv_Equipment_Name.getText().toString());

        screen._Et_exercise_link.requestFocus();
        screen._Et_exercise_link.setText("example.com/rdl");
        screen._Et_exercise_Name.requestFocus();
        assertEquals("https://example.com/rdl", screen._Et_exercise_link.getText().toString());
        screen._exercise_note.setText("Hinge at the hips");
        save(screen);

        JsonObject saved = exercise("Romanian deadlift");
        assertEquals("Legs", saved.get("muscleGroup").getAsString());
        assertEquals("Intermediate", saved.get("exerciseLevel").getAsString());
        assertEquals("Barbell, Dumbbells", saved.get("equipment").getAsString());
        assertEquals("https://example.com/rdl", saved.get("link").getAsString());
        assertEquals("Hinge at the hips", saved.get("exerciseNotes").getAsString());
    }

    @Test
    public void editedExerciseShowsItsValuesFirstAndReachesTheServer() throws Exception {
        // The edit intent passes the stored user and a full exercise detail. The argument order
        // follows the detail's constructor, so Legs, Beginner and Kettlebell reach the fields
        // asserted below.
        Intent intent = new Intent(home, Add_Exercise_Activity.class)
                .putExtra("exercise", "edit")
                .putExtra("user_detail", PrefManger.getInstance(home).getUser())
                .putExtra("exercise_detail", new ExercisesList.ExerciseDetail("1", "Goblet squat", "", "https://example.com/goblet-squat",
                        "Legs", "3", "0", "Beginner", "1", "Kettlebell", Arrays.asList("4"), "Keep the chest up"));
        Add_Exercise_Activity screen = open(intent);
        assertEquals("Goblet squat", screen._Et_exercise_Name.getText().toString());
        assertEquals("Kettlebell", screen._tv_Equipment_Name.getText().toString());
        assertEquals("Keep the chest up", screen._exercise_note.getText().toString());
        // In edit mode, the current muscle group and level come first in their spinners. Position
        // 0 therefore keeps the old value, so pick(0, 1) saves Legs with Intermediate.
        assertEquals("Legs", screen._muscle_group_spinner.getAdapter().getItem(0));
        assertEquals("Beginner", screen._Spinner_Level.getAdapter().getItem(0));

        screen._Et_exercise_Name.setText("Goblet squat to box");
        pick(screen, 0, 1);
        save(screen);
        JsonObject saved = exercise("Goblet squat to box");
        // The saved row keeps the exerciseID 1 of the detail passed in.
        assertEquals("1", saved.get("exerciseID").getAsString());
        assertEquals("Legs", saved.get("muscleGroup").getAsString());
        assertEquals("Intermediate", saved.get("exerciseLevel").getAsString());
        // Equipment was not touched, so the value from the intent is saved.
        assertEquals("Kettlebell", saved.get("equipment").getAsString());
    }

    @Test
    public void onTheFlyAddReturnsTheExercise() throws Exception {
        // With the on-the-fly extra, the screen returns the exercise to its caller as a result.
        Add_Exercise_Activity screen = open(addIntent().putExtra("on-the-fly", true));
        screen._Et_exercise_Name.setText("Plank");
        pick(screen, 5, 0);
        screen._Et_exercise_link.setText("https://example.com/plank");
        save(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Plank", result.getStringExtra("extra_exercise_name"));
        // The group is the muscle spinner's label at position 5.
        assertEquals("Core", result.getStringExtra("extra_exercise_group"));
        assertEquals("https://example.com/plank", result.getStringExtra("extra_exercise_demo_link"));
    }
}
