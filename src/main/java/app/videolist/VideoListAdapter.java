/*
 * Drives one RecyclerView in one of three modes fixed at construction: a category list, titled
 * sections that each hold a horizontal video row, or status media items. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on the same final mode, so the holder created
 * in a mode is the type the bind step casts to. Clicks are handled by listener objects built
 * around this adapter during binding, each getting the bound position, holder or item.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.RowDataClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.IndexedClickListener;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.Categories;
import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;
import java.util.List;

import handlers.ClickAction;
import app.model.MediaItem;
import player.StatusHolder;
import status.StatusItemViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideoListAdapter extends RecyclerView.Adapter {
    // 0: categories, 1: sections with a horizontal video row, otherwise: status items
    public final int mode;
    public final Context context;
    /**
     * Element type depends on mode: Categories, SectionDataModel or MediaItem; a null list counts
     * as empty.
     */
    public final List items;
    /**
     * Kept for listeners built around this adapter; its type depends on which constructor ran.
     */
    public final Object listener;

    @Override
    public int getItemCount() {
        // Every mode returns the list size, or 0 when the list is null.
        int size;
        switch (mode) {
            case 0:
                size = 0;
                if (items != null) {
                    size = items.size();
                }
                return size;
            case 1:
                ArrayList<SectionDataModel> sectionItems = (ArrayList<SectionDataModel>) items;
                size = 0;
                if (sectionItems != null) {
                    size = sectionItems.size();
                }
                return size;
            default:
                ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) items;
                size = 0;
                if (mediaItems != null) {
                    size = mediaItems.size();
                }
                return size;
        }
    }

    /**
     * The mode comes from the last argument, so 0 gives categories and 1 gives sections; any other
     * value selects the status-item mode.
     */
    public VideoListAdapter(Context context, ArrayList categories, SwipeRefreshLayout.OnRefreshListener listener, int layoutResId) {
        this.mode = layoutResId;
        this.items = categories;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Status-item constructor, always mode 2.
     */
    public VideoListAdapter(FragmentActivity fragmentActivity, ArrayList<MediaItem> mediaItems, StatusHolder statusHolder) {
        this.mode = 2;
        this.listener = statusHolder;
        this.context = fragmentActivity;
        this.items = mediaItems;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        String category;
        switch (mode) {
            case 0:
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                Categories categories = (Categories) this.items.get(position);
                category = categories.getCategoryName();
                categoryViewHolder.itemTitleView.setText(category);

                // The position is captured at bind time, so the listener acts on the index the row
                // had when it was bound.
                View.OnClickListener clickListener = new IndexedClickListener(this, position, 2);
                categoryViewHolder.categoryLayout.setOnClickListener(clickListener);
                return;
            case 1:
                final SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                // getAdapterPosition reads the holder's current position rather than the position
                // argument.
                final String sectionTitle = ((SectionDataModel) ((ArrayList) this.items).get(sectionViewHolder.getAdapterPosition())).getCat_name();
                final ArrayList<VideoColumname> videoList = ((SectionDataModel) ((ArrayList) this.items).get(sectionViewHolder.getAdapterPosition())).getAllItemsInSection();
                sectionViewHolder.titleView.setText(sectionTitle);
                // A new row adapter and layout manager are made on every bind, so a recycled
                // section row shows only its own videos.
                WhatsAppAdapter rowAdapter = new WhatsAppAdapter(this.context, videoList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                sectionViewHolder.recyclerView.setLayoutManager(layoutManager);
                sectionViewHolder.recyclerView.setAdapter(rowAdapter);
                // The inner row does not take part in nested scrolling with the outer list.
                sectionViewHolder.recyclerView.setNestedScrollingEnabled(false);
                View.OnClickListener moreClickListener = new RowDataClickListener(this, 2, sectionViewHolder);
                sectionViewHolder.moreButton.setOnClickListener(moreClickListener);
                return;
            default:
                final StatusItemViewHolder itemHolder = (StatusItemViewHolder) viewHolder;
                final MediaItem mediaItem = (MediaItem) ((ArrayList) this.items).get(itemHolder.getAdapterPosition());
                // Both visibility states are set because holders are recycled; an .mp4 path shows
                // the video badge and any other path hides it.
                if (mediaItem.path.endsWith(".mp4")) {
                    itemHolder.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.videoIcon.setVisibility(View.GONE);
                }
                Glide.with(this.context).load(mediaItem.uri).into(itemHolder.thumbnailView);
                View.OnClickListener itemClickListener = new ClickAction(this, mediaItem, itemHolder, 2);
                itemHolder.actionView.setOnClickListener(itemClickListener);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        switch (mode) {
            case 0:
                // Inflated with a null parent, so the item root's XML layout params are not
                // applied; the status layout below passes the parent with attachToRoot false and
                // keeps them.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_f, null);
                return new CategoryViewHolder(view);
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_p, null);
                return new SectionViewHolder(view);
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wsp_item_status, viewGroup, false);
                return new StatusItemViewHolder(view);
        }

    }
}
