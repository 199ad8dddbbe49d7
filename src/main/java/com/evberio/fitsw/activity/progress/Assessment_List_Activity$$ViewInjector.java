/*
 * Binds the nine view fields of Assessment_List_Activity to their layout ids, and releases them
 * again. The fields include the floating add button and the assessment RecyclerView. inject
 * fetches each view from source through the ButterKnife finder and casts it; reset sets each of
 * the nine fields to null.
 */
package com.evberio.fitsw.activity.progress;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public class Assessment_List_Activity$$ViewInjector
{
    /**
     * Each lookup is required: an id missing from the layout stops injection with the field name
     * in the message, so the layout passed as source must contain all nine ids.
     */
    public static void inject(ButterKnife.Finder finder, final Assessment_List_Activity activity, Object source)
    {
      activity._Title_Name = 
       (TextView)finder.findRequiredView(source, R.id.name_title_assessment, "field '_Title_Name'");
      activity._Add_Assessment = 
       (FloatingActionButton)finder.findRequiredView(source, R.id.add_assessment, "field '_Add_Assessment'");
      activity._Assessment_List = 
       (RecyclerView)finder.findRequiredView(source, R.id.list_date_amount, "field '_Assessment_List'");
       activity._Default_Assessment_Info = (TextView)finder.findRequiredView(source, R.id.tv_assessment_info, "field '_Default_Assessment_Info'");
        activity._Default_Assessment_Info_ll = (LinearLayout)finder.findRequiredView(source, R.id.default_assessment_info_ll, "field '_Default_Assessment_Info_ll'");
        activity._Top_Info= (LinearLayout)finder.findRequiredView(source, R.id.name_client_box, "field '_Top_Info'");
        activity._Action_Bar= (LinearLayout)finder.findRequiredView(source, R.id.action_assessment, "field '_Action_Bar'");
        activity._Client_Name
                      = (TextView)finder.findRequiredView(source, R.id.name_client_assessment, "field '_Client_Name'");

        activity._back
                = (ImageView)finder.findRequiredView(source, R.id.back, "field '_back'");

    }

    /**
     * After this call the activity's view fields are null, so no handler that touches them may run
     * afterward.
     */
    public static void reset(Assessment_List_Activity activity)
    {
        activity._Title_Name = null;
        activity._Add_Assessment = null;
        activity._Assessment_List = null;
        activity._Default_Assessment_Info = null;
        activity._Default_Assessment_Info_ll = null;
        activity._Top_Info = null;
        activity._Action_Bar = null;
        activity._Client_Name = null;
        activity._back = null;
    }
}
