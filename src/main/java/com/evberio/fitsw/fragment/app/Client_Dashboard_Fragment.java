/*
 * Builds a two-tab dashboard, List and Tasks, on top of Tabs_Fragment, using the tabLayout,
 * viewPager and context fields it inherits. The pages get the User passed in the fragment
 * arguments.
 */
package com.evberio.fitsw.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.ViewPagerAdapter;
import com.evberio.fitsw.fragment.task.Task_Fragment;
import com.evberio.fitsw.model.User;

public class Client_Dashboard_Fragment extends Tabs_Fragment {
    User user;
    public Client_Dashboard_Fragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        Client_Dashboard_Fragment fragment = new Client_Dashboard_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUpTabs() {
        tabLayout.setSelectedTabIndicatorHeight(6);
        View view = LayoutInflater.from(context).inflate(R.layout.tab, null);
        final TextView textview = (TextView) view.findViewById(R.id.tab1);
        textview.setText("List");
        // Tab 0 shows the whole inflated tab layout, while tab 1 gets just its tab2 TextView.
        // getTabAt returns null for a missing index, so both tabs must already exist.
        tabLayout.getTabAt(0).setCustomView(view);

        final TextView textTO = (TextView) view.findViewById(R.id.tab2);
        textTO.setText("Tasks");
        tabLayout.getTabAt(1).setCustomView(textTO);
        view.setSelected(true);
        tabLayout.getTabAt(0).select();
    }

    @Override
    public void setUpViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        user = getArguments().getParcelable("user");
        // Pages are added in tab order, so index 0 is List and index 1 is Tasks, matching the
        // labels.
        adapter.addFragment(ListDashboardFragment.newInstance(user), "List");
        adapter.addFragment(Task_Fragment.newInstance(user), "Tasks");
        viewPager.setAdapter(adapter);
    }
}
