/*
 * Connects the three view fields of Comparison_Tab_Fragment to views found by id inside a source,
 * and sets them back to null; inject has to run after the fragment's layout is inflated and before
 * any of those fields is read.
 */
package com.evberio.fitsw.fragment.picture;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evberio.fitsw.R;

// Generated code from Butter Knife. Do not modify!
public class Comparison_Tab_Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.fragment.picture.Comparison_Tab_Fragment target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails here, with the quoted field name in the
    // error.
    view = finder.findRequiredView(source, R.id.list_uploaded_pics, "field 'listPictures'");
    target.listPictures = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.fabAddPic, "field 'fabAdd'");
    target.fabAdd = (FloatingActionButton) view;
    view = finder.findRequiredView(source, R.id.noDataContainer, "field 'noDataContainer'");
    target.noDataContainer = (RelativeLayout) view;
  }

  public static void reset(com.evberio.fitsw.fragment.picture.Comparison_Tab_Fragment target) {
    target.listPictures = null;
    target.fabAdd = null;
    target.noDataContainer = null;
  }
}
