/*
 * Lists the user's food items with search, add, edit, multi-select delete and loading of
 * precreated foods. Food_List_Presenter fetches the list in onCreateView and on every onResume and
 * answers through IFoodListfragmentView. The result is kept in foodList and shown by a new
 * Food_Detail_Adapter, which is filtered by the search text and reports taps and selections
 * through Food_Item_Clicked. Selected positions collect in itemsToDelete; deleteSelectedItems
 * removes them from foodList and asks the presenter to delete each one. Precreated_Presenter's
 * success callback hides its button and fetches the list again.
 */
package com.evberio.fitsw.fragment.diet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.Add_Food_Activity;
import com.evberio.fitsw.adapter.Food_Detail_Adapter;
import com.evberio.fitsw.listeners.Food_Item_Clicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.presenters.Food_List_Presenter;
import com.evberio.fitsw.presenters.IFood_List_Presenter;
import com.evberio.fitsw.presenters.IPrecreated_Presenter;
import com.evberio.fitsw.presenters.Precreated_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;
import com.evberio.fitsw.view.IPrecreatedView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import me.drakeet.materialdialog.MaterialDialog;

public class DietFoodFragment extends Fragment implements IFoodListfragmentView, TextWatcher, Food_Item_Clicked, IPrecreatedView {


    Context context;

    IFood_List_Presenter food_list_presenter;

    @InjectView(R.id.list_exercise)
    RecyclerView list_food;

    @InjectView(R.id.search_exercise)
    EditText _search;

    @InjectView(R.id.add_exercise)
    FloatingActionButton _add_food;

    @InjectView(R.id.delete_exercises_box)
    LinearLayout _delete_exercises_ll;

    @InjectView(R.id.delete_exercises)
    ImageButton _delete_exercises;

    @InjectView(R.id.cancel_multiselect)
    ImageButton _cancel_multiselect;

    @InjectView(R.id.add_precreated_exercices)
    Button _add_precreated_foods;

    DietFoodList foodList;
    Food_Detail_Adapter food_adapter;
    private SweetAlertDialog pDialog;
    /**
     * Holds the adapter positions picked in multi-select; List_Item_Clicked_Select adds and
     * removes them, and they are used as indexes into foodList's data.
     */
    ArrayList<Integer> itemsToDelete = new ArrayList<>();


    User user;
    /**
     * True while the delete bar is showing; the back-key listener checks it to leave multi-select
     * instead of passing the key on.
     */
    boolean multiSelecting = false;

    /**
     * Presenter to handle precreated foods
     */
    IPrecreated_Presenter iPrecreatedPresenter;

    //boolean to show button on trainer end
    boolean isClient = false;


    public static DietFoodFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        DietFoodFragment fragment = new DietFoodFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        Log.i("dhl", "Within the onCreate of the DietFoodFragment.");

