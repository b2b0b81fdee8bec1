/*
 * Collects, under one class, callbacks from several interfaces: pull-to-refresh, pager page
 * events, download cancel, rewarded-ad reward and SCAR ad load. kind decides both which callbacks
 * matter and what type target is cast to, so a mismatch throws ClassCastException. For kinds 13
 * and 14 the player activity's startPosition field is the shared current page: attaching and
 * selecting start a page and update it, and detaching the current page releases every player.
 * Kinds with no case in a callback ignore it.
 */
package refresh;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Save;

import java.util.ArrayList;

import app.status.SavedStatusFragment;
import app.status.WhatsAppBusinessFragment;
import app.ui.status.BusinessImageFragment;
import app.ui.status.BusinessVideoFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.AdInfo;
import ads.scar.RewardedAdHolder;
import android.support.v4.media.SdkWorkRunnable;
import app.scar.adapter.ScarAdapter;
import app.videolist.PageChangeListener;
import app.videolist.VideoActionListener;
import app.videolist.PlayerPageViewHolder;
import downloader.CancelListener;
import scaradapter.AdEventListener;
import videoplayer.VideoPlayerView;

/**
 * Listener shared by several screens; target is the screen. Kinds 9 and 10 serve the SCAR
 * copies (a loaded ad is stored; a reward is passed on). Kind 11 resets the player's download
 * button when its download is cancelled; kind 12 only carries
 * Download_Activity_P to its adapter's listeners; 13 and 14 follow the pages of
 * Play_Activity_Above and Play_Activity_Save; 15 to 18 reload a status list when pulled down.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, PageChangeListener, CancelListener, OnUserEarnedRewardListener, AdEventListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // Each refresh reloads a list; kinds other than 15 to 18 do nothing on a pull.
        switch (kind) {
            case 15: {
                WhatsAppBusinessFragment fragment = (WhatsAppBusinessFragment) target;
                // The old items are cleared before reloading from the Business WhatsApp URI in the
                // preferences, so nothing is listed twice; then the spinner stops.
                fragment.statusItems.clear();
                fragment.loadStatuses(fragment.prefs.getBusinessWhatsAppUri());
                fragment.swipeRefresh.setRefreshing(false);
                break;
            }
            case 16:
                ((SavedStatusFragment) target).loadFiles();
                break;
            case 17: {
                BusinessImageFragment fragment = (BusinessImageFragment) target;
                // A new empty list replaces statusList before loadFiles fills it, and the spinner
                // stops once loadFiles returns.
                fragment.statusList = new ArrayList();
                fragment.loadFiles();
                fragment.swipeRefresh.setRefreshing(false);
                break;
            }
            case 18: {
                BusinessVideoFragment fragment = (BusinessVideoFragment) target;
                fragment.statusList = new ArrayList();
                fragment.loadFiles();
                fragment.swipeRefresh.setRefreshing(false);
                break;
            }
            default:
        }
    }

    /** The pager has laid out its first page: that page starts, once. */
    @Override
    public final void onFirstPageAttached() {
        // The active flag makes the start run once: later first-page callbacks find active true
        // and do nothing. The page started is startPosition.
        if (kind == 13) {
            Play_Activity_Above activity = (Play_Activity_Above) target;
            if (!activity.active) {
                activity.active = true;
                Play_Activity_Above.pauseVideoAt(activity, activity.startPosition);
            }
        } else if (kind == 14) {
            Play_Activity_Save activity = (Play_Activity_Save) target;
            if (!activity.active) {
                activity.active = true;
                Play_Activity_Save.pauseVideoAt(activity, activity.startPosition);
            }
        }
    }

    /** A page left the screen: its player stops if it was the current one. */
    @Override
    public final void onPageDetached(int position) {
        // Any kind other than 13 is read as Play_Activity_Save. For example, with current page 3,
        // detaching page 2 does nothing, while detaching page 3 releases every player.
        int current = kind == 13 ? ((Play_Activity_Above) target).startPosition : ((Play_Activity_Save) target).startPosition;
        if (position == current) {
            VideoPlayerView.releaseAll();
        }
    }

    /** A page was selected: it starts and becomes the current one. */
    @Override
    public final void onPageSelected(int position) {
        // Re-selecting the current page is skipped; for example, going from 0 to 2 calls
        // pauseVideoAt with 2 and then stores 2, and selecting 2 again does nothing.
        if (kind == 13) {
            Play_Activity_Above activity = (Play_Activity_Above) target;
            if (activity.startPosition != position) {
                Play_Activity_Above.pauseVideoAt(activity, position);
                activity.startPosition = position;
            }
        } else if (kind == 14) {
            Play_Activity_Save activity = (Play_Activity_Save) target;
            if (activity.startPosition != position) {
                Play_Activity_Save.pauseVideoAt(activity, position);
                activity.startPosition = position;
            }
        }
    }

    /** The player's download was cancelled: its button is back to "download". */
    @Override
    public final void onCancel() {
        // The target must be a VideoActionListener whose binding is a PlayerPageViewHolder. The
        // text and progress are hidden, the icon shown and the button made tappable again, so a
        // new download can begin.
        PlayerPageViewHolder holder = (PlayerPageViewHolder) ((VideoActionListener) target).binding;
        holder.downloadText.setVisibility(View.GONE);
        holder.downloadProgress.setVisibility(View.GONE);
        holder.downloadIcon.setVisibility(View.VISIBLE);
        holder.downloadButton.setClickable(true);
    }

    /**
     * The reward is passed on without its RewardItem, so the amount and type are not forwarded.
     */
    @Override
    public final void onUserEarnedReward(RewardItem item) {
        ((RewardedAdHolder) target).handler.onUserEarnedReward();
    }

    @Override
    public final void onAdLoaded() {
        // The pending work carries the adapter, the AdInfo whose key files the ad, and the ad
        // itself; storing a second ad under the same key replaces the first.
        SdkWorkRunnable pending = (SdkWorkRunnable) target;
        ((ScarAdapter) pending.H).loadedAds.put(((AdInfo) pending.G).key, pending.F);
    }
}
