/*
 * Passes the layout manager up to EndlessScrollListener and keeps the owner and kind for
 * owner-specific work.
 */
package app.category.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;
import com.jaltenor.indonesia.library.EndlessScrollListener;
import com.jaltenor.indonesia.player.PlayerActivity;

/**
 * Endless-scroll listener that keeps a host object and a kind number.
 */
public final class NextPageScrollListener extends EndlessScrollListener {
   public final int kind;
   public final Object host;

   /**
    * Player variant. kind is always 4.
    */
   public NextPageScrollListener(PlayerActivity activity, ViewPagerLayoutManager cat) {
      // The player pages with a ViewPagerLayoutManager rather than a grid, so it gets its own
      // constructor with the kind fixed.
      super(cat);
      this.kind = 4;
      this.host = activity;
   }

   public NextPageScrollListener(Object host, GridLayoutManager manager, int kind) {
      super(manager);
      this.kind = kind;
      this.host = host;
   }

}
