/*
 * Builds the funny-mode screen. It inflates a layout holding three tab views and a
 * SpaceNavigationView bottom bar, and keeps those views in public fields. The bar gets four
 * icon-only items, and taps on it go to a SwitchAdapter that is given this fragment and the value
 * 9, so it can reach those public fields. Activity results that reach this fragment are passed on
 * to each of its child fragments.
 */
package com.jaltenor.indonesia.home;

import app.tasks.SwitchAdapter;
import app.ui.nav.NameIndexPair;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.luseen.spacenavigation.SpaceNavigationView;
import com.jaltenor.indonesia.R;

import java.util.List;

public class FragmentFunny extends Fragment {

    public static final int DEFAULT_TAB = 0;
    /**
     * Set in onCreateView; the tab fields below are looked up inside this view, so all four stay
     * null until the view is created.
     */
    public View rootView;
    public View homeTab;
    public View trendingTab;
    public View categoryTab;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_funny, container, false);

        homeTab = rootView.findViewById(R.id.f_home);
        trendingTab = rootView.findViewById(R.id.f_trending);
        categoryTab = rootView.findViewById(R.id.f_category);

        SpaceNavigationView spaceNavigationView = rootView.findViewById(R.id.bottomBar);

        // The saved bundle is handed to the bar before any item is added; on a first creation
        // savedInstanceState is null.
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        // Items are added in this order, so HOME, Popular, Category and User take positions 0 to 3
        // on the bar.
        spaceNavigationView.addSpaceItem(new NameIndexPair("HOME", R.drawable.homeicon));
        spaceNavigationView.addSpaceItem(new NameIndexPair("Popular", R.drawable.popularicon));
        spaceNavigationView.addSpaceItem(new NameIndexPair("Category", R.drawable.categoryicon));
        spaceNavigationView.addSpaceItem(new NameIndexPair("User", R.drawable.user_icon));

        spaceNavigationView.showIconOnly();
        spaceNavigationView.setSpaceOnClickListener(new SwitchAdapter(this, 9));

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the child fragments
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // getFragments lists only the fragments currently added to the child manager; if none are
        // added, the loop does nothing.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
