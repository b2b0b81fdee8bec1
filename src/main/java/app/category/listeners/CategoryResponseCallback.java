/*
 * Retrofit callback for video requests of a Category_Select_P screen. Kind 0 handles a full load:
 * it builds a new VideoAdapter over the screen's videos list and stops the swipe refresh. Any
 * other kind handles a following page: it appends to the same list and only notifies the existing
 * adapter. On success both kinds store the next page token and pass the response items to
 * AppData.addDividers along with the videos list. Failures and unsuccessful bodies only reset the
 * loading UI.
 */
package app.category.listeners;

import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.model.VideoGet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.videolist.VideoAdapter;

public final class CategoryResponseCallback implements Callback {
   public final int kind;
   public final Category_Select_P category;

   public CategoryResponseCallback(Category_Select_P category, int kind) {
      this.kind = kind;
      this.category = category;
   }

   @Override
   public void onFailure(Call call, Throwable t) {
      CategoryResponseCallback callback = CategoryResponseCallback.this;
      switch(callback.kind) {
      // A failed kind 0 load shows the empty view. Other kinds only hide the indicator, keeping
      // the rows already shown.
      case 0:
         callback.category.swipeRefresh.setRefreshing(false);
         callback.category.emptyView.setVisibility(View.VISIBLE);
         break;
      default:
         callback.category.loadingIndicator.setVisibility(View.GONE);
      }

   }

   @Override
   public void onResponse(Call call, Response response) {
      CategoryResponseCallback callback = CategoryResponseCallback.this;
      switch(callback.kind) {
      case 0:
         if (response.body() != null) {
            VideoGet v = (VideoGet)response.body();
            // Success means the string "true" in any letter case; a null value compares false and
            // takes the failure path.
            if ("true".equalsIgnoreCase(v.success)) {
               if (v.nextPageToken != null) {
                  callback.category.nextPageToken = v.nextPageToken;
               } else {
                  // A missing token is stored as "0" rather than null, so after each successful
                  // response nextPageToken holds a string.
                  callback.category.nextPageToken = "0";
               }

               AppData.addDividers(v.items, callback.category.videos);
               // Every kind 0 response replaces the adapter, and its item taps go to a
               // GridItemListener built with this callback and 1.
               callback.category.adapter = new VideoAdapter(callback.category.getApplicationContext(), callback.category.videos, new GridItemListener(callback, 1));
               callback.category.recyclerView.setAdapter(callback.category.adapter);
               callback.category.swipeRefresh.setRefreshing(false);
               callback.category.emptyView.setVisibility(View.GONE);
            } else {
               callback.category.swipeRefresh.setRefreshing(false);
               callback.category.emptyView.setVisibility(View.VISIBLE);
            }
         } else {
            callback.category.swipeRefresh.setRefreshing(false);
            callback.category.emptyView.setVisibility(View.VISIBLE);
         }
         break;
      default:
         if (response.body() != null) {
            VideoGet v = (VideoGet)response.body();
            if ("true".equalsIgnoreCase(v.success)) {
               if (v.nextPageToken != null) {
                  callback.category.nextPageToken = v.nextPageToken;
               } else {
                  callback.category.nextPageToken = "0";
               }

               AppData.addDividers(v.items, callback.category.videos);
               // Later pages depend on the adapter set by an earlier kind 0 response. The list was
               // already extended in place, so a change notification is enough.
               callback.category.adapter.notifyDataSetChanged();
               callback.category.loadingIndicator.setVisibility(View.GONE);
            } else {
               callback.category.loadingIndicator.setVisibility(View.GONE);
            }
         } else {
            callback.category.loadingIndicator.setVisibility(View.GONE);
         }
      }

   }
}
