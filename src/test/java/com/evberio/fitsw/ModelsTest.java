/*
 * Checks that three list models survive being written to a Parcel and read back. Each model is
 * built with a single item and sent through throughParcel, then one field of the restored item is
 * compared.
 */
package com.evberio.fitsw;

import android.os.Parcel;
import android.os.Parcelable;

import com.evberio.fitsw.model.Add_Diet_Deail;
import com.evberio.fitsw.model.Add_Multiple_Deail;
import com.evberio.fitsw.model.Item_Add_Mutiple;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private static <T> T throughParcel(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinding to position 0 after writing is needed, or createFromParcel would start reading
        // at the end of the written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void listsComeBackFromAParcel() {
        // Items are parsed with ApiClient.GSON from a small JSON fragment that fills only the
        // field checked.
        ListDashboard clients = new ListDashboard("1", Collections.singletonList(ApiClient.GSON.fromJson(
                "{\"clientDisplayName\":\"Casey Client\"}", ListDashboard.ListDashboard_Detail.class)), "2 clients");
        ListDashboard restored = throughParcel(clients, ListDashboard.CREATOR);
        assertEquals("2 clients", restored.getMessage());
        assertEquals("Casey Client", restored.getData().get(0).getClientDisplayName());

        Add_Diet_Deail diet = new Add_Diet_Deail();
        diet.setDietModels(Arrays.asList(ApiClient.GSON.fromJson("{\"foodName\":\"Oats\",\"servings\":\"2\"}", SingleDietModel.class)));
        assertEquals("Oats", throughParcel(diet, Add_Diet_Deail.CREATOR).getDietModels().get(0).getFoodName());

        Add_Multiple_Deail workout = new Add_Multiple_Deail();
        Item_Add_Mutiple item = new Item_Add_Mutiple();
        item.setExcerciseName("Plank");
        // The workout list is appended to through its getter, so on a new object the getter must
        // already return a usable list.
        workout.getWorkoutModels().add(item);
        assertEquals("Plank", throughParcel(workout, Add_Multiple_Deail.CREATOR).getWorkoutModels().get(0).getExcerciseName());
    }
}
