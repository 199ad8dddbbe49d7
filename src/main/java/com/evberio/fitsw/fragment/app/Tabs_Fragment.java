/*
 * Base class for a screen made of tabs over a ViewPager. It inflates one shared layout and first
 * asks the subclass to fill the pager. It then links the tab strip to the pager, which creates one
 * tab per page using the adapter's titles, and finally lets the subclass adjust the tabs that now
 * exist.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberio.fitsw.R;

/** A screen of tabs: its subclass fills the pager, then dresses the tabs. */
public abstract class Tabs_Fragment extends Fragment {

    protected Context context;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the host activity early so subclasses can use it from setUpViewPager onward.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The pager must have its adapter before setupWithViewPager, because the tabs are built
        // from that adapter's pages.
        setUpViewPager();
        tabLayout.setupWithViewPager(viewPager);
        // Runs last, so the tabs it changes already exist.
        setUpTabs();
        return view;
    }

    public abstract void setUpTabs();

    public abstract void setUpViewPager();
}
