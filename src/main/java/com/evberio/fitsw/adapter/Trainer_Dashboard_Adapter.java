/*
 * Lists a business's trainers and, when the "rate us" preference is still on, ends the list with
 * one extra "rate us" row. The extra row is a detail with no trainer ID, appended to the same list
 * the caller passed in, and that missing ID is how getItemViewType tells the two row kinds apart.
 * Trainer rows report taps through the listener with "forward" for the row and "delete" for its
 * delete icon.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.List_Click_Listner;
import com.evberio.fitsw.model.TrainerDashboard;

/**
 * The trainers of a business (row type 0: a tap opens one, its delete icon asks to delete it), and
 * after them a "rate us" row (type 1) until it is swiped away.
 */
public class Trainer_Dashboard_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Key in the preferences file named after the app package; it reads true until
     * setShowRateUs(false) is called, so the row shows by default.
     */
    private static final String SHOW_RATE_US = "show_rate_us";

    private final List_Click_Listner listener;
    private final Context context;
    private final TrainerDashboard trainers;
    private final SharedPreferences prefs;

    public Trainer_Dashboard_Adapter(List_Click_Listner listener, Context context, TrainerDashboard trainers) {
        this.listener = listener;
        this.context = context;
        this.trainers = trainers;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        int size = trainers.getData().size();
        // The row is appended only when the list is non-empty and its last item has an ID, so
        // handing the same TrainerDashboard to a second adapter does not add a second row. For
        // example, 3 trainers give 4 rows with the last of type 1, and an empty list gets no row
        // at all.
        if (prefs.getBoolean(SHOW_RATE_US, true) && size > 0 && trainers.getData().get(size - 1).getTrainerIDNumber() != null) {
            trainers.getData().add(new TrainerDashboard.TrainerDashboard_Detail());
        }
    }

    /**
     * Only stores the flag; the row already in the current list stays until an adapter is built
     * again.
     */
    public void setShowRateUs(boolean showRateUs) {
        prefs.edit().putBoolean(SHOW_RATE_US, showRateUs).apply();
    }

    @Override
    public int getItemViewType(int position) {
        // A null trainer ID marks the appended "rate us" row (type 1); every real trainer is type
        // 0.
        return trainers.getData().get(position).getTrainerIDNumber() == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.trainer_row : R.layout.rate_us_row;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The "rate us" layout is shown as inflated, with no data to bind.
        if (getItemViewType(position) != 0) {
            return;
        }
        final TrainerDashboard.TrainerDashboard_Detail trainer = trainers.getData().get(position);
        ((TextView) holder.itemView.findViewById(R.id.trainer_name)).setText(trainer.getTrainerDisplayName());
        ((TextView) holder.itemView.findViewById(R.id.trainer_phone)).setText(trainer.getTrainerPhone());
        // The listener gets the trainer captured for this position, so a recycled holder always
        // reports the row it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.List_Click_Listner(trainer, "forward");
            }
        });
        holder.itemView.findViewById(R.id.trainer_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.List_Click_Listner(trainer, "delete");
            }
        });
    }

    @Override
    public int getItemCount() {
        return trainers.getData().size();
    }
}
