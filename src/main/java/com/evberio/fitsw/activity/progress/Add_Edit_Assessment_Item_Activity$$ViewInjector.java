/*
 * Binds the six view fields of Add_Edit_Assessment_Item_Activity to their layout ids, and clears
 * them again. inject looks up each id in source through the ButterKnife finder and casts the view
 * to the field's type. reset sets every field back to null, so it must run only once the views are
 * no longer needed.
 */
package com.evberio.fitsw.activity.progress;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evberio.fitsw.R;

public class Add_Edit_Assessment_Item_Activity$$ViewInjector
{
    /**
     * findRequiredView fails with the quoted field description when an id is missing from source,
     * so the inflated layout must contain each of these ids.
     */
    public static void inject(ButterKnife.Finder finder, final Add_Edit_Assessment_Item_Activity activity, Object source)
    {
      activity._Title_Name = 
       (TextView)finder.findRequiredView(source, R.id.name_title_assessment, "field '_Title_Name'");
        activity._Client_Name =
       (TextView)finder.findRequiredView(source, R.id.name_client_assessment, "field '_Client_Name'");
        activity._Et_Name
                = (EditText)finder.findRequiredView(source, R.id.et_assessment_name, "field '_Et_Name'");

        activity._Et_Detail
                = (EditText)finder.findRequiredView(source, R.id.et_assessment_detail, "field '_Et_Detail'");

        activity.ADD
                = (ImageView)finder.findRequiredView(source, R.id.assessment_tick, "field 'ADD'");

        activity._back
       = (ImageView)finder.findRequiredView(source, R.id.back, "field '_back'");
    }

    public static void reset(Add_Edit_Assessment_Item_Activity activity)
    {
        activity._Title_Name = null;
        activity._Client_Name = null;
        activity._Et_Name = null;
        activity._Et_Detail = null;
        activity.ADD = null;
        activity._back = null;
    }
}
