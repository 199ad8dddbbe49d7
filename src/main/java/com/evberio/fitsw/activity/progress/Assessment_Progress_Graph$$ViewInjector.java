/*
 * Binds the activity's view fields to views found by id in the given source, and clears them
 * again. inject has to run before the activity reads those fields, so its onCreate calls it right
 * after setContentView.
 */
package com.evberio.fitsw.activity.progress;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class Assessment_Progress_Graph$$ViewInjector {
  /**
   * Each findRequiredView fails with an error naming the quoted field if that id is not in the
   * inflated layout, so renaming a layout id breaks binding here.
   */
  public static void inject(ButterKnife.Finder finder, final Assessment_Progress_Graph target, Object source) {
    target.linearLayout = (LinearLayout) finder.findRequiredView(source, R.id.linearlayoutLL, "field 'linearLayout'");
    target._Title_Name = (TextView) finder.findRequiredView(source, R.id.name_title_detail, "field '_Title_Name'");
    target._Back_btn = (ImageView) finder.findRequiredView(source, R.id.back, "field '_Back_btn'");
    target._Client_Name = (TextView) finder.findRequiredView(source, R.id.name_detail, "field '_Client_Name'");
    target._Add_Assessment = (FloatingActionButton) finder.findRequiredView(source, R.id.add_assessment, "field '_Add_Assessment'");
  }

  /**
   * Nulls every bound field so the target stops holding its views.
   */
  public static void reset(Assessment_Progress_Graph target) {
    target.linearLayout = null;
    target._Title_Name = null;
    target._Back_btn = null;
    target._Client_Name = null;
    target._Add_Assessment = null;
  }
}
