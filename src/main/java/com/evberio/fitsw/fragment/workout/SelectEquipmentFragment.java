/*
 * Lets the user tick the equipment for an exercise. The equipment types come from the
 * "exercise_detail" argument and the current picks from "selected_equipment". onCreateView builds
 * one checkbox per equipment item, in the same order as the equipment list, and ticks those whose
 * names are among the picks. Done writes each box's state back into its item, passes the ticked
 * items to the host Add_Exercise_Activity and pops this fragment off the back stack.
 */
package com.evberio.fitsw.fragment.workout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.Add_Exercise_Activity;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The equipment an exercise uses: every piece with the current picks checked; Done hands the picks back. */
public class SelectEquipmentFragment extends Fragment {

    /**
     * Indexes match the equipment list: box i belongs to equipment item i.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    /**
     * Starts empty, so missing types simply give no checkboxes.
     */
    private List<GetExerciseType.Details_Exercise> equipment = new ArrayList<>();

    public SelectEquipmentFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user_detail", user);
        SelectEquipmentFragment fragment = new SelectEquipmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_equipment, container, false);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.equipment_list);
        // The fragment can outlive its view, so the old boxes are dropped before new ones are
        // built for this view.
        boxes.clear();
        GetExerciseType types = getArguments().getParcelable("exercise_detail");
        String selected = getArguments().getString("selected_equipment", "");
        // The split trims spaces around commas, so "Bench , Rope" gives ["Bench", "Rope"]. Names
        // must match exactly for a box to start ticked.
        List<String> picked = Arrays.asList(selected.split("\\s*,\\s*"));
        if (types != null && types.getDataEquipment() != null) {
            equipment = types.getDataEquipment();
        }
        for (GetExerciseType.Details_Exercise item : equipment) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(item.getEquipmentItem());
            box.setChecked(picked.contains(item.getEquipmentItem()));
            boxes.add(box);
            list.addView(box);
        }
        view.findViewById(R.id.equipment_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GetExerciseType.Details_Exercise> picks = new ArrayList<>();
                for (int i = 0; i < boxes.size(); i++) {
                    // The selected flag is stored on each item, so unticked items are cleared as
                    // well as ticked ones set.
                    equipment.get(i).setSelected(boxes.get(i).isChecked());
                    if (boxes.get(i).isChecked()) {
                        picks.add(equipment.get(i));
                    }
                }
                // With nothing ticked, the activity is not called and keeps the picks it had, but
                // the screen still closes.
                if (!picks.isEmpty()) {
                    ((Add_Exercise_Activity) getActivity()).setSelectedEquipment(picks);
                }
                getFragmentManager().popBackStack();
            }
        });
        return view;
    }
}
