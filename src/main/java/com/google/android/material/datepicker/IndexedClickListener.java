/*
 * Handles clicks for rows that carry an index, choosing the branch by kind. For kind 2, the index
 * is a row of a VideoListAdapter whose item is a Categories, and its id and name are passed to
 * Category_Select_F. For every other kind, the index points into AppData.customAdItems, and that
 * ad's URL opens in a viewing app. The index must still be valid in that list when the click
 * happens.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.model.Categories;
import com.jaltenor.indonesia.model.CustomadsColumname;

import app.videolist.VideoListAdapter;

/**
 * Click handler with an index. Kind 2 opens the texts of the category at that row; every other
 * kind is the install button of a custom ad and opens that ad's link from AppData.customAdItems.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;
    public final int kind;

    public IndexedClickListener(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                VideoListAdapter adapter = (VideoListAdapter) owner;
                // The item at this row must be a Categories, or the cast fails.
                Categories category = (Categories) adapter.items.get(index);
                Intent intent = new Intent(adapter.context, Category_Select_F.class);
                intent.putExtra("category_id", category.getCategoryId());
                intent.putExtra("category_name", category.getCategoryName());
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                break;
            }
            default: {
                // This is the index chosen when the custom ad was shown.
                CustomadsColumname ad = (CustomadsColumname) AppData.customAdItems.get(index);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl()));
                // The flag is also set here, since the view's context is not checked to be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        }
    }
}
