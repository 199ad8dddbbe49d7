/*
 * Binds each assessment of an AssessmentView to a row showing its name and description, and passes
 * a tapped assessment to a Click_Assessment listener. The adapter keeps the AssessmentView and
 * reads its data through getData on every bind and count.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.Click_Assessment;
import com.evberio.fitsw.model.AssessmentView;

/** Assessments: name and description; a tap hands the assessment on. */
public class Assessment_View_Adapter extends RecyclerView.Adapter<Assessment_View_Adapter.ViewHolder> {
    private final Context context;
    private final AssessmentView assessments;
    private final Click_Assessment listener;

    public Assessment_View_Adapter(Context context, AssessmentView assessments, Click_Assessment listener) {
        this.context = context;
        this.assessments = assessments;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.assessment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured per bind, so a click reports the assessment that row was last bound
        // to.
        final AssessmentView.Assessment_item item = assessments.getData().get(position);
        holder.name.setText(item.getAssessmentName());
        holder.description.setText(item.getAssessmentDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Row_Clicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows instead of failing.
        return assessments.getData() == null ? 0 : assessments.getData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.assessment_name);
            description = (TextView) itemView.findViewById(R.id.assessment_description);
        }
    }
}
