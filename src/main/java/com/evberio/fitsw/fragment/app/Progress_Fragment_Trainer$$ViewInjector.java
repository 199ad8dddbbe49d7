/*
 * Binds the six view fields of Progress_Fragment_Trainer to the views with matching ids inside a
 * given source, and clears them again. ButterKnife's Finder looks up each id, and the quoted field
 * text names the field if a required view is absent, which makes the injection fail. inject must
 * run after the layout is inflated, and reset drops the references once that layout is no longer
 * in use.
 */
package com.evberio.fitsw.fragment.app;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class Progress_Fragment_Trainer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.fragment.app.Progress_Fragment_Trainer target, Object source) {
    target.linearLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearlayoutLL, "field 'linearLayout'");
    target.action_bar = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.action_detail, "field 'action_bar'");
    target._Title_Name = (android.widget.TextView) finder.findRequiredView(source, R.id.name_title_detail, "field '_Title_Name'");
    target._Back_btn = (android.widget.ImageView) finder.findRequiredView(source, R.id.back, "field '_Back_btn'");
    target._Client_Name = (android.widget.TextView) finder.findRequiredView(source, R.id.name_detail, "field '_Client_Name'");
    target._Add_Assessment = (com.github.clans.fab.FloatingActionButton) finder.findRequiredView(source, R.id.add_assessment, "field '_Add_Assessment'");
  }

  public static void reset(com.evberio.fitsw.fragment.app.Progress_Fragment_Trainer target) {
    target.linearLayout = null;
    target.action_bar = null;
    target._Title_Name = null;
    target._Back_btn = null;
    target._Client_Name = null;
    target._Add_Assessment = null;
  }
}
