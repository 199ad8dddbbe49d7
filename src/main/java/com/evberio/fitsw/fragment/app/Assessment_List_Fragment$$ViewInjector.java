/*
 * Binds the views of an Assessment_List_Fragment layout into the fragment's public fields, and
 * clears them again. ButterKnife.inject finds this class from the target's class name plus the
 * $$ViewInjector suffix. inject must run on the inflated layout before the fragment touches those
 * fields, and reset drops the references.
 */
package com.evberio.fitsw.fragment.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class Assessment_List_Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Assessment_List_Fragment target, Object source) {
    View view;
    // If an id is missing, findRequiredView fails and puts the quoted field text in its message. A
    // view of another type fails at the cast instead.
    view = finder.findRequiredView(source, R.id.add_assessment, "field '_Add_Assessment'");
    target._Add_Assessment = (FloatingActionButton) view;
    view = finder.findRequiredView(source, R.id.list_date_amount, "field '_Assessment_List'");
    target._Assessment_List = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_assessment_info, "field '_Default_Assessment_Info'");
    target._Default_Assessment_Info = (TextView) view;
    view = finder.findRequiredView(source, R.id.default_assessment_info_ll, "field '_Default_Assessment_Info_ll'");
    target._Default_Assessment_Info_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name_client_box, "field '_Top_Info'");
    target._Top_Info = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name_client_assessment, "field '_Client_Name'");
    target._Client_Name = (TextView) view;
  }

  public static void reset(Assessment_List_Fragment target) {
    target._Add_Assessment = null;
    target._Assessment_List = null;
    target._Default_Assessment_Info = null;
    target._Default_Assessment_Info_ll = null;
    target._Top_Info = null;
    target._Client_Name = null;
  }
}
