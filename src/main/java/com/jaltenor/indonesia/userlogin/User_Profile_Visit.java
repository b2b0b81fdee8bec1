/*
 * Shows another user's videos in a grid, using the user id, name and picture passed as intent
 * extras. loadVideos resets paging to page "1", clears the list, and posts a form request with
 * u_id and page; VideoResponseCallback receives the reply. openPlayer copies videoList into
 * MainActivity.items and starts PlayerActivity at the chosen index. When the custom ad overlay is
 * visible, back hides it and opens the player at selectedPosition.
 */
package com.jaltenor.indonesia.userlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TopButtonScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.category.listeners.GridItemListener;
import app.category.listeners.NextPageScrollListener;
import app.videolist.VideoAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;



import listeners.VideoResponseCallback;
import listeners.VisitClickListener;

import network.ApiClient;

import retrofit2.Call;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class User_Profile_Visit extends AppCompatActivity {
    /**
     * Static page counter kept as a string. loadVideos resets it to "1", and openPlayer passes it
     * to the player as TokenNextPage.
     */
    public static String currentPage;
    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AVLoadingIndicatorView bottomProgressBar;
    public LinearLayout noVideoLayout;
    public String userId, firstName, lastName, picUrl;
    public GridLayoutManager gridLayoutManager;
    /**
     * Raw list that is cleared on each reload and copied wholesale into MainActivity.items when
     * the player opens.
     */
    public ArrayList videoList = new ArrayList<>();
    public ImageView topMoveButton;

    /**
     * Index the player opens at once the custom ad overlay is dismissed with back.
     */
    public int selectedPosition;
    public RelativeLayout customAdsLayout;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onBackPressed() {

        // While the ad overlay is up, back closes it and continues to the player instead of
        // leaving the screen.
        if (customAdsLayout.getVisibility() == View.VISIBLE) {// Visiblae Ads Than hide
            customAdsLayout.setVisibility(View.GONE);
            try {
                openPlayer(selectedPosition);
            } catch (Exception ed) {
                ed.printStackTrace();
            }
        } else {
            // handle return key from device
            super.onBackPressed();
            // Finishing right after super keeps the activity from staying on the back stack.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_visiter);

        customAdsLayout = findViewById(R.id.custom_ads);
        customAdsLayout.setVisibility(View.GONE);

        //getting controls from layout
        Toolbar toolbar = findViewById(R.id.toolbar);

        Intent i2 = getIntent();
        // Extras that are absent come back as null; the name parts are concatenated into the
        // toolbar title below.
        userId = i2.getStringExtra("u_id");
        firstName = i2.getStringExtra("firstname");
        lastName = i2.getStringExtra("lastname");
        picUrl = i2.getStringExtra("pic");

        noVideoLayout = findViewById(R.id.novideo);
        noVideoLayout.setVisibility(View.GONE);

        topMoveButton = findViewById(R.id.top_move);
        recyclerView = findViewById(R.id.recyclerview);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        ((RelativeLayout) findViewById(R.id.edit_view)).setVisibility(View.GONE);
        bottomProgressBar = findViewById(R.id.bottom_progressbar);
        bottomProgressBar.setVisibility(View.GONE);
        ImageView circleImageView = findViewById(
                R.id.user_icon);

        toolbar.setTitle(firstName + " " + lastName);

        //Set toolbar
        setSupportActionBar(toolbar);

        // To set navigation back button
        if (getSupportActionBar() != null) {
            // requireNonNull repeats the null check above; it cannot throw inside this branch.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }
        try {
            // Round avatar, with the placeholder drawable while loading and for a failed picture.
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.usericon_placeholder)
                    .error(R.drawable.usericon_placeholder);

            Glide.with(getApplicationContext()).load(picUrl).apply(requestOptions).into(circleImageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses five columns when the checkTablet resource is true and three otherwise.
        if (getResources().getBoolean(R.bool.checkTablet)) {
            gridLayoutManager = new GridLayoutManager(this, 5);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 3);
        }

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new TopButtonScrollListener(
                this,
                12
        ));

        NextPageScrollListener snapHelper = new NextPageScrollListener(
                this,
                gridLayoutManager,
                5
        );
        // Added after the top-button listener; both receive every scroll event.
        recyclerView.addOnScrollListener(snapHelper);

        topMoveButton.setOnClickListener(new VisitClickListener(this, 0));

        TextView btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new VisitClickListener(this, 1));

        swipeRefreshLayout.setOnRefreshListener(new GridItemListener(this, 5));

        // A new instance starts with an empty list, so the first page always loads here.
        if (videoList.isEmpty()) {
            loadVideos();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {

        // The toolbar's up arrow goes through the same back logic, including the ad overlay case.
        onBackPressed();

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void loadVideos() {
        // Every load, including a pull-to-refresh, restarts from the first page.
        currentPage = "1";

        try {
            // Clearing and notifying before the request keeps old items from staying on screen
            // while the new page loads.
            if (!videoList.isEmpty()) {
                videoList.clear();
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the refresh spinner while the request runs.
        swipeRefreshLayout.setRefreshing(true);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", userId);
        map.put("page", currentPage);

        // The endpoint URL is stored Base64-encoded
        byte[] data = Base64.decode(AppData.getuserportrait(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // The decoded bytes become the request URL, using the platform default charset.
        String str = new String(data);

        // The decoded string is passed through @Url as the whole target, and the reply goes to
        // VideoResponseCallback with mode 0.
        Call<VideoGet> call = apiInterface.VideoList(str, map);
        call.enqueue(new VideoResponseCallback(this, 0));
    }

    public final void openPlayer(int position) {
        try {
            Intent myIntent = new Intent(getApplicationContext(), PlayerActivity.class);
            myIntent.putExtra("position", position);
            // The current page number becomes the player's next-page token.
            myIntent.putExtra("TokenNextPage", currentPage);
            myIntent.putExtra("type", "latest");
            myIntent.putExtra("format", "p");
            // The shared list is emptied and refilled in place, so PlayerActivity's adapter reads
            // this profile's videos at the passed index.
            MainActivity.items.clear();
            MainActivity.items.addAll(videoList);
            startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
