/*
 * Builds its own row list: a first row made from the favourite-diet string and "favorite", then
 * every client of the ListDashboard. Each row shows its display name, and a tap sends that row's
 * ListDashboard_Detail with "forward" to the listener.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.List_Click_Listner;
import com.evberio.fitsw.model.ListDashboard;

import java.util.ArrayList;
import java.util.List;

/** Where a diet can be copied: the trainer's favourites ("favorite"), then each client. */
public class Diet_Client_Adpater extends BaseAdapter {
    private final List_Click_Listner listener;
    private final Context context;
    private final List<ListDashboard.ListDashboard_Detail> rows = new ArrayList<>();

    public Diet_Client_Adpater(List_Click_Listner listener, Context context, ListDashboard clients) {
        this.listener = listener;
        this.context = context;
        // Because of this extra first row, client i of the dashboard sits at position i + 1.
        rows.add(new ListDashboard.ListDashboard_Detail(context.getString(R.string.favorite_diet), "favorite",
                "", "", "", "", "", ""));
        rows.addAll(clients.getData());
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public ListDashboard.ListDashboard_Detail getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is recycled when given, which works because every row uses the same
        // simple_list_item_1 TextView layout.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        final ListDashboard.ListDashboard_Detail client = rows.get(position);
        row.setText(client.getClientDisplayName());
        // The click listener is set again on each call, so a recycled row reports the entry it now
        // shows.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.List_Click_Listner(client, "forward");
            }
        });
        return row;
    }
}
