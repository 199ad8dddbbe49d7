/*
 * Shows an assessment's progress entries from four parallel lists: index i of amounts, dates,
 * statIds and notes describes the same entry. The row count comes from dates, so the other lists
 * must be at least that long. A tap passes the row index and all four values, including the stat
 * ID that is never shown, to a Click_Assessment_Item listener.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.Click_Assessment_Item;

import java.util.List;

/** The progress table of one assessment: date, value and note of each entry; a tap asks to edit it. */
public class Progress_data_adapter extends RecyclerView.Adapter<Progress_data_adapter.ViewHolder> {
    private final Click_Assessment_Item listener;
    private final Context context;
    private final List<String> amounts;
    private final List<String> dates;
    /**
     * Never displayed. It is only handed to the listener on a tap.
     */
    private final List<String> statIds;
    private final List<String> notes;

    public Progress_data_adapter(Click_Assessment_Item listener, Context context, List<String> amounts,
                                 List<String> dates, List<String> statIds, List<String> notes) {
        this.listener = listener;
        this.context = context;
        this.amounts = amounts;
        this.dates = dates;
        this.statIds = statIds;
        this.notes = notes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.progress_data_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The three strings are shown as stored, with no formatting.
        holder.date.setText(dates.get(position));
        holder.value.setText(amounts.get(position));
        holder.note.setText(notes.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not at bind, so all four values come from the
                // row's current index.
                int row = holder.getAdapterPosition();
                listener.Row_Clicked(row, dates.get(row), amounts.get(row), statIds.get(row), notes.get(row));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView value;
        final TextView note;

        ViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.progress_date);
            value = (TextView) itemView.findViewById(R.id.progress_value);
            note = (TextView) itemView.findViewById(R.id.progress_note);
        }
    }
}
