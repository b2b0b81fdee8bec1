package app.category.listeners;

import android.view.View;

import com.jaltenor.indonesia.category.Category_Select_F;

/**
 * Mode 0 reloads the fragment's videos. Any other mode scrolls its recycler view back to the top.
 */
public final class CategoryClickListener implements View.OnClickListener {
   public final int mode;
   public final Category_Select_F fragment;

   public CategoryClickListener(Category_Select_F fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      int mode = CategoryClickListener.this.mode;
      Category_Select_F c = this.fragment;

      switch(mode) {
         case 0:
            c.loadVideos();
            break;
         default:
            CategoryClickListener.this.fragment.recyclerView.smoothScrollToPosition(0);
      }

   }
}
