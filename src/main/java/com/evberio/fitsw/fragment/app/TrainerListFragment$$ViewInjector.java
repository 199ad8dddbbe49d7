/*
 * Binds and unbinds the view fields of TrainerListFragment. inject finds each required view by
 * resource id through the ButterKnife finder and casts it into the matching public field. reset
 * sets the same four fields back to null.
 */
package com.evberio.fitsw.fragment.app;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class TrainerListFragment$$ViewInjector {
    public static void reset(TrainerListFragment target) {
        target.list_detail = null;
        target.list_empty = null;
        target.add_btn = null;
        target.name_client_ll = null;
    }

    public static void inject(ButterKnife.Finder finder, TrainerListFragment target, Object source) {
        target.list_detail = (RecyclerView) finder.findRequiredView(source, R.id.list_detail, "field 'list_detail'");
        // The ids empty and add feed the fields list_empty and add_btn, so field names and layout
        // ids differ here.
        target.list_empty = (TextView) finder.findRequiredView(source, R.id.empty, "field 'list_empty'");
        target.add_btn = (FloatingActionButton) finder.findRequiredView(source, R.id.add, "field 'add_btn'");
        target.name_client_ll = (LinearLayout) finder.findRequiredView(source, R.id.name_client_ll, "field 'name_client_ll'");
    }
}
