/*
 * Callbacks delivering WorkoutActualData when valid, otherwise an invalid-details message or an
 * error string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.WorkoutActualData;

public interface IWorkoutActual_Listener {
    public void onValidDetails(WorkoutActualData workoutData);

    public void onInvalidDetails(String message);

    public void onError(String errorMsg);
}
