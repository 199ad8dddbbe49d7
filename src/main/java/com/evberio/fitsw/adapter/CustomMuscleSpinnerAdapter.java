/*
 * Fills a spinner with the muscle group of each item, one string per item in list order. Spinner
 * position i therefore stands for items.get(i), and repeated groups stay as separate entries.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.evberio.fitsw.model.GetExerciseType;

import java.util.List;

/** The spinner rows of the exercise muscle choices, shown by name. */
public class CustomMuscleSpinnerAdapter extends ArrayAdapter<String> {

    public CustomMuscleSpinnerAdapter(Context context, List<GetExerciseType.Details_Exercise> items) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (GetExerciseType.Details_Exercise item : items) {
            add(item.getMuscleGroup());
        }
    }
}
