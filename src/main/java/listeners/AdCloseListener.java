/*
 * Handles ad taps by kind, and owner's runtime type must match the kind or the cast throws. Kinds
 * 5 to 10 read the in-house ad model from an adapter and open its URL in another app. Kinds 11 to
 * 22 and 29 hide the custom ad overlay of the screen that showed it; some also resume the action
 * the ad interrupted, such as opening the player at a position the screen stored earlier. Every
 * other kind simply hides the tapped view.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.f.FragmentTrending_F;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.myadsmodel;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import app.ui.click.ClickHandler;
import app.ui.status.WhatsAppImageFragment;
import app.videolist.AdCallback;
import app.videolist.MainAdapter;
import app.videolist.VideoAdapter;
import app.videolist.FunnyAdapter;
import refresh.RefreshListener;

/**
 * Click handler of the ads. Kinds 5 to 10 open the in-house ad row's link; the others close a
 * custom interstitial and go on where the tap was going (11 to 22, 29), or hide the swipe hint of
 * a status player (24 to 26).
 */
public final class AdCloseListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AdCloseListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The kinds come in pairs: 5, 7 and 9 receive the adapter directly, while 6, 8 and 10
            // receive an AdCallback whose owner field is that adapter.
            case 5:
                openAd(view, ((FunnyAdapter) owner).nativeAd);
                break;
            case 6:
                openAd(view, ((FunnyAdapter) ((AdCallback) owner).owner).nativeAd);
                break;
            case 7:
                openAd(view, ((VideoAdapter) owner).adsModel);
                break;
            case 8:
                openAd(view, ((VideoAdapter) ((AdCallback) owner).owner).adsModel);
                break;
            case 9:
                openAd(view, ((MainAdapter) owner).adsModel);
                break;
            case 10:
                openAd(view, ((MainAdapter) ((AdCallback) owner).owner).adsModel);
                break;
            // Kinds 11 to 15 only hide the overlay and start nothing; 14 and 15 reach it through
            // the hosting MainActivity.
            case 11:
                ((Category_Select_F) owner).adContainer.setVisibility(View.GONE);
                break;
            case 13:
                ((Favorite_Activity_F) owner).adContainer.setVisibility(View.GONE);
                break;
            case 14:
                ((MainActivity) ((FragmentHome_F) owner).getActivity()).adContainer.setVisibility(View.GONE);
                break;
            case 15:
                ((MainActivity) ((FragmentTrending_F) owner).getActivity()).adContainer.setVisibility(View.GONE);
                break;
            // The overlay is hidden first, then the player opens at the position the activity
            // saved when the ad took over the tap.
            case 16: {
                Download_Activity_P activity = (Download_Activity_P) ((RefreshListener) owner).target;
                activity.customAdsLayout.setVisibility(View.GONE);
                activity.openPlayer(activity.position);
                break;
            }
            case 17: {
                // Here the activity is reached through a StatusTapHandler, and the flow matches
                // kind 16.
                Favorite_Activity_P activity = (Favorite_Activity_P) ((StatusTapHandler) owner).F;
                activity.customAdsLayout.setVisibility(View.GONE);
                activity.openPlayer(activity.position);
                break;
            }
            case 18: {
                FragmentHome_P fragment = (FragmentHome_P) owner;
                ((MainActivity) fragment.getActivity()).adContainer.setVisibility(View.GONE);
                // The fragment saved scrollPosition when the ad interrupted the tap, and the
                // player opens there.
                fragment.openPlayer(fragment.scrollPosition);
                break;
            }
            case 19: {
                FragmentTrending_P fragment = (FragmentTrending_P) owner;
                ((MainActivity) fragment.getActivity()).adContainer.setVisibility(View.GONE);
                fragment.openPlayer(fragment.scrollPosition);
                break;
            }
            case 20: {
                SearchActivity_P activity = (SearchActivity_P) owner;
                activity.adsLayout.setVisibility(View.GONE);
                activity.openPlayer(activity.scrollPosition);
                break;
            }
            case 21:
                ((PlayerActivity) owner).customAdsLayout.setVisibility(View.GONE);
                break;
            case 22:
                ((PlayerActivity) ((ClickHandler) owner).target).customAdsLayout.setVisibility(View.GONE);
                break;
            // Hides the status saver's ad layer, then opens Play_Activity_Below on the tapped
            // status, with its path and adapter position as extras.
            case 29: {
                WhatsAppImageFragment fragment = (WhatsAppImageFragment) ((ClickHandler) owner).target;
                ((StatusSaverActivity) fragment.getActivity()).customAdsLayout.setVisibility(View.GONE);
                Intent intent = new Intent(view.getContext(), Play_Activity_Below.class);
                intent.putExtra("path", fragment.path);
                intent.putExtra("myAdapterpos", fragment.adapterPosition);
                // The static list is cleared and refilled before startActivity, so the new
                // activity finds exactly this fragment's statuses and nothing left from an earlier
                // screen.
                StatusSaverActivity.businessStatuses.clear();
                StatusSaverActivity.businessStatuses.addAll(fragment.statusList);
                fragment.startActivity(intent);
                break;
            }
            default:
                // 24, 25, 26: the swipe-up hint of a status player.
                view.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the ad's link with ACTION_VIEW, and returns without doing anything when the ad or its
     * URL is null.
     */
    private static void openAd(View view, myadsmodel ad) {
        if (ad == null || ad.adsurl == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.adsurl));
        // NEW_TASK is needed because the view's context may not be an activity; starting an
        // activity from such a context without this flag throws. If no installed app handles the
        // URI, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
