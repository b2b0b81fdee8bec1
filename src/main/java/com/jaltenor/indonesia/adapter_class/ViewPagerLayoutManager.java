package com.jaltenor.indonesia.adapter_class;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.t0_2;

import app.videolist.IndexedPayload;
import videolist.ItemActionListener;

import java.util.ArrayList;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public e0_2 snapHelper;
    public ItemActionListener pageChangeListener;

    public int lastScrollDelta;
    public final IndexedPayload scrollListener = new IndexedPayload(this, 0);

    public ViewPagerLayoutManager() {
        super(1);
        snapHelper = new e0_2();
    }

    @Override
    public void P(RecyclerView view) {
        // The snap helper is attached first. The listener list is created only when absent, and
        // every call adds scrollListener again.
        snapHelper.a(view);
        if (view.j0 == null) {
            view.j0 = new ArrayList();
        }
        view.j0.add(scrollListener);
    }

    @Override
    public void b0(b1_2 recycler, h1_2 state) {
        super.b0(recycler, state);
    }

    @Override
    public int o0(int dy, b1_2 recycler, h1_2 state) {
        // hey! we are scrolling!
        lastScrollDelta = dy;
        return super.o0(dy, recycler, state);
    }

    @Override
    public int m0(int dx, b1_2 recycler, h1_2 state) {
        // hey! we are scrolling!
        lastScrollDelta = dx;
        return super.m0(dx, recycler, state);
    }

    @Override
    public void f0(int state) {
        // Acts only when the scroll state becomes 0; every other state is ignored.
        if (state != 0) {
            return;
        }

        View v = snapHelper.e(this);
        // With no snapped view there is no position to report.
        if (v == null) {
            return;
        }

        int pos = t0_2.F(v);
        if (pageChangeListener != null && v() == 1) {
            // The listener is read into a local before z() runs, so the call goes to the listener
            // that was set at that point.
            ItemActionListener listener = pageChangeListener;
            z();
            listener.onItemRemoved(pos);
        }
    }
}
