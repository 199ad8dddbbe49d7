/*
 * Binds the six views of a Progress_Data screen to its fields, and clears them again. inject looks
 * up each view by resource id through the ButterKnife finder on the given source, casts it to the
 * field's type and stores it. Each lookup carries a field label, so a missing view can be reported
 * by name. reset nulls the same six fields and pairs with inject on the same target.
 */
package com.evberio.fitsw.activity.progress;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class Progress_Data$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Progress_Data target, Object source) {
    target._Title_Name = (TextView) finder.findRequiredView(source, R.id.name_title_enter, "field '_Title_Name'");
    target._Back_btn = (ImageView) finder.findRequiredView(source, R.id.back, "field '_Back_btn'");
    target._Add = (FloatingActionButton) finder.findRequiredView(source, R.id.add_assessment, "field '_Add'");
    target._Client_Name = (TextView) finder.findRequiredView(source, R.id.name_enter, "field '_Client_Name'");
    target._Client_Progress = (TextView) finder.findRequiredView(source, R.id.assessment_item_name, "field '_Client_Progress'");
    target._RecyclerView_list = (RecyclerView) finder.findRequiredView(source, R.id.list_date_amount, "field '_RecyclerView_list'");
  }

  public static void reset(Progress_Data target) {
    target._Title_Name = null;
    target._Back_btn = null;
    target._Add = null;
    target._Client_Name = null;
    target._Client_Progress = null;
    target._RecyclerView_list = null;
  }
}
