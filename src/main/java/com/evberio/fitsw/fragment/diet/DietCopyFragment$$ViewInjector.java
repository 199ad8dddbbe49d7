/*
 * Binds the three views DietCopyFragment uses and clears them again. inject finds each required id
 * on source through the ButterKnife finder, casts the view to its field's type and stores it, and
 * reset nulls the same three fields.
 */
package com.evberio.fitsw.fragment.diet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evberio.fitsw.R;

public class DietCopyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.fragment.diet.DietCopyFragment target, Object source) {
    View view;
    // The quoted field name only labels the error that findRequiredView reports when this id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.workout_detail, "field '_Client_Diet_List'");
    target._Client_Diet_List = (ListView) view;
    view = finder.findRequiredView(source, R.id.empty, "field 'list_empty'");
    target.list_empty = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_detail, "field 'action_bar'");
    target.action_bar = (LinearLayout) view;
  }

  public static void reset(com.evberio.fitsw.fragment.diet.DietCopyFragment target) {
    target._Client_Diet_List = null;
    target.list_empty = null;
    target.action_bar = null;
  }
}
