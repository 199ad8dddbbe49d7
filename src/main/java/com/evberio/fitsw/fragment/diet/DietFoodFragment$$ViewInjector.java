/*
 * Binds the seven views DietFoodFragment uses: inject finds each required id on source, casts it
 * to the field's type (a RecyclerView, an EditText, a FloatingActionButton from the clans fab
 * library, a LinearLayout, two ImageButtons and a Button) and stores it. reset sets every one of
 * those fields back to null.
 */
package com.evberio.fitsw.fragment.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class DietFoodFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.fragment.diet.DietFoodFragment target, Object source) {
    View view;
    // Several ids carry exercise names while the fields they fill are food-named, so look a view
    // up in the layout by its id, not by its field name.
    view = finder.findRequiredView(source, R.id.list_exercise, "field 'list_food'");
    target.list_food = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.search_exercise, "field '_search'");
    target._search = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_exercise, "field '_add_food'");
    target._add_food = (FloatingActionButton) view;
    view = finder.findRequiredView(source, R.id.delete_exercises_box, "field '_delete_exercises_ll'");
    target._delete_exercises_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.delete_exercises, "field '_delete_exercises'");
    target._delete_exercises = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.cancel_multiselect, "field '_cancel_multiselect'");
    target._cancel_multiselect = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.add_precreated_exercices, "field '_add_precreated_foods'");
    target._add_precreated_foods = (Button) view;
  }

  /**
   * Nulls exactly the seven fields that inject filled.
   */
  public static void reset(com.evberio.fitsw.fragment.diet.DietFoodFragment target) {
    target.list_food = null;
    target._search = null;
    target._add_food = null;
    target._delete_exercises_ll = null;
    target._delete_exercises = null;
    target._cancel_multiselect = null;
    target._add_precreated_foods = null;
  }
}
