/*
 * Reports a tapped row's index plus its date, value, id and notes.
 */
package com.evberio.fitsw.listeners;

public interface Click_Assessment_Item {
    public void Row_Clicked(int rowPosition, String date, String value, String statId, String progressNotes);
}
