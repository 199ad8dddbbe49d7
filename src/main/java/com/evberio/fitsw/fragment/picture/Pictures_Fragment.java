/*
 * Shows one client's progress pictures and comparisons as two tabs. The trainer and the client ID
 * come in through the arguments, and setUpViewPager hands both on to each tab's own fragment. The
 * tab titles are the two string resources passed to the pager adapter.
 */
package com.evberio.fitsw.fragment.picture;

import android.os.Bundle;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.ViewPagerAdapter;
import com.evberio.fitsw.fragment.app.Tabs_Fragment;
import com.evberio.fitsw.model.User;

/** A client's progress pictures and comparisons, side by side as two tabs. */
public class Pictures_Fragment extends Tabs_Fragment {

    public static Pictures_Fragment newInstance(User user, String clientId) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putString("clientId", clientId);
        Pictures_Fragment fragment = new Pictures_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing to add: the tabs keep the titles the adapter gives them.
     */
    @Override
    public void setUpTabs() {
    }

    @Override
    public void setUpViewPager() {
        User user = getArguments().getParcelable("user");
        String clientId = getArguments().getString("clientId");
        // The child fragment manager owns the pages, because they live inside this fragment rather
        // than directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(Picture_Tab_Fragment.newInstance(user, clientId), getString(R.string.pictures));
        adapter.addFragment(Comparison_Tab_Fragment.newInstance(user, clientId), getString(R.string.comparisons));
        viewPager.setAdapter(adapter);
    }
}
