package com.evberio.fitsw.activity.diet;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.fragment.diet.DietCopyFragment;
import com.evberio.fitsw.interactors.DietInteractor;
import com.evberio.fitsw.listeners.IViewDietFinshListner;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.presenters.Food_List_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's diet for a date (today, or the date of the diet it is given): its foods and servings,
 * saved to the server. Opened with from "copy" and a diet_detail, it saves that diet to the client.
 */
public class Edit_Detail_Diet extends BaseActivity implements IViewDietFinshListner, IFoodListfragmentView {

    User user;
    String clientId;
    String date;
    List<ViewDietItems.Detail_item> items = new ArrayList<>();
    List<DietFoodList.DataFoodListDetail> foods = new ArrayList<>();
    LinearLayout itemsView;
    Spinner foodSpinner;
    SweetAlertDialog pDialog;
    final DietInteractor interactor = new DietInteractor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_detail_diet);
        user = getIntent().getParcelableExtra("user_detail");
        clientId = getIntent().getStringExtra("clientId");
        ViewDietItems copy = getIntent().getParcelableExtra("diet_detail");
        initToolbar(getString(R.string.diet_of, getIntent().getStringExtra("clientName")), null);
        initBackButton();
        itemsView = (LinearLayout) findViewById(R.id.diet_items);
        foodSpinner = (Spinner) findViewById(R.id.diet_food);
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
        findViewById(R.id.diet_add_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItem();
            }
        });
        findViewById(R.id.diet_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pDialog.show();
                interactor.save(Edit_Detail_Diet.this, user, clientId, date, items, Edit_Detail_Diet.this);
            }
        });
        findViewById(R.id.diet_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCopy();
            }
        });
        new Food_List_Presenter(this, this).Food_List_Detail(user);
        pDialog.show();
        if ("copy".equals(getIntent().getStringExtra("from")) && copy != null) {
            date = copy.getData().get(0).getDatepicker();
            interactor.save(this, user, clientId, date, copy.getData(), this);
        } else {
            date = Utils.getCurrentDateString();
            interactor.load(this, user, clientId, date, this);
        }
        ((TextView) findViewById(R.id.diet_date)).setText(date);
    }

    private void addItem() {
        String servings = ((EditText) findViewById(R.id.diet_servings)).getText().toString().trim();
        if (foods.isEmpty() || servings.isEmpty()) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.diet_item_needed));
            return;
        }
        DietFoodList.DataFoodListDetail food = foods.get(foodSpinner.getSelectedItemPosition());
        items.add(new ViewDietItems.Detail_item(date, clientId, food.getFoodID(), food.getFoodName(), servings));
        showItems();
    }

    private void showItems() {
        itemsView.removeAllViews();
        for (ViewDietItems.Detail_item item : items) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.diet_item, item.getFoodName(), item.getServings()));
            itemsView.addView(row);
        }
    }

    /** Offers the diet to the copy screen, which starts this screen again for the client it picks. */
    private void showCopy() {
        ViewDietItems diet = new ViewDietItems();
        List<ViewDietItems.Detail_item> copied = new ArrayList<>();
        for (ViewDietItems.Detail_item item : items) {
            copied.add(new ViewDietItems.Detail_item(item.getDatepicker(), item.getClientID(), item.getFoodID(),
                    item.getFoodName(), item.getServings()));
        }
        if (copied.isEmpty()) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.diet_item_needed));
            return;
        }
        diet.setData(copied);
        DietCopyFragment fragment = DietCopyFragment.newInstance(user);
        fragment.getArguments().putParcelable("diet_detail", diet);
        getSupportFragmentManager().beginTransaction().replace(R.id.diet_copy_container, fragment).commit();
    }

    @Override
    public void onValidDetails_Item(ViewDietItems diet) {
        pDialog.dismiss();
        items = diet.getData();
        showItems();
    }

    @Override
    public void onInvalidDetails_Item(String msg) {
        pDialog.dismiss();
        Utils.SHOW_SNACKBAR(this, msg);
    }

    @Override
    public void onError(String error) {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        Utils.SHOW_SNACKBAR(this, error);
    }

    @Override
    public void validFoodDetailsList(DietFoodList foodList) {
        foods = foodList.getData();
        List<String> names = new ArrayList<>();
        for (DietFoodList.DataFoodListDetail food : foods) {
            names.add(food.getFoodName());
        }
        foodSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
    }

    @Override
    public void inValidFoodDetails(DietFoodList foodList) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }
}
