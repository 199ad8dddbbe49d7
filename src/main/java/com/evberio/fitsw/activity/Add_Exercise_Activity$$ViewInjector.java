/*
 * Binds and unbinds the views of Add_Exercise_Activity. inject looks up each view by its resource
 * id through the ButterKnife finder, casts it to its widget type and assigns it to the matching
 * public field of the target. reset sets those same ten fields back to null.
 */
package com.evberio.fitsw.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class Add_Exercise_Activity$$ViewInjector {
  /**
   * findRequiredView fails when an id cannot be found in the source. The quoted field name only
   * describes that failure, so a missing view stops binding with a message naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.activity.Add_Exercise_Activity target, Object source) {
    target._title_Action_Bar = (TextView) finder.findRequiredView(source, R.id.name_exercise_add, "field '_title_Action_Bar'");
    target._Et_exercise_Name = (EditText) finder.findRequiredView(source, R.id.et_exercise_name_add, "field '_Et_exercise_Name'");
    target._Et_exercise_link = (EditText) finder.findRequiredView(source, R.id.et_demo_link_add, "field '_Et_exercise_link'");
    target._muscle_group_spinner = (Spinner) finder.findRequiredView(source, R.id.et_group_add, "field '_muscle_group_spinner'");
    target._Spinner_Level = (Spinner) finder.findRequiredView(source, R.id.spinner_level, "field '_Spinner_Level'");
    target._tv_Equipment_Name = (MaterialEditText) finder.findRequiredView(source, R.id.tv_equipment_name, "field '_tv_Equipment_Name'");
    target._Add_Update_Exercise = (ImageView) finder.findRequiredView(source, R.id.exercise_tick, "field '_Add_Update_Exercise'");
    target._back = (ImageView) finder.findRequiredView(source, R.id.back, "field '_back'");
    target._tv_demo_link = (TextView) finder.findRequiredView(source, R.id.tv_demo_link, "field '_tv_demo_link'");
    target._exercise_note = (TextView) finder.findRequiredView(source, R.id.exercise_note, "field '_exercise_note'");
  }

  /**
   * Must clear exactly the fields inject sets, so a view added to one method also has to be added
   * to the other.
   */
  public static void reset(com.evberio.fitsw.activity.Add_Exercise_Activity target) {
    target._title_Action_Bar = null;
    target._Et_exercise_Name = null;
    target._Et_exercise_link = null;
    target._muscle_group_spinner = null;
    target._Spinner_Level = null;
    target._tv_Equipment_Name = null;
    target._Add_Update_Exercise = null;
    target._back = null;
    target._tv_demo_link = null;
    target._exercise_note = null;
  }
}
