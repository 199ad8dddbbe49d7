/*
 * Checks, under Robolectric, how the shared Gson in ApiClient reads server JSON whose shapes vary.
 * A User must take its record from the first element of a data array or from a dataNoArray object.
 * A food list accepts either an array or a single object. The country list is read from the values
 * of a keyed object while other keys are skipped. Wrong types must fail with JsonParseException
 * instead of being skipped.
 */
package com.evberio.fitsw;

import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void userDataIsReadAsArrayOrObjectUnderBothNames() {
        // From an array, the first element becomes the user data; the second entry, "B", is not
        // used.
        User fromArray = ApiClient.GSON.fromJson("{\"success\":\"1\",\"message\":\"m\","
                + "\"data\":[{\"user_name\":\"A\",\"trainer\":\"0\"},{\"user_name\":\"B\"}]}", User.class);
        assertEquals("1", fromArray.getSuccess());
        assertEquals("m", fromArray.getMessage());
        assertEquals("A", fromArray.getDataNoArray().getUser_name());
        assertEquals("0", fromArray.getDataNoArray().getTrainer());

        // The same record can arrive as an object under dataNoArray, giving user_name "C" and id
        // "7".
        User fromObject = ApiClient.GSON.fromJson(
                "{\"success\":\"1\",\"dataNoArray\":{\"user_name\":\"C\",\"user_id_number\":\"7\"}}", User.class);
        assertEquals("C", fromObject.getDataNoArray().getUser_name());
        assertEquals("7", fromObject.getDataNoArray().getUserIdNumber());

        // A failed login has an empty data array and an extra userData object. The message still
        // reads, and the user data comes out null rather than raising an error.
        User failed = ApiClient.GSON.fromJson("{\"success\":\"0\",\"data\":[],\"userData\":{\"a\":1},\"message\":\"No\"}", User.class);
        assertEquals("No", failed.getMessage());
        assertNull(failed.getDataNoArray());
        // An empty array under dataNoArray is accepted too and also gives null.
        assertNull(ApiClient.GSON.fromJson("{\"dataNoArray\":[]}", User.class).getDataNoArray());

        // A string or a number where the user record belongs must throw, not be ignored.
        for (String json : new String[]{"{\"data\":\"x\"}", "{\"dataNoArray\":5}"}) {
            try {
                ApiClient.GSON.fromJson(json, User.class);
                fail("accepted " + json);
            } catch (JsonParseException expected) {
            }
        }
    }

    @Test
    public void foodsAreReadAsArrayOrSingleObject() {
        DietFoodList list = ApiClient.GSON.fromJson("{\"success\":\"1\",\"message\":\"m\","
                + "\"data\":[{\"foodID\":\"1\"},{\"foodID\":\"2\"}],\"userData\":{},\"total\":[2],\"success\":\"1\"}", DietFoodList.class);
        assertEquals("1", list.getSuccess());
        assertEquals(2, list.getData().size());
        assertEquals("2", list.getData().get(1).getFoodID());

        // A lone object in place of the array becomes a one-element list.
        DietFoodList single = ApiClient.GSON.fromJson("{\"data\":{\"foodID\":\"9\"}}", DietFoodList.class);
        assertEquals(1, single.getData().size());
        assertEquals("9", single.getData().get(0).getFoodID());

        // Null data must be rejected rather than read as an empty list.
        try {
            ApiClient.GSON.fromJson("{\"data\":null}", DietFoodList.class);
            fail("accepted null data");
        } catch (JsonParseException expected) {
        }
    }

    @Test
    public void countriesAreReadPastOtherKeys() {
        // The values of the keyed data object come out in document order, and the nested extra
        // object before it is passed over.
        ProfileTrainerData countries = ApiClient.GSON.fromJson("{\"success\":\"1\",\"extra\":{\"a\":[1]},"
                + "\"data\":{\"1\":\"Canada\",\"2\":\"Chile\"},\"message\":\"m\"}", ProfileTrainerData.class);
        assertEquals(Arrays.asList("Canada", "Chile"), countries.getCountries());
        assertEquals("m", countries.getMessage());
    }
}
