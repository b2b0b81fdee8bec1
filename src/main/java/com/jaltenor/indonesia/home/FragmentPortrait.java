/*
 * Builds the portrait-mode screen. It inflates a layout with four tab views (home, trending,
 * category, download) and a SpaceNavigationView bottom bar, and keeps the views in public fields.
 * The bar gets four icon-only items, and taps on it go to a ClickHandler that is given this
 * fragment and the value 8. Activity results that reach this fragment are forwarded to each of its
 * child fragments, as in FragmentFunny.
 */
package com.jaltenor.indonesia.home;

import app.ui.click.ClickHandler;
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

public class FragmentPortrait extends Fragment {

    public static final int DEFAULT_TAB = 0;
    public View downloadTab;
    /**
     * Assigned in onCreateView before the tab lookups, which search only inside this view; until
     * then every view field here is null.
     */
    public View rootView;
    public View trendingTab;
    public View categoryTab;
    public View homeTab;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_portrait, container, false);
        homeTab = rootView.findViewById(R.id.p_home);
        trendingTab = rootView.findViewById(R.id.p_trending);
        categoryTab = rootView.findViewById(R.id.p_category);
        downloadTab = rootView.findViewById(R.id.p_download);

        SpaceNavigationView spaceNavigationView = rootView.findViewById(R.id.bottomBar);

        // Receives the saved bundle, which is null on a first creation, before any item is added.
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        // The order of these calls fixes item positions 0 to 3: HOME, Popular, Category, User; the
        // label list matches the funny screen.
        spaceNavigationView.addSpaceItem(new NameIndexPair("HOME", R.drawable.homeicon));
        spaceNavigationView.addSpaceItem(new NameIndexPair("Popular", R.drawable.popularicon));
        spaceNavigationView.addSpaceItem(new NameIndexPair("Category", R.drawable.categoryicon));
        spaceNavigationView.addSpaceItem(new NameIndexPair("User", R.drawable.user_icon));

        spaceNavigationView.showIconOnly();
        spaceNavigationView.setSpaceOnClickListener(new ClickHandler(this, 8));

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
        // An empty child list, when no child fragment is added yet, means the result is not passed
        // on.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


}
