/* Stand-in for the SpaceNavigationView library (not served here): a bottom bar with items and a
 * centre button that call back the app's listener, with the members the app calls. */
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.nav.NameIndexPair;

/**
 * Items (name and icon) split in two halves around a centre button. A tap on an item selects it
 * and calls onItemClick, or onItemReselected when it was already selected; the centre button calls
 * onCentreButtonClick.
 */
public class SpaceNavigationView extends LinearLayout {
    /** The library's internal constant that its long-click helpers read. */
    public static int r0;
    /**
     * The selected and unselected colours are fixed in this stub; the library lets the app set
     * both.
     */
    private static final int SELECTED = Color.parseColor("#C62828"), NORMAL = Color.parseColor("#757575");
    private final List<NameIndexPair> items = new ArrayList<>();
    private final List<LinearLayout> itemViews = new ArrayList<>();
    private SpaceOnClickListener listener;
    private boolean iconOnly;
    private int current;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) current = savedInstanceState.getInt("currentItem", 0);
    }

    public void addSpaceItem(NameIndexPair item) {
        items.add(item);
        build();
    }

    public void showIconOnly() {
        iconOnly = true;
        build();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Taps the item at index, as a user would. */
    public void changeCurrentItem(int index) {
        itemViews.get(index).performClick();
    }

    public Button getCentreButton() {
        return (Button) getChildAt(items.size() / 2);
    }

    private void build() {
        removeAllViews();
        itemViews.clear();
        for (int i = 0; i < items.size(); i++) {
            if (i == (items.size() + 1) / 2) addCentre();
            addItem(i);
        }
        if (items.size() < 2) addCentre();
        select(current);
    }

    private void addCentre() {
        Button centre = new Button(getContext());
        // The centre button is a plain Button with the fixed text "Status" here; the library draws
        // it as a round icon button.
        centre.setText("Status");
        centre.setTextColor(Color.WHITE);
        centre.setBackgroundColor(SELECTED);
        centre.setOnClickListener(v -> {
            if (listener != null) listener.onCentreButtonClick();
        });
        addView(centre, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void addItem(int index) {
        NameIndexPair item = items.get(index);
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.index);
        view.addView(icon);
        TextView name = new TextView(getContext());
        name.setText(item.name);
        name.setVisibility(iconOnly ? GONE : VISIBLE);
        view.addView(name);
        view.setContentDescription(item.name);
        view.setOnClickListener(v -> {
            if (listener == null) {
                select(index);
            } else if (index == current) {
                listener.onItemReselected(index, item.name);
            } else {
                select(index);
                listener.onItemClick(index, item.name);
            }
        });
        itemViews.add(view);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void select(int index) {
        current = index;
        for (int i = 0; i < itemViews.size(); i++) {
            LinearLayout view = itemViews.get(i);
            ((ImageView) view.getChildAt(0)).setColorFilter(i == index ? SELECTED : NORMAL);
            ((TextView) view.getChildAt(1)).setTextColor(i == index ? SELECTED : NORMAL);
        }
    }
}
