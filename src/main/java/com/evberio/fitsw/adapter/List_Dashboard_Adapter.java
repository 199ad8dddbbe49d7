/*
 * Binds each client of a ListDashboard to a row with display name and goals, and reports a tapped
 * client to the List_Click_Listner with "forward". The adapter keeps the ListDashboard and reads
 * its data through getData on every bind and count.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.List_Click_Listner;
import com.evberio.fitsw.model.ListDashboard;

/** A trainer's clients: name and goals; a tap hands the client on as "forward". */
public class List_Dashboard_Adapter extends RecyclerView.Adapter<List_Dashboard_Adapter.ViewHolder> {
    private final List_Click_Listner listener;
    private final Context context;
    private final ListDashboard clients;

    public List_Dashboard_Adapter(List_Click_Listner listener, Context context, ListDashboard clients) {
        this.listener = listener;
        this.context = context;
        this.clients = clients;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_dashboard_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The client is captured for this bind, so a tap reports the client the row was last bound
        // to.
        final ListDashboard.ListDashboard_Detail client = clients.getData().get(position);
        holder.name.setText(client.getClientDisplayName());
        holder.goals.setText(client.getGoals());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same "forward" tag as Diet_Client_Adpater, so one listener type serves
                // both lists.
                listener.List_Click_Listner(client, "forward");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list is treated as no rows.
        return clients.getData() == null ? 0 : clients.getData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView goals;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.client_name);
            goals = (TextView) itemView.findViewById(R.id.client_goals);
        }
    }
}
