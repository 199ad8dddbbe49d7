/*
 * Copies views from a source into fields of a PARQ_Activity and clears them again. inject looks
 * each view up by resource id through Butter Knife's finder and casts it to the field's widget
 * type; reset sets the same fields back to null. Both methods cover the same forty fields in the
 * same order, so a field added to one must be added to the other. inject must run once the layout
 * holding these ids exists in source, and reset drops the activity's references to those views
 * when they are no longer needed.
 */
package com.evberio.fitsw.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

// Generated code from Butter Knife. Do not modify!
public class PARQ_Activity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails rather than leaving the field null when source
   * lacks the id; the quoted string names the field in that failure message. The cast fails if the
   * id belongs to a different widget type, so changing a view's type in the layout means changing
   * both the field type and the cast here.
   */
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.activity.PARQ_Activity target, Object source) {
    // The outer layout, the action bar row and its title and back icon come first. Most ids carry
    // a _parq suffix, but R.id.back does not.
    target._main_content = (LinearLayout) finder.findRequiredView(source, R.id.main_content_parq, "field '_main_content'");
    target.action_bar = (LinearLayout) finder.findRequiredView(source, R.id.action_detail_parq, "field 'action_bar'");
    target._Title_Name = (TextView) finder.findRequiredView(source, R.id.name_title_detail_parq, "field '_Title_Name'");
    target._Back_btn = (ImageView) finder.findRequiredView(source, R.id.back, "field '_Back_btn'");
    target._tv_name = (TextView) finder.findRequiredView(source, R.id.name_client_parq, "field '_tv_name'");
    target._tv_email = (TextView) finder.findRequiredView(source, R.id.email_client_parq, "field '_tv_email'");
    // Field names and id names do not always match: _et_dob and _et_phone are MaterialEditText
    // fields bound to tv_ ids. When tracing a view to the layout, search by the id passed here,
    // not by the field name.
    target._et_dob = (MaterialEditText) finder.findRequiredView(source, R.id.tv_dob_parq, "field '_et_dob'");
    target._et_date = (MaterialEditText) finder.findRequiredView(source, R.id.et_date_parq, "field '_et_date'");
    target._et_phone = (MaterialEditText) finder.findRequiredView(source, R.id.tv_phone_parq, "field '_et_phone'");
    // Height and weight each pair a free-text EditText with a Spinner, and each of the two is
    // bound as its own required field.
    target._et_height = (EditText) finder.findRequiredView(source, R.id.et_height, "field '_et_height'");
    target._spinner_height = (Spinner) finder.findRequiredView(source, R.id.spinner_height, "field '_spinner_height'");
    target._et_weight = (EditText) finder.findRequiredView(source, R.id.et_weight, "field '_et_weight'");
    target._spinner_weight = (Spinner) finder.findRequiredView(source, R.id.spinner_weight, "field '_spinner_weight'");
    target._et_physician_name = (EditText) finder.findRequiredView(source, R.id.et_physician_name, "field '_et_physician_name'");
    target._et_phone_physician = (EditText) finder.findRequiredView(source, R.id.et_phone_physician_parq, "field '_et_phone_physician'");
    // There are seven Switch fields for the physical questions, numbered 1 to 7, with ids that
    // match the field names.
    target._switch_physical_1 = (Switch) finder.findRequiredView(source, R.id.switch_physical_1, "field '_switch_physical_1'");
    target._switch_physical_2 = (Switch) finder.findRequiredView(source, R.id.switch_physical_2, "field '_switch_physical_2'");
    target._switch_physical_3 = (Switch) finder.findRequiredView(source, R.id.switch_physical_3, "field '_switch_physical_3'");
    target._switch_physical_4 = (Switch) finder.findRequiredView(source, R.id.switch_physical_4, "field '_switch_physical_4'");
    target._switch_physical_5 = (Switch) finder.findRequiredView(source, R.id.switch_physical_5, "field '_switch_physical_5'");
    target._switch_physical_6 = (Switch) finder.findRequiredView(source, R.id.switch_physical_6, "field '_switch_physical_6'");
    target._switch_physical_7 = (Switch) finder.findRequiredView(source, R.id.switch_physical_7, "field '_switch_physical_7'");
    // The general questions are not uniform. Question 1 has only a text field, and questions 2, 4
    // and 5 have only a switch. Questions 3 and 6 through 11 have both a switch and a text field,
    // bound under matching numbers.
    target._question_general_1 = (EditText) finder.findRequiredView(source, R.id.et_question_general_1, "field '_question_general_1'");
    target._switch_general_2 = (Switch) finder.findRequiredView(source, R.id.switch_general_2, "field '_switch_general_2'");
    target._switch_general_3 = (Switch) finder.findRequiredView(source, R.id.switch_general_3, "field '_switch_general_3'");
    target._question_general_3 = (EditText) finder.findRequiredView(source, R.id.et_question_general_3, "field '_question_general_3'");
    target._switch_general_4 = (Switch) finder.findRequiredView(source, R.id.switch_general_4, "field '_switch_general_4'");
    target._switch_general_5 = (Switch) finder.findRequiredView(source, R.id.switch_general_5, "field '_switch_general_5'");
    target._switch_general_6 = (Switch) finder.findRequiredView(source, R.id.switch_general_6, "field '_switch_general_6'");
    target._question_general_6 = (EditText) finder.findRequiredView(source, R.id.et_question_general_6, "field '_question_general_6'");
    target._switch_general_7 = (Switch) finder.findRequiredView(source, R.id.switch_general_7, "field '_switch_general_7'");
    target._question_general_7 = (EditText) finder.findRequiredView(source, R.id.et_question_general_7, "field '_question_general_7'");
    target._switch_general_8 = (Switch) finder.findRequiredView(source, R.id.switch_general_8, "field '_switch_general_8'");
    target._question_general_8 = (EditText) finder.findRequiredView(source, R.id.et_question_general_8, "field '_question_general_8'");
    target._switch_general_9 = (Switch) finder.findRequiredView(source, R.id.switch_general_9, "field '_switch_general_9'");
    target._question_general_9 = (EditText) finder.findRequiredView(source, R.id.et_question_general_9, "field '_question_general_9'");
    target._switch_general_10 = (Switch) finder.findRequiredView(source, R.id.switch_general_10, "field '_switch_general_10'");
    target._question_general_10 = (EditText) finder.findRequiredView(source, R.id.et_question_general_10, "field '_question_general_10'");
    target._switch_general_11 = (Switch) finder.findRequiredView(source, R.id.switch_general_11, "field '_switch_general_11'");
    target._question_general_11 = (EditText) finder.findRequiredView(source, R.id.et_question_general_11, "field '_question_general_11'");
  }

  /**
   * Sets every field that inject assigned back to null, in the same order, so the activity no
   * longer refers to those views. After this call the fields must not be read until inject runs
   * again.
   */
  public static void reset(com.evberio.fitsw.activity.PARQ_Activity target) {
    target._main_content = null;
    target.action_bar = null;
    target._Title_Name = null;
    target._Back_btn = null;
    target._tv_name = null;
    target._tv_email = null;
    target._et_dob = null;
    target._et_date = null;
    target._et_phone = null;
    target._et_height = null;
    target._spinner_height = null;
    target._et_weight = null;
    target._spinner_weight = null;
    target._et_physician_name = null;
    target._et_phone_physician = null;
    target._switch_physical_1 = null;
    target._switch_physical_2 = null;
    target._switch_physical_3 = null;
    target._switch_physical_4 = null;
    target._switch_physical_5 = null;
    target._switch_physical_6 = null;
    target._switch_physical_7 = null;
    // Question 1 has a text field to clear but no switch, matching the bindings in inject.
    target._question_general_1 = null;
    target._switch_general_2 = null;
    target._switch_general_3 = null;
    target._question_general_3 = null;
    target._switch_general_4 = null;
    target._switch_general_5 = null;
    target._switch_general_6 = null;
    target._question_general_6 = null;
    target._switch_general_7 = null;
    target._question_general_7 = null;
    target._switch_general_8 = null;
    target._question_general_8 = null;
    target._switch_general_9 = null;
    target._question_general_9 = null;
    target._switch_general_10 = null;
    target._question_general_10 = null;
    target._switch_general_11 = null;
    target._question_general_11 = null;
  }
}
