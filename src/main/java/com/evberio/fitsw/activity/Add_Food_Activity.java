package com.evberio.fitsw.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Food_List_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/** A food's name, link and macros (extra food "add" for a new one, "edit" with food_detail). */
public class Add_Food_Activity extends BaseActivity implements IFoodListfragmentView {

    private static final int[] FIELDS = {R.id.food_name, R.id.food_link, R.id.food_calories, R.id.food_protein,
            R.id.food_carbs, R.id.food_fat};

    User user;
    DietFoodList.DataFoodListDetail food;
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        user = getIntent().getParcelableExtra("user_detail");
        food = "edit".equals(getIntent().getStringExtra("food")) ? (DietFoodList.DataFoodListDetail) getIntent().getParcelableExtra("food_detail") : null;
        initToolbar(getString(food == null ? R.string.add_food : R.string.edit_food), null);
        initBackButton();
        if (food != null) {
            String[] values = {food.getFoodName(), food.getLink(), food.getCalories(), food.getProtein(), food.getCarbs(), food.getFat()};
            for (int i = 0; i < FIELDS.length; i++) {
                field(i).setText(values[i]);
            }
        }
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
        findViewById(R.id.food_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private EditText field(int index) {
        return (EditText) findViewById(FIELDS[index]);
    }

    private String value(int index) {
        return field(index).getText().toString().trim();
    }

    private void save() {
        if (value(0).isEmpty()) {
            Utils.SHOW_SNACKBAR(this, getString(R.string.invalid_food_name));
            return;
        }
        new Food_List_Presenter(this, this).saveFood(user, food == null ? "" : food.getFoodID(),
                value(0), value(1), value(2), value(3), value(4), value(5));
    }

    @Override
    public void validFoodDetailsList(DietFoodList foodList) {
        finish();
    }

    @Override
    public void inValidFoodDetails(DietFoodList foodList) {
        Utils.SHOW_SNACKBAR(this, getString(R.string.something_went_wrong));
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(this, message);
    }
}
