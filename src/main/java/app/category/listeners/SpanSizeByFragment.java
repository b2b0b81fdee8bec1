/*
 * Gives a grid the span for each position from the view type reported by the adapter of the screen
 * passed as source. Kind chooses which screen class source is cast to and whose adapter field is
 * read. Kinds 0, 2, 3 and 4 give span 1 to view types 0, 1 and 2. Kinds 1, 5, 6, 7, 8 and every
 * other value give 1 to type 0 and 2 to types 1 and 2. Any other view type yields -1.
 */
package app.category.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.f.FragmentTrending_F;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.p.SearchActivity_P;

public final class SpanSizeByFragment extends GridLayoutManager.SpanSizeLookup {
   public final int kind;
   public final Object source;

   public SpanSizeByFragment(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   // Span size from the item view type of the adapter held by the source screen
   @Override
   public int getSpanSize(int position) {
      // Returned unchanged for any view type that no branch matches, including -1 from a failed
      // lookup.
      int value = -1;
      int kind = SpanSizeByFragment.this.kind;
      Object source = SpanSizeByFragment.this.source;
      // Kind and source must agree: a mismatched source fails the cast inside the try, and that
      // failure is caught like any other error.
      switch(kind) {
         case 0: {
            int viewType;
            try {
               viewType = ((Category_Select_F)source).videoAdapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               // A cast failure, a null adapter or an exception from getItemViewType is printed
               // and mapped to view type -1, so the span falls back to value.
               viewType = -1;
            }
            // Example: type 2 gives 1; type 3, or -1 from a failed lookup, gives -1.
            return viewType == 0 || viewType == 1 || viewType == 2 ? 1 : value;
         }
         case 1: {
            int viewType;
            try {
               viewType = ((Category_Select_P)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            // Example: type 0 gives 1, type 1 or 2 gives 2, so those rows take twice the spans of
            // type 0, and type 5 gives -1.
            if (viewType != 0) {
               if (viewType == 1 || viewType == 2) {
                  value = 2;
               }
            } else {
               value = 1;
            }
            return value;
         }
         case 2: {
            int viewType;
            try {
               viewType = ((Favorite_Activity_F)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            // Same mapping as kind 0, for a Favorite_Activity_F source.
            return viewType == 0 || viewType == 1 || viewType == 2 ? 1 : value;
         }
         case 3: {
            int viewType;
            try {
               viewType = ((FragmentHome_F)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            return viewType == 0 || viewType == 1 || viewType == 2 ? 1 : value;
         }
         case 4: {
            int viewType;
            try {
               viewType = ((FragmentTrending_F)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            return viewType == 0 || viewType == 1 || viewType == 2 ? 1 : value;
         }
         case 5: {
            int viewType;
            try {
               viewType = ((Download_Activity_P)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            // Same mapping as kind 1, read from a Download_Activity_P adapter.
            if (viewType != 0) {
               if (viewType == 1 || viewType == 2) {
                  value = 2;
               }
            } else {
               value = 1;
            }
            return value;
         }
         case 6: {
            int viewType;
            try {
               viewType = ((Favorite_Activity_P)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            if (viewType != 0) {
               if (viewType == 1 || viewType == 2) {
                  value = 2;
               }
            } else {
               value = 1;
            }
            return value;
         }
         case 7: {
            int viewType;
            try {
               viewType = ((FragmentHome_P)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            // Kind 7 uses the wider mapping, so FragmentHome_P rows of types 1 and 2 take two
            // spans.
            if (viewType != 0) {
               if (viewType == 1 || viewType == 2) {
                  value = 2;
               }
            } else {
               value = 1;
            }
            return value;
         }
         case 8: {
            int viewType;
            try {
               viewType = ((FragmentTrending_P)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            if (viewType != 0) {
               if (viewType == 1 || viewType == 2) {
                  value = 2;
               }
            } else {
               value = 1;
            }
            return value;
         }
         // Any kind outside 0 to 8, negative values included, treats source as a SearchActivity_P.
         default: {
            int viewType;
            try {
               viewType = ((SearchActivity_P)source).adapter.getItemViewType(position);
            } catch (Exception e) {
               e.printStackTrace();
               viewType = -1;
            }
            if (viewType != 0) {
               if (viewType == 1 || viewType == 2) {
                  value = 2;
               }
            } else {
               value = 1;
            }
            return value;
         }
      }
   }
}
