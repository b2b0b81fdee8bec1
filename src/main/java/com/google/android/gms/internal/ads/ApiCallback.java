/*
 * Handles Retrofit responses for several unrelated requests, choosing the branch by kind. The
 * owner is cast according to kind: a SplashScreen for kind 2 and a PlayerActivity for kind 4. Kind
 * 2 opens MainActivity on both success and failure, so the splash screen never waits forever on
 * the network.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.home.SplashScreen;
import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.player.PlayerActivity;

import app.ui.AdConfigCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by several requests. Kinds 0 and 1 are the download-count posts and 3
 * the report, whose answers are not needed; 2 is the splash screen's ad config; 4 is the player's
 * next page.
 */
public final class ApiCallback implements Callback {
    public final Object owner;
    public final int kind;

    public ApiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 2:
                // The config response is handed to AdConfigCallback before openMain runs, so
                // whatever it records is in place before MainActivity starts.
                new AdConfigCallback(null, 1).onResponse(call, response);
                openMain();
                return;
            case 4:
                PlayerActivity player = (PlayerActivity) owner;
                VideoGet page = (VideoGet) response.body();
                // Retrofit gives a null body for unsuccessful responses. In that case nothing is
                // changed and the page token stays as it was.
                if (page == null || page.items == null) return;
                // A missing next-page token is stored as "0".
                PlayerActivity.tokenNextPage = page.nextPageToken == null ? "0" : page.nextPageToken;
                // New items go into the shared MainActivity.items list, then the adapter is told
                // that its whole data set changed.
                AppData.addDividers(page.items, MainActivity.items);
                player.adapter.notifyDataSetChanged();
                return;
            // Kinds 0, 1 and 3 ignore the reply.
            default:
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        throwable.printStackTrace();
        // Without the ad config the app still goes on, with the ad ids it was built with.
        if (kind == 2) openMain();
    }

    /**
     * finish() removes the splash screen from the back stack, so Back from MainActivity does not
     * return to it.
     */
    private void openMain() {
        SplashScreen splash = (SplashScreen) owner;
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
