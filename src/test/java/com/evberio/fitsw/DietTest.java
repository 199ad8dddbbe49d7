/*
 * Tests the food list and the diet editor end to end against the test server, reading the server's
 * tables directly to confirm what each screen wrote. The food test drives search, the
 * precreated-foods button, adding, editing and multi-select deletion on one RecyclerView of the
 * home screen. The diet test saves one item for a client, then copies it to another client and to
 * the favourites. Each helper opens a screen from the intent the previous step started, so the
 * steps must run in order.
 */
package com.evberio.fitsw;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.evberio.fitsw.activity.Add_Food_Activity;
import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.diet.Edit_Detail_Diet;
import com.evberio.fitsw.utils.Utils;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import fitsw.server.FitswServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DietTest {

    /**
     * Kept from setUp so tests can read the server's tables after the app has written to them.
     */
    private FitswServer server;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Host.signIn("trainer@fitsw.test", "trainer123");
    }

    /**
     * Collects the foodName of every row in the server's foods table, in table order, for
     * membership checks.
     */
    private List<String> foodsOnServer() {
        List<String> names = new ArrayList<>();
        for (JsonElement food : server.table("foods")) {
            names.add(food.getAsJsonObject().get("foodName").getAsString());
        }
        return names;
    }

    /** Fills the food screen started from the list and saves it. */
    private void saveFood(Intent started, String name, String calories) throws Exception {
        // Opens the screen from the intent the list started. The wait for isFinishing after the
        // save click is what lets callers then read the server.
        final Add_Food_Activity screen = Host.open(Add_Food_Activity.class, started);
        ((EditText) screen.findViewById(R.id.food_name)).setText(name);
        ((EditText) screen.findViewById(R.id.food_calories)).setText(calories);
        screen.findViewById(R.id.food_save).performClick();
        Host.waitFor(() -> screen.isFinishing());
    }

    @Test
    public void foodListSearchesAddsEditsAndDeletes() throws Exception {
        // Selecting the foods menu item swaps the home content. The list and search field are
        // looked up only after the looper idles.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_foods));
        shadowOf(getMainLooper()).idle();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.list_exercise);
        // Three foods exist at the start. Typing "yog" narrows the list to one at once, without a
        // wait, and clearing the text restores it.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        EditText search = (EditText) home.findViewById(R.id.search_exercise);
        search.setText("yog");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");

        View precreated = home.findViewById(R.id.add_precreated_exercices);
        assertEquals(View.VISIBLE, precreated.getVisibility());
        // Clicking the visible precreated button takes the list from 3 to 8 rows and adds those
        // foods on the server.
        precreated.performClick();
        Host.waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(foodsOnServer().contains("Salmon"));

        home.findViewById(R.id.add_exercise).performClick();
        saveFood(shadowOf(home).getNextStartedActivity(), "Quinoa", "222");
        // Calling onResume on the shown fragment by hand triggers the reload that takes the list
        // from 8 to 9 rows.
        home.getSupportFragmentManager().findFragmentById(R.id.home_container).onResume();
        Host.waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertTrue(foodsOnServer().contains("Quinoa"));

        search.setText("quin");
        // After the filter changes, the list must be laid out again before a view holder exists at
        // position 0.
        Host.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        saveFood(shadowOf(home).getNextStartedActivity(), "Quinoa, cooked", "120");
        // The check matches raw JSON text, so it depends on link and calories following foodName
        // in that order, with link an empty string.
        assertTrue(server.table("foods").toString().contains("\"foodName\":\"Quinoa, cooked\",\"link\":\"\",\"calories\":\"120\""));

        search.setText("");
        Host.layOut(list);
        // A long press on row 0 starts selection and a plain click on row 1 adds to it. Deleting
        // then removes both foods, while a third food stays.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Host.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        home.findViewById(R.id.delete_exercises).performClick();
        Host.waitFor(() -> !foodsOnServer().contains("Greek yogurt") && !foodsOnServer().contains("Oatmeal"));
        assertTrue(foodsOnServer().contains("Chicken breast"));
    }

    /** Opens Casey's diet from the client list, once it is loaded. */
    private Edit_Detail_Diet openDiet() throws Exception {
        // Each call builds a new home screen, so the client list is fetched again and the diet
        // reflects what the server last saved.
        final HomeScreen fresh = Host.open(HomeScreen.class, new Intent());
        Host.waitFor(() -> Host.texts(fresh).contains("Casey Client"));
        ((View) Host.find(fresh.getWindow().getDecorView(), "Casey Client").getParent()).performClick();
        Host.clickInDialog("Diet");
        final Edit_Detail_Diet diet = Host.open(Edit_Detail_Diet.class, shadowOf(fresh).getNextStartedActivity());
        Host.waitFor(() -> ((Spinner) diet.findViewById(R.id.diet_food)).getAdapter() != null);
        // Waiting until no progress dialog shows lets the diet's existing items load before the
        // caller reads them.
        Host.waitWhileBusy();
        return diet;
    }

    /**
     * Builds one "date: food x servings;" entry per diets row with that owner, in table order. For
     * example, one row dated today with 2 servings of a food gives that date, the food name, and "
     * x 2;".
     */
    private String dietOnServer(String owner) {
        StringBuilder items = new StringBuilder();
        for (JsonElement row : server.table("diets")) {
            if (row.getAsJsonObject().get("owner").getAsString().equals(owner)) {
                items.append(row.getAsJsonObject().get("datepicker").getAsString()).append(": ")
                        .append(row.getAsJsonObject().get("foodName").getAsString()).append(" x ")
                        .append(row.getAsJsonObject().get("servings").getAsString()).append(';');
            }
        }
        return items.toString();
    }

    /** Copies the shown diet to the row of the copy list with that name. */
    private void copyTo(Edit_Detail_Diet diet, String row) throws Exception {
        diet.findViewById(R.id.diet_copy).performClick();
        shadowOf(getMainLooper()).idle();
        final ListView clients = (ListView) diet.findViewById(R.id.workout_detail);
        // The copy list is expected to hold three rows before one is clicked by its text.
        Host.waitFor(() -> clients.getAdapter() != null && clients.getAdapter().getCount() == 3);
        Host.find(clients, row).performClick();
        // The copy opens through startActivityForResult, so its intent comes from that queue and
        // not from getNextStartedActivity.
        final Edit_Detail_Diet copy = Host.open(Edit_Detail_Diet.class, shadowOf(diet).getNextStartedActivityForResult().intent);
        Host.waitWhileBusy();
        // The copied screen shows an item as name × servings, unlike the plain x of the server
        // rows built by dietOnServer.
        assertTrue(Host.texts(copy).contains("Greek yogurt × 2"));
    }

    @Test
    public void dietIsSavedAndCopiedToAnotherClientAndTheFavourites() throws Exception {
        Edit_Detail_Diet diet = openDiet();
        ((Spinner) diet.findViewById(R.id.diet_food)).setSelection(1);
        ((EditText) diet.findViewById(R.id.diet_servings)).setText("2");
        diet.findViewById(R.id.diet_add_item).performClick();
        diet.findViewById(R.id.diet_save).performClick();
        Host.waitWhileBusy();
        // The saved row is dated with the app's current date string, so the expected text is built
        // from it rather than fixed.
        String today = Utils.getCurrentDateString();
        assertEquals(today + ": Greek yogurt x 2;", dietOnServer("2001"));

        // Reopening shows the saved item, which both copies below start from.
        diet = openDiet();
        assertTrue(Host.texts(diet).contains("Greek yogurt × 2"));
        copyTo(diet, "Jordan Client");
        assertEquals(today + ": Greek yogurt x 2;", dietOnServer("2002"));
        copyTo(openDiet(), "Favorite diets");
        // A favourites copy is stored under owner "favorite:" plus the trainer's id, 1001, and its
        // date field holds the row label instead of a date.
        assertEquals("Favorite diets: Greek yogurt x 2;", dietOnServer("favorite:1001"));
    }
}
