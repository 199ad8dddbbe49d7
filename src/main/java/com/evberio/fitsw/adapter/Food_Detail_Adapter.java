/*
 * Keeps two views of one food list. shown holds the foods whose name matches the search text and
 * drives the rows; selected holds the chosen foods and drives the row background.
 * filterRecyclerView rebuilds shown from the full list without touching selected, so a selection
 * survives filtering. Selection mode starts with a long press or setLongPressing(true) and ends
 * only through setLongPressing(false). clearSelectedItems empties the set without leaving the
 * mode.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.Food_Item_Clicked;
import com.evberio.fitsw.model.DietFoodList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Foods, narrowed by a search text. A tap opens a food (not for a client); a long press starts
 * selecting, and then taps select or unselect, each reported with the food's index in the list.
 */
public class Food_Detail_Adapter extends RecyclerView.Adapter<Food_Detail_Adapter.ViewHolder> {
    private final Food_Item_Clicked listener;
    private final Context context;
    private final DietFoodList foods;
    private final boolean isClient;
    private final List<DietFoodList.DataFoodListDetail> shown = new ArrayList<>();
    private final Set<DietFoodList.DataFoodListDetail> selected = new HashSet<>();
    /**
     * While true, a tap toggles selection instead of opening the food.
     */
    private boolean longPressing;

    public Food_Detail_Adapter(Food_Item_Clicked listener, Context context, DietFoodList foods, boolean isClient) {
        this.listener = listener;
        this.context = context;
        this.foods = foods;
        this.isClient = isClient;
        filterRecyclerView("");
    }

    public void filterRecyclerView(String text) {
        shown.clear();
        for (DietFoodList.DataFoodListDetail food : foods.getData()) {
            // Matches case-insensitive substrings. An empty text matches every name, which is how
            // the constructor fills shown with all foods.
            if (food.getFoodName().toLowerCase().contains(text.toLowerCase())) {
                shown.add(food);
            }
        }
        notifyDataSetChanged();
    }

    public void setLongPressing(boolean longPressing) {
        this.longPressing = longPressing;
    }

    public void clearSelectedItems() {
        selected.clear();
        notifyDataSetChanged();
    }

    private void toggle(DietFoodList.DataFoodListDetail food) {
        // Set.add returns false for a food that is already selected, and that case removes it
        // instead, so add tells which way the toggle went.
        boolean add = selected.add(food);
        if (!add) {
            selected.remove(food);
        }
        notifyDataSetChanged();
        // The index is taken in the full list, not in shown. With foods [Apple, Bread, Rice]
        // filtered by "r", Rice appears at position 1 but is reported as index 2.
        listener.List_Item_Clicked_Select(foods.getData().indexOf(food), add ? "add" : "remove");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.food_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DietFoodList.DataFoodListDetail food = shown.get(position);
        holder.name.setText(food.getFoodName());
        holder.macros.setText(context.getString(R.string.food_macros, food.getCalories(), food.getProtein(),
                food.getCarbs(), food.getFat()));
        holder.itemView.setBackgroundColor(selected.contains(food)
                ? ContextCompat.getColor(context, R.color.black_light) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (longPressing) {
                    toggle(food);
                } else if (!isClient) {
                    listener.List_Item_Clicked(food);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Clients cannot start selection, and returning false leaves the long press
                // unconsumed.
                if (isClient) {
                    return false;
                }
                longPressing = true;
                toggle(food);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView macros;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.food_name);
            macros = (TextView) itemView.findViewById(R.id.food_macros);
        }
    }
}
