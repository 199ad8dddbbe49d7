package com.evberio.fitsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.model.User;

import fitsw.billing.BillingStandIn;

/** The account's plan, and buying the upgrade through the store's billing. */
public class Upgrade extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        initToolbar(getString(R.string.upgrade), null);
        initBackButton();
        User user = getIntent().getParcelableExtra("user");
        ((TextView) findViewById(R.id.upgrade_plan)).setText(getString(R.string.upgrade_plan, user.getDataNoArray().getUser_name()));
        final TextView status = (TextView) findViewById(R.id.upgrade_status);
        findViewById(R.id.upgrade_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillingStandIn.purchase(getString(R.string.upgrade_product), new BillingStandIn.PurchaseListener() {
                    @Override
                    public void onPurchaseResult(boolean purchased, String message) {
                        status.setText(purchased ? getString(R.string.upgrade_done) : getString(R.string.upgrade_not_made, message));
                    }
                });
            }
        });
    }
}
