/*
 * Checks Utils against fixed examples: date conversions between the server's forms and the shown
 * ones, that text and icons get different typefaces, and month name and number lookups.
 */
package com.evberio.fitsw;

import android.widget.TextView;

import com.evberio.fitsw.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void datesConvertBetweenServerAndScreenForms() {
        assertEquals("March 05, 2024", Utils.getFormattedDatee("2024/03/05"));
        assertEquals("2024/03/05", Utils.getFormattedDate_set("March 05, 2024"));
        assertEquals("Tue, March 05 2024", Utils.getFormattedDate("2024/03/05"));
        assertEquals("2024/03/05", Utils.getFormattedDate_set_task("Tue, March 05 2024"));
        assertEquals("March 05, 2024", Utils.getFormattedDate_picture("2024-03-05"));
        assertEquals("2024-03-05", Utils.getFormattedDate_picture_send("March 05, 2024"));
        // A date in a pattern the method doesn't parse gives null rather than an exception.
        assertNull(Utils.getFormattedDatee("05-03-2024"));
        assertNull(Utils.getFormattedDate_set("2024/03/05"));
    }

    @Test
    public void iconsAndTextKeepTheirOwnFonts() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        TextView icon = new TextView(RuntimeEnvironment.getApplication());
        Utils.FONTS(text.getContext(), text);
        Utils.FONT_AWSOME(icon.getContext(), icon);
        // Only checks that the two typefaces are different objects, not which fonts they are.
        assertNotSame(text.getTypeface(), icon.getTypeface());
    }

    @Test
    public void monthNamesAndNumbers() {
        assertEquals("January", Utils.Get_MOnth_Name("01"));
        assertEquals("December", Utils.Get_MOnth_Name("12"));
        assertEquals("09", Utils.Get_Month_Number("September"));
        assertEquals("05", Utils.Get_Month_Number("May"));
        // A name that is no month falls back to 01.
        assertEquals("01", Utils.Get_Month_Number("Unknown"));
    }
}