        // This user from the arguments is replaced in onCreateView by the one held in PrefManger.
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_list, container, false);

        ButterKnife.inject(this, view);
        Progress_dialog();

        user = PrefManger.getInstance(context).getUser();
        String trainer_id = user.getDataNoArray().getTrainer();
        // A trainer id of "0" marks a client, and a client gets no add button; a null id leaves
        // isClient false, so the button stays visible.
        if (trainer_id != null) {
            isClient = trainer_id.equals("0");
        }

        if (isClient) {
            _add_food.setVisibility(View.GONE);
        }

        food_list_presenter = new Food_List_Presenter(this, context);

        //creating new obj for iPrecreated Interface
        iPrecreatedPresenter = new Precreated_Presenter(this, context);
        _search.setHint(getResources().getString(R.string.search_food));
        _search.setHintTextColor(getResources().getColor(R.color.black_light));
        _search.addTextChangedListener(this);
        // The saved text is restored after the watcher is attached, but onTextChanged filters only
        // once food_adapter exists, so the filter is applied later by adapetr_show_list.
        if (savedInstanceState != null) {
            String searchText = savedInstanceState.getString("savedSearchText");
            _search.setText(searchText);
        }

        _delete_exercises.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedItems();
            }
        });

        _cancel_multiselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves long-press mode, clears the adapter's marks and empties itemsToDelete
                // (removeAll on itself), then hides the delete bar.
                food_adapter.setLongPressing(false);

                if (itemsToDelete != null) {
                    food_adapter.clearSelectedItems();
                    itemsToDelete.removeAll(itemsToDelete);
                    _delete_exercises_ll.setVisibility(View.GONE);
                    multiSelecting = false;
                }
            }
        });

        /**
         * Adding new Food Item
         */
        _add_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Add_Food_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                // The "food" extra of "add" tells Add_Food_Activity to create an item;
                // List_Item_Clicked sends "edit" instead.
                i.putExtra("food", "add");
                i.putExtras(bundle);
                startActivity(i);

            }
        });

        _add_precreated_foods.setText(getResources().getString(R.string.add_precreated_foods));

        /**
         * Adding the precreated foods.
         */
        _add_precreated_foods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The precreated foods are requested for this user; the result arrives in
                // onValidData or onInvalidData.
                iPrecreatedPresenter.getPrecreatedFoods(user);
            }
        });

        // The list is first fetched here and fetched again in every onResume.
        get_data_from_server();


        // The root view must be focusable and focused to receive key events, which the back-key
        // listener depends on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // back press leaves multi-select mode
                if (keyCode == KeyEvent.KEYCODE_BACK && multiSelecting) {
                    Log.e("1111", "1111");
                    // callOnClick runs the cancel listener, so back resets the same state a tap on
                    // cancel does; returning true consumes the back press.
                    _cancel_multiselect.callOnClick();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The trimmed search text survives recreation and is restored in onCreateView.
        outState.putString("savedSearchText", _search.getText().toString().trim());
    }

    private void get_data_from_server() {
        _search.setHint(getResources().getString(R.string.search_food));
        // The reply arrives in validFoodDetailsList or inValidFoodDetails.
        food_list_presenter.Food_List_Detail(user);
    }

    private void Progress_dialog() {
        //Progress Dialog Settings
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getResources().getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }


    private void deleteSelectedItems() {
        if (itemsToDelete != null) {
            int size = itemsToDelete.size();
            Collections.sort(itemsToDelete, Collections.reverseOrder()); // the last first, so the other positions stay
            // Example: selections 1 and 3 in a list of 5 become [3, 1], so index 3 is removed
            // before index 1; removing 1 first would shift the item at 3 down to 2.
            for (int i = 0; i < size; i++) {
                // Positions that no longer fit the current list are skipped.
                if (foodList != null && itemsToDelete != null && foodList.getData().size() > itemsToDelete.get(i)) {
                    // The int cast makes remove take an index rather than look up an Integer
                    // object.
                    DietFoodList.DataFoodListDetail food = foodList.getData().remove((int) itemsToDelete.get(i));
                    food_adapter.notifyDataSetChanged();
                    Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.delete_food));

                    // The item leaves the local list first, then its deletion is requested with
                    // its food id and default-item flag.
                    food_list_presenter.deleteUserFoodItem(user, food.getFoodID(), food.getDefaultItem());
                }
            }
            Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.delete_foods));
            // Emptying the selection and hiding the bar ends multi-select, as the cancel button
            // does.
            itemsToDelete.removeAll(itemsToDelete);
            _delete_exercises_ll.setVisibility(View.GONE);
            multiSelecting = false;
        }

    }

    @Override
    public void validFoodDetailsList(DietFoodList response) {
        // The response becomes foodList, the list that the delete paths act on.
        foodList = response;
        adapetr_show_list(response);
        // Ten or fewer items shows the precreated button: 10 items shows it, while 11 leaves its
        // visibility as it was.
        if (response.getData() != null && response.getData().size() <= 10) {
            _add_precreated_foods.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initializing the adapter
     */
    private void adapetr_show_list(DietFoodList list) {
        // Each call builds a new adapter and layout manager and reapplies the current search text,
        // so a refresh keeps the filter; a null list leaves the old adapter in place.
        if (list != null) {
            food_adapter = new Food_Detail_Adapter(this, context, list, isClient);

            list_food.setLayoutManager(new LinearLayoutManager(getActivity()));
            list_food.setAdapter(food_adapter);
            food_adapter.filterRecyclerView(_search.getText().toString().trim());
        }
    }


    /**
     * Adds swipe-to-delete: a left or right swipe asks for confirmation, OK removes the item at
     * the holder's position and requests its deletion, and Cancel rebuilds the adapter so the
     * swiped row shows again.
     */
    private void call_for_delete(RecyclerView recyclerView, final DietFoodList foodList, final Food_Detail_Adapter adapter) {

        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Dragging rows is refused; only swipes act.
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {


                final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
                mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(getActivity().getResources().getString(R.string.message_f));
                mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        int position = viewHolder.getAdapterPosition();

                        // The size check skips a position past the end of the list.
                        if (foodList.getData().size() > position) {

                            DietFoodList.DataFoodListDetail foodItem = foodList.getData().get(position);
                            String foodID = foodItem.getFoodID();

                            foodList.getData().remove(position);
                            adapter.notifyDataSetChanged();
                            Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.delete_food));
                            food_list_presenter.deleteUserFoodItem(user, foodID, foodItem.getDefaultItem());
                        }

                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapetr_show_list(foodList);
                        mMaterialDialog.dismiss();
                    }
                });

                mMaterialDialog.show();

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void inValidFoodDetails(DietFoodList response) {

        // A success code of "2", or ten or fewer items, shows the precreated button; otherwise a
        // loaded non-empty foodList is shown again. The error snackbar appears in every case.
        if (response.getSuccess().equals("2") || (response.getData() != null && response.getData().size() <= 10)) {
            _add_precreated_foods.setVisibility(View.VISIBLE);
        } else if (foodList != null && foodList.getData().size() > 0) {
            adapetr_show_list(foodList);
        }
        Utils.SHOW_SNACKBAR(context, context.getResources().getString(R.string.something_went_wrong));
    }


    @Override
    public void onValidData(PrecreatedData precreatedData) {
        // The button is hidden and the list fetched again, so the added foods appear.
        _add_precreated_foods.setVisibility(View.GONE);
        food_list_presenter.Food_List_Detail(user);
        Utils.SHOW_SNACKBAR(context, "" + getResources().getString(R.string.success_precreated_foods));
    }

    @Override
    public void onInvalidData(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }


    @Override
    public void showProgress() {
        Activity activity = getActivity();
        // From API 17 up isDestroyed is checked, and below that isFinishing; the dialog shows only
        // while an activity is attached and not being recreated for a configuration change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity == null) {
                return;
            }
            if (activity != null && (activity.isDestroyed() || activity.isChangingConfigurations())) {
                return;
            }
        } else if (activity != null && (activity.isFinishing() || activity.isChangingConfigurations())) {
            return;
        }

        // Skipped when the dialog is already showing or has no window.
        if (pDialog != null && !pDialog.isShowing() && pDialog.getWindow() != null) {
            pDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Without an activity the fragment is detached, so nothing is dismissed.
        if (getActivity() == null) {
            return;
        }
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        // The last good list, if any, is redrawn before the error is shown; a null foodList leaves
        // the view unchanged.
        adapetr_show_list(foodList);
        Utils.SHOW_SNACKBAR(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // food_adapter is null until the first list arrives, so typing before then only changes
        // the text.
        if (_search != null && _search.getText() != null && food_adapter != null) {
            food_adapter.filterRecyclerView(_search.getText().toString().trim());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void List_Item_Clicked(DietFoodList.DataFoodListDetail foodListDetail) {

        // Opens Add_Food_Activity in edit mode with the tapped item under "food_detail".
        Intent i = new Intent(context, Add_Food_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("food_detail", foodListDetail);
        i.putExtras(bundle);
        i.putExtra("food", "edit");
        startActivity(i);

    }

    @Override
    public void List_Item_Clicked_Select(int position, String action) {
        // Bar visibility is decided before itemsToDelete changes. Example: with [2, 5] selected,
        // removing 5 sees size 2 and keeps the bar; with [5] alone, removing it sees size 1 and
        // hides it.
        if (itemsToDelete != null) {
            if (action.equals("add") || itemsToDelete.size() > 1) { // something stays selected after this click
                _delete_exercises_ll.setVisibility(View.VISIBLE);
                multiSelecting = true;
            } else {
                _delete_exercises_ll.setVisibility(View.GONE);
                multiSelecting = false;
            }

            if (action.equals("add")) {
                itemsToDelete.add(position);
            } else {
                // The Integer cast makes remove drop the matching value, not the element at that
                // index: removing 5 from [2, 5] leaves [2].
                itemsToDelete.remove((Integer) position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again whenever the fragment resumes, so changes made in
        // Add_Food_Activity show on return.
        get_data_from_server();
    }

    /**
     * The multiple-diet callbacks of Food_Item_Clicked have no effect in this list.
     */
    @Override
    public void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item dietItem, int position, String s) {

    }

    @Override
    public void List_Item_Clicked_multiple(SingleDietModel singleDietModel, int position, String s) {

    }

}
