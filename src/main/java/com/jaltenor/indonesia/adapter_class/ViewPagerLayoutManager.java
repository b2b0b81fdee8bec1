package com.jaltenor.indonesia.adapter_class;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.videolist.PageAttachListener;
import app.videolist.PageChangeListener;


public class ViewPagerLayoutManager extends LinearLayoutManager {

    public PagerSnapHelper snapHelper;
    public PageChangeListener pageChangeListener;

    public int lastScrollDelta;
    public final PageAttachListener scrollListener = new PageAttachListener(this, 0);

    public ViewPagerLayoutManager() {
        super(null, RecyclerView.VERTICAL, false);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is attached first. scrollListener is taken off before it is added, so
        // attaching again does not register it twice.
        snapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(scrollListener);
        view.addOnChildAttachStateChangeListener(scrollListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // hey! we are scrolling!
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // hey! we are scrolling!
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Acts only when the scroll state becomes idle; every other state is ignored.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        View v = snapHelper.findSnapView(this);
        // With no snapped view there is no position to report.
        if (v == null) {
            return;
        }

        int pos = getPosition(v);
        if (pageChangeListener != null && getChildCount() == 1) {
            pageChangeListener.onPageSelected(pos);
        }
    }
}
