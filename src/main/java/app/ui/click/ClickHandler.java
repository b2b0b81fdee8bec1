/*
 * Routes one shared set of callback methods to different screens, using kind to pick a branch and
 * casting target to the object that branch needs. Item clicks in the status lists bump the shared
 * AppData.pageIndex counter. Once it passes AppData.adStartPosition, a click tries an AdMob
 * interstitial, then a Unity ad, then a custom ad drawn into the host activity's customAdsLayout,
 * and otherwise opens a player screen. A player gets its items from a static list on
 * StatusSaverActivity that is refilled first, while the intent carries only the path and position.
 * Other callbacks switch the portrait tabs, gate the status screen behind a permission, write
 * JSON, record loaded ads and forward rewards.
 */
package app.ui.click;

import app.status.AdDismissHandler;
import app.status.AboveAdShowListener;
import app.status.AdShowListener;
import app.status.DocumentFragment;
import app.status.WhatsAppItemClickListener;
import app.status.DocumentItemClickListener;
import app.status.ItemUnityAdListener;
import app.status.StatusFragment;
import app.status.StatusItemClickListener;
import app.status.WhatsAppFragment;
import app.ui.nav.NavigationCallback;
import app.ui.status.ImageStatusFragment;
import app.ui.status.ImageUnityAdListener;
import app.ui.status.StatusClickListener;
import app.ui.status.WhatsAppImageAdListener;
import app.ui.status.WhatsAppImageFragment;
import app.compat.NotificationCompatUtil;
import app.scar.adapter.ScarAdapter;
import ads.InterstitialAdLoader;
import ads.scar.ScarAd;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.datepicker.IndexedClickListener;
import com.onesignal.OneSignalHost;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.FragmentPortrait;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Random;

import scaradapter.AdEventListener;
import downloader.PauseListener;
import adload.AdIdentifier;
import player.AdHolder;
import player.AdPlayListener;
import player.StatusHolder;
import storage.SavedTreeUriStore;
import permissions.PermissionUtil;
import util.RandomUtil;
import refresh.RefreshCallback;
import listeners.AdCloseListener;
import loadedad.LoadedAd;
import scarholder.ScarAdHolder;
import rewarded.RewardedAdHolder;

public final class ClickHandler implements AdEventListener, OnUserEarnedRewardListener, RefreshCallback, NavigationCallback, AdPlayListener, AdHolder, StatusHolder, PauseListener {

    // Selects which of the shared callbacks this instance serves
    public final int kind;
    /**
     * Receiver for every callback, which each method casts to the one type it needs. It must match
     * kind and the callback in use: StatusFragment for kind 11, WhatsAppFragment for 12,
     * DocumentFragment for 13, WhatsAppImageFragment for 14 and ImageStatusFragment for other
     * kinds in handleItemClick, and FragmentPortrait for the tab and centre-button callbacks. A
     * mismatched type surfaces as a ClassCastException.
     */
    public Object target;

    /**
     * General constructor: kind decides which branch of handleItemClick and onAdLoaded runs, and
     * target must have the type that branch casts to.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 2, which no case label in this class names, so such an instance takes the
     * default branch of both handleItemClick and onAdLoaded.
     */
    public ClickHandler(OneSignalHost owner) {
        this.kind = 2;
        this.target = owner;
    }

    /**
     * Leaves target null with kind 1, so this instance suits only callbacks that do not read
     * target, such as onIdle and onPause.
     */
    public ClickHandler() {
        this.kind = 1;
        this.target = null;
    }

    // Every few clicks an interstitial (AdMob, Unity or a custom one) is shown before the player opens
    @Override
    public final void handleItemClick(View view, String path, ArrayList items, int position) {
        // Cases match by value, not by written order, so kinds 11 and 12 still reach their own
        // blocks although default is written before them. Kinds 13 and 14 and every unnamed kind
        // go to helper methods that repeat the same ad-then-player sequence for other fragment
        // types.
        switch (this.kind) {
            case 13: {
                playAboveWithAd(view, path, position);
                return;
            }
            case 14:
                playBelowWithLogAd(view, path, position);
                return;

            default: {
                playBelowWithAd(view, path, position);
                return;
            }
            case 11:
                // The cast is outside any try, so a target that is not a StatusFragment throws out
                // of this method. The path is stored on the fragment because each launch below
                // reads currentPath back from it rather than using the parameter.
                StatusFragment statusFragment = (StatusFragment) this.target;
                statusFragment.currentPath = path;
                // Pre-increment of a counter shared by every list screen. With adStartPosition 3
                // and pageIndex 0, clicks one to three give 1, 2 and 3 and open the player
                // directly, while the fourth gives 4, which is above 3 and enters the ad branch.
                int i = ++AppData.pageIndex;
                if (i > AppData.adStartPosition) {
                    if (InterstitialAdLoader.interstitialAd != null) {
                        // The counter is reset only when an ad is actually shown. If no ad source
                        // is ready, the next click is again above the threshold and tries again.
                        AppData.pageIndex = 0;
                        // After the AdMob ad is shown this method returns without opening a
                        // player. The callback object receives this handler, the view, the clicked
                        // position and a fourth argument of 0, where the other screens pass 2 and
                        // 3.
                        InterstitialAdLoader.interstitialAd.show(((StatusFragment) target).getActivity());
                        InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new AdDismissHandler(this, view, position, 0));
                    } else if (InterstitialAdLoader.unityAdLoaded) {
                        AppData.pageIndex = 0;
                        // Unity is tried only when no AdMob interstitial is held. No player is
                        // opened here; the listener receives this handler, the view and the
                        // position.
                        UnityAds.show(((StatusFragment) target).getActivity(), AppData.unityInterstitialPlacement, new ItemUnityAdListener(this, view, position));
                    } else {
                        try {
                            // Custom ads need a non-null item list and a flag equal to true in any
                            // letter case. A null flag makes equalsIgnoreCase throw, which the
                            // outer catch logs, ending the click with no player opened.
                            if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                                // The host activity is cast to StatusSaverActivity, so a fragment
                                // hosted by another activity lands in the outer catch. An empty
                                // item list or a missing customAdsLayout skips the ad and opens
                                // the player without resetting pageIndex.
                                if (((StatusSaverActivity) ((StatusFragment) this.target).getActivity()).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                                    AppData.pageIndex = 0;
                                    // customAdItems is known to be non-empty from the condition
                                    // above. The same index is used for icon, name, description,
                                    // big image and action, so all fields come from one entry.
                                    int randomPosition = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                                    // The ad view is inflated with no parent and added to
                                    // customAdsLayout only after removeAllViews, so at most one
                                    // custom ad sits in that layout at a time.
                                    View inflate2 = ((LayoutInflater) ((StatusFragment) this.target).getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                                    Glide.with(((StatusFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIcon()).into((ImageView) inflate2.findViewById(R.id.img_icon));
                                    ((TextView) inflate2.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAppname());
                                    ((TextView) inflate2.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getDes());
                                    Glide.with(((StatusFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIconbig()).into((ImageView) inflate2.findViewById(R.id.img_big_img));
                                    ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.btn_close);
                                    ((Button) inflate2.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAction());
                                    ((Button) inflate2.findViewById(R.id.btninstall)).setOnClickListener(new StatusItemClickListener(this, randomPosition, 0));
                                    ((StatusSaverActivity) ((StatusFragment) this.target).getActivity()).customAdsLayout.removeAllViews();
                                    ((StatusSaverActivity) ((StatusFragment) this.target).getActivity()).customAdsLayout.addView(inflate2);
                                    ((StatusSaverActivity) ((StatusFragment) this.target).getActivity()).customAdsLayout.setVisibility(View.VISIBLE);
                                    // The close button gets the clicked item position, while the
                                    // install button above gets the ad index. Their third
                                    // arguments, 1 here and 0 there, tell the two listener
                                    // instances apart.
                                    imageView2.setOnClickListener(new StatusItemClickListener(this, position, 1));
                                } else {
                                    try {
                                        // Fallback launch. The intent carries only the path and
                                        // position, and the list travels through the static
                                        // StatusSaverActivity.whatsAppStatuses. That list is
                                        // cleared before addAll so it holds exactly this
                                        // fragment's statusItems and no entries left by another
                                        // screen.
                                        Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
                                        intent.putExtra("path", ((StatusFragment) this.target).currentPath);
                                        StatusSaverActivity.whatsAppStatuses.clear();
                                        StatusSaverActivity.whatsAppStatuses.addAll(((StatusFragment) this.target).statusItems);
                                        intent.putExtra("myAdapterpos", position);
                                        ((StatusFragment) this.target).startActivity(intent);
                                    } catch (Exception e2) {
                                        // Launch failures are only logged, leaving the click with
                                        // no visible effect.
                                        e2.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    // Reached when custom ads are switched off or their list is
                                    // null; pageIndex keeps its above-threshold value here.
                                    Intent intent2 = new Intent(view.getContext(), Play_Activity_Above.class);
                                    intent2.putExtra("path", ((StatusFragment) this.target).currentPath);
                                    StatusSaverActivity.whatsAppStatuses.clear();
                                    StatusSaverActivity.whatsAppStatuses.addAll(((StatusFragment) this.target).statusItems);
                                    intent2.putExtra("myAdapterpos", position);
                                    ((StatusFragment) this.target).startActivity(intent2);
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            // Every outcome of the custom-ad block returns here, so the
                            // below-threshold launch further down never runs for the same click.
                            return;
                        } catch (Exception e4) {
                            // Catches failures from the flag check, the activity cast, inflation
                            // or image loading setup; they are logged and the click ends without a
                            // player.
                            e4.printStackTrace();
                            return;
                        }
                    }
                    // Reached after an AdMob or Unity ad was shown; this method starts no player
                    // on that path.
                    return;
                }
                try {
                    // Below the threshold the player opens at once, with the same static-list
                    // handoff as the fallback launches.
                    Intent intent3 = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent3.putExtra("path", ((StatusFragment) this.target).currentPath);
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((StatusFragment) this.target).statusItems);
                    intent3.putExtra("myAdapterpos", position);
                    ((StatusFragment) this.target).startActivity(intent3);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 12:
                // Same sequence as kind 11 for a WhatsAppFragment, with the same shared counter,
                // the same static whatsAppStatuses list and the same Play_Activity_Above target.
                // It differs only in the AdMob callback's fourth argument 2, the Unity listener
                // type and the custom-ad listener type.
                WhatsAppFragment whatsAppFragment = (WhatsAppFragment) this.target;
                whatsAppFragment.currentPath = path;
                int i2 = ++AppData.pageIndex;
                // Because pageIndex is shared, clicks on this screen and on the kind 11 screen add
                // to one count. With adStartPosition 3, two clicks there and two here reach 4 and
                // trigger an ad here.
                if (i2 > AppData.adStartPosition) {
                    if (InterstitialAdLoader.interstitialAd != null) {
                        AppData.pageIndex = 0;
                        InterstitialAdLoader.interstitialAd.show(((WhatsAppFragment) target).getActivity());
                        InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new AdDismissHandler(this, view, position, 2));
                    } else if (InterstitialAdLoader.unityAdLoaded) {
                        AppData.pageIndex = 0;
                        UnityAds.show(((WhatsAppFragment) target).getActivity(), AppData.unityInterstitialPlacement, new AdShowListener(this, view, position));
                    } else {
                        try {
                            if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                                if (((StatusSaverActivity) ((WhatsAppFragment) this.target).getActivity()).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                                    AppData.pageIndex = 0;
                                    // One index is reused for every field of the chosen ad, as in
                                    // the kind 11 branch.
                                    int randomPosition = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                                    View inflate = ((LayoutInflater) ((WhatsAppFragment) this.target).getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                                    Glide.with(((WhatsAppFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                                    ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAppname());
                                    ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getDes());
                                    Glide.with(((WhatsAppFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                                    ImageView imageView = (ImageView) inflate.findViewById(R.id.btn_close);
                                    ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAction());
                                    ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new WhatsAppItemClickListener(this, randomPosition, 0));
                                    ((StatusSaverActivity) ((WhatsAppFragment) this.target).getActivity()).customAdsLayout.removeAllViews();
                                    ((StatusSaverActivity) ((WhatsAppFragment) this.target).getActivity()).customAdsLayout.addView(inflate);
                                    ((StatusSaverActivity) ((WhatsAppFragment) this.target).getActivity()).customAdsLayout.setVisibility(View.VISIBLE);
                                    // Close gets the item position with tag 1 and install gets the
                                    // ad index with tag 0, as for kind 11.
                                    imageView.setOnClickListener(new WhatsAppItemClickListener(this, position, 1));
                                } else {
                                    try {
                                        Intent intent4 = new Intent(view.getContext(), Play_Activity_Above.class);
                                        intent4.putExtra("path", ((WhatsAppFragment) this.target).currentPath);
                                        // Cleared and refilled from this fragment, so the player
                                        // sees WhatsAppFragment items even if a StatusFragment
                                        // filled the list last.
                                        StatusSaverActivity.whatsAppStatuses.clear();
                                        StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppFragment) this.target).statusItems);
                                        intent4.putExtra("myAdapterpos", position);
                                        ((WhatsAppFragment) this.target).startActivity(intent4);
                                    } catch (Exception e6) {
                                        e6.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    Intent intent5 = new Intent(view.getContext(), Play_Activity_Above.class);
                                    intent5.putExtra("path", ((WhatsAppFragment) this.target).currentPath);
                                    StatusSaverActivity.whatsAppStatuses.clear();
                                    StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppFragment) this.target).statusItems);
                                    intent5.putExtra("myAdapterpos", position);
                                    ((WhatsAppFragment) this.target).startActivity(intent5);
                                } catch (Exception e7) {
                                    e7.printStackTrace();
                                }
                            }
                            return;
                        } catch (Exception e8) {
                            // Failures in the flag check, activity cast or ad view setup are
                            // logged and the click ends without a player.
                            e8.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                // Below the threshold the player opens immediately.
                try {
                    Intent intent6 = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent6.putExtra("path", ((WhatsAppFragment) this.target).currentPath);
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppFragment) this.target).statusItems);
                    intent6.putExtra("myAdapterpos", position);
                    ((WhatsAppFragment) this.target).startActivity(intent6);
                    return;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Kind 13 path: the kind 11 sequence applied to a DocumentFragment, feeding the same static
     * whatsAppStatuses list and opening Play_Activity_Above. The AdMob callback gets fourth
     * argument 3, and the custom ad uses DocumentItemClickListener.
     */
    private void playAboveWithAd(View view, String path, int position) {
        DocumentFragment documentFragment = (DocumentFragment) this.target;
        documentFragment.currentPath = path;
        // Same shared counter as the other list screens, so clicks on any of them count toward the
        // next ad.
        int i = ++AppData.pageIndex;
        if (i > AppData.adStartPosition) {
            // Ad sources are tried in a fixed order, AdMob, Unity, then custom, and only the first
            // available one is used. Each resets pageIndex to 0 before it is displayed.
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(((DocumentFragment) target).getActivity());
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new AdDismissHandler(this, view, position, 3));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                UnityAds.show(((DocumentFragment) target).getActivity(), AppData.unityInterstitialPlacement, new AboveAdShowListener(this, view, position));
            } else {
                try {
                    // A null flag throws inside this try and is logged by the catch below, so the
                    // click opens nothing.
                    if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                        if (((StatusSaverActivity) ((DocumentFragment) this.target).getActivity()).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                            AppData.pageIndex = 0;
                            // Index into customAdItems shared by icon, name, description, big
                            // image and action, so the view shows one consistent entry.
                            int randomPosition = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                            View inflate = ((LayoutInflater) ((DocumentFragment) this.target).getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                            Glide.with(((DocumentFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                            ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAppname());
                            ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getDes());
                            Glide.with(((DocumentFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.btn_close);
                            ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAction());
                            ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new DocumentItemClickListener(this, randomPosition, 0));
                            ((StatusSaverActivity) ((DocumentFragment) this.target).getActivity()).customAdsLayout.removeAllViews();
                            ((StatusSaverActivity) ((DocumentFragment) this.target).getActivity()).customAdsLayout.addView(inflate);
                            ((StatusSaverActivity) ((DocumentFragment) this.target).getActivity()).customAdsLayout.setVisibility(View.VISIBLE);
                            // The close listener gets the clicked position and tag 1, while the
                            // install listener above gets the ad index and tag 0.
                            imageView.setOnClickListener(new DocumentItemClickListener(this, position, 1));
                        } else {
                            try {
                                Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
                                intent.putExtra("path", ((DocumentFragment) this.target).currentPath);
                                // The document items are copied into the same static list the
                                // WhatsApp screens use, replacing whatever those screens left
                                // there.
                                StatusSaverActivity.whatsAppStatuses.clear();
                                StatusSaverActivity.whatsAppStatuses.addAll(((DocumentFragment) this.target).statusItems);
                                intent.putExtra("myAdapterpos", position);
                                ((DocumentFragment) this.target).startActivity(intent);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            Intent intent2 = new Intent(view.getContext(), Play_Activity_Above.class);
                            intent2.putExtra("path", ((DocumentFragment) this.target).currentPath);
                            StatusSaverActivity.whatsAppStatuses.clear();
                            StatusSaverActivity.whatsAppStatuses.addAll(((DocumentFragment) this.target).statusItems);
                            intent2.putExtra("myAdapterpos", position);
                            ((DocumentFragment) this.target).startActivity(intent2);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            // After an AdMob or Unity ad, this method opens no player.
            return;
        }
        try {
            // Below the threshold, Play_Activity_Above opens directly with the fragment's
            // currentPath, which was set from path at the top.
            Intent intent3 = new Intent(view.getContext(), Play_Activity_Above.class);
            intent3.putExtra("path", ((DocumentFragment) this.target).currentPath);
            StatusSaverActivity.whatsAppStatuses.clear();
            StatusSaverActivity.whatsAppStatuses.addAll(((DocumentFragment) this.target).statusItems);
            intent3.putExtra("myAdapterpos", position);
            ((DocumentFragment) this.target).startActivity(intent3);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Kind 14 path for a WhatsAppImageFragment, opening Play_Activity_Below and handing items
     * through the static StatusSaverActivity.businessStatuses list instead of whatsAppStatuses.
     * Unlike the Above variants, it stores both path and position on the fragment first. Its AdMob
     * and Unity callbacks receive only this handler and the view, so the position is kept only in
     * the fragment's adapterPosition field. Log lines tagged JZVD mark how far the custom-ad
     * checks got.
     */
    private void playBelowWithLogAd(View view, String path, int position) {
        WhatsAppImageFragment imageFragment = (WhatsAppImageFragment) this.target;
        imageFragment.path = path;
        // Set before the threshold test so every launch below, fallbacks included, reads this
        // click's position from adapterPosition.
        imageFragment.adapterPosition = position;
        int i = ++AppData.pageIndex;
        if (i > AppData.adStartPosition) {
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(((WhatsAppImageFragment) target).getActivity());
                // Third argument 3 here and 5 in playBelowWithAd; the same callback class serves
                // both Below screens.
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.StatusInterstitialCallback(this, view, 3));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                UnityAds.show(((WhatsAppImageFragment) target).getActivity(), AppData.unityInterstitialPlacement, new WhatsAppImageAdListener(this, view));
            } else {
                try {
                    // Logged when neither AdMob nor Unity is ready, before the custom-ad flag is
                    // read.
                    Log.e("JZVD", "onClick: CustomePrint");
                    if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                        // Logged once the list is non-null and the flag equals true.
                        Log.e("JZVD", "onClick: Custome1Print");
                        if (((StatusSaverActivity) ((WhatsAppImageFragment) this.target).getActivity()).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                            // Logged only when a custom ad is about to be drawn.
                            Log.e("JZVD", "onClick: Custome2Print");
                            AppData.pageIndex = 0;
                            int randomPosition = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                            View inflate = ((LayoutInflater) ((WhatsAppImageFragment) this.target).getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                            Glide.with(((WhatsAppImageFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                            ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAppname());
                            ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getDes());
                            Glide.with(((WhatsAppImageFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.btn_close);
                            ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAction());
                            ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(this, randomPosition, 21));
                            ((StatusSaverActivity) ((WhatsAppImageFragment) this.target).getActivity()).customAdsLayout.removeAllViews();
                            ((StatusSaverActivity) ((WhatsAppImageFragment) this.target).getActivity()).customAdsLayout.addView(inflate);
                            ((StatusSaverActivity) ((WhatsAppImageFragment) this.target).getActivity()).customAdsLayout.setVisibility(View.VISIBLE);
                            // Close uses AdCloseListener with tag 29, and install uses
                            // IndexedClickListener with the ad index and tag 21. Neither receives
                            // the click position, which stays on the fragment.
                            imageView.setOnClickListener(new AdCloseListener(this, 29));
                        } else {
                            try {
                                // Fallback launch into Play_Activity_Below, with path and position
                                // read from the fragment fields set at the top. businessStatuses
                                // is cleared and then refilled from statusList so it mirrors this
                                // fragment only.
                                Intent intent = new Intent(view.getContext(), Play_Activity_Below.class);
                                intent.putExtra("path", ((WhatsAppImageFragment) this.target).path);
                                intent.putExtra("myAdapterpos", ((WhatsAppImageFragment) this.target).adapterPosition);
                                StatusSaverActivity.businessStatuses.clear();
                                StatusSaverActivity.businessStatuses.addAll(((WhatsAppImageFragment) this.target).statusList);
                                ((WhatsAppImageFragment) this.target).startActivity(intent);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            Intent intent2 = new Intent(view.getContext(), Play_Activity_Below.class);
                            intent2.putExtra("path", ((WhatsAppImageFragment) this.target).path);
                            intent2.putExtra("myAdapterpos", ((WhatsAppImageFragment) this.target).adapterPosition);
                            StatusSaverActivity.businessStatuses.clear();
                            StatusSaverActivity.businessStatuses.addAll(((WhatsAppImageFragment) this.target).statusList);
                            ((WhatsAppImageFragment) this.target).startActivity(intent2);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            // Reached after an AdMob or Unity ad; this method opens no player on that path.
            return;
        }
        try {
            // Below the threshold the player opens immediately, with the same extras and list
            // handoff.
            Intent intent3 = new Intent(view.getContext(), Play_Activity_Below.class);
            intent3.putExtra("path", ((WhatsAppImageFragment) this.target).path);
            intent3.putExtra("myAdapterpos", ((WhatsAppImageFragment) this.target).adapterPosition);
            StatusSaverActivity.businessStatuses.clear();
            StatusSaverActivity.businessStatuses.addAll(((WhatsAppImageFragment) this.target).statusList);
            ((WhatsAppImageFragment) this.target).startActivity(intent3);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Default path of handleItemClick for an ImageStatusFragment, following playBelowWithLogAd
     * step for step, including storing path and position on the fragment and filling
     * businessStatuses. It has no logging and uses tag 5 for the AdMob callback,
     * ImageUnityAdListener for Unity, tag 23 on the install button and StatusClickListener for
     * close.
     */
    private void playBelowWithAd(View view, String path, int position) {
        ImageStatusFragment imageStatusFragment = (ImageStatusFragment) this.target;
        imageStatusFragment.path = path;
        imageStatusFragment.adapterPosition = position;
        // Same shared counter. For example, with adStartPosition 0 the counter becomes 1 on the
        // first click, which is above 0, so every click tries an ad, and the counter restarts at 0
        // whenever one is shown.
        int i = ++AppData.pageIndex;
        if (i > AppData.adStartPosition) {
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(((ImageStatusFragment) target).getActivity());
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.StatusInterstitialCallback(this, view, 5));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                UnityAds.show(((ImageStatusFragment) target).getActivity(), AppData.unityInterstitialPlacement, new ImageUnityAdListener(this, view));
            } else {
                try {
                    if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                        // A null customAdsLayout or an empty list falls back to the player without
                        // resetting pageIndex.
                        if (((StatusSaverActivity) ((ImageStatusFragment) this.target).getActivity()).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                            AppData.pageIndex = 0;
                            // One random index is reused for every field so the ad view does not
                            // mix entries.
                            int randomPosition = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                            View inflate = ((LayoutInflater) ((ImageStatusFragment) this.target).getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                            Glide.with(((ImageStatusFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                            ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAppname());
                            ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getDes());
                            Glide.with(((ImageStatusFragment) this.target).getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.btn_close);
                            ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(randomPosition)).getAction());
                            ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(this, randomPosition, 23));
                            ((StatusSaverActivity) ((ImageStatusFragment) this.target).getActivity()).customAdsLayout.removeAllViews();
                            ((StatusSaverActivity) ((ImageStatusFragment) this.target).getActivity()).customAdsLayout.addView(inflate);
                            ((StatusSaverActivity) ((ImageStatusFragment) this.target).getActivity()).customAdsLayout.setVisibility(View.VISIBLE);
                            // Close gets StatusClickListener with tag 1 and no position, since the
                            // position is already stored on the fragment.
                            imageView.setOnClickListener(new StatusClickListener(this, 1));
                        } else {
                            try {
                                // Fallback launch: extras are read back from the fragment, then
                                // businessStatuses is cleared and refilled before startActivity so
                                // the player sees this fragment's list.
                                Intent intent = new Intent(view.getContext(), Play_Activity_Below.class);
                                intent.putExtra("path", ((ImageStatusFragment) this.target).path);
                                intent.putExtra("myAdapterpos", ((ImageStatusFragment) this.target).adapterPosition);
                                StatusSaverActivity.businessStatuses.clear();
                                StatusSaverActivity.businessStatuses.addAll(((ImageStatusFragment) this.target).statusList);
                                ((ImageStatusFragment) this.target).startActivity(intent);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            Intent intent2 = new Intent(view.getContext(), Play_Activity_Below.class);
                            intent2.putExtra("path", ((ImageStatusFragment) this.target).path);
                            intent2.putExtra("myAdapterpos", ((ImageStatusFragment) this.target).adapterPosition);
                            StatusSaverActivity.businessStatuses.clear();
                            StatusSaverActivity.businessStatuses.addAll(((ImageStatusFragment) this.target).statusList);
                            ((ImageStatusFragment) this.target).startActivity(intent2);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            // No player is opened here after an AdMob or Unity ad.
            return;
        }
        try {
            // Below the threshold Play_Activity_Below opens at once.
            Intent intent3 = new Intent(view.getContext(), Play_Activity_Below.class);
            intent3.putExtra("path", ((ImageStatusFragment) this.target).path);
            intent3.putExtra("myAdapterpos", ((ImageStatusFragment) this.target).adapterPosition);
            StatusSaverActivity.businessStatuses.clear();
            StatusSaverActivity.businessStatuses.addAll(((ImageStatusFragment) this.target).statusList);
            ((ImageStatusFragment) this.target).startActivity(intent3);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }


    /**
     * Empty: idle notifications change nothing in this handler.
     */
    @Override
    public final void onIdle() {
    }

    /**
     * Shows exactly one of the four portrait tabs for indices 0 to 3 and hides the other three;
     * any other index changes nothing. For example, i = 2 leaves only categoryTab visible.
     * itemName is not read.
     */
    @Override
    public final void onItemClick(int i, String itemName) {
        if (i == 0) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.VISIBLE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.GONE);
        } else if (i == 1) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.VISIBLE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.GONE);
        } else if (i == 2) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.VISIBLE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.GONE);
        } else if (i == 3) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the start index on a Play_Activity_Below target; any other target type throws
     * ClassCastException.
     */
    @Override
    public final void setCurrentIndex(int i) {
        ((Play_Activity_Below) this.target).startPosition = i;
    }

    /**
     * Serialises obj as JSON into writer, using the mode, source, extra and owner settings held by
     * a WriterOptions target.
     */
    public final void writeTo(Object obj, Writer writer) throws IOException {
        JsonGenerator generator = new JsonGenerator(
                writer,
                ((WriterOptions) target).mode,
                ((WriterOptions) target).source,
                ((WriterOptions) target).extra,
                ((WriterOptions) target).owner
        );

        // finish is called after writeValue, and flush runs last so the characters written by both
        // are pushed through the underlying writer. The writer is not closed here, so the caller
        // keeps ownership of it.
        generator.writeValue(obj);
        generator.finish();
        generator.writer.flush();
    }

    @Override
    public final void onCentreButtonClick() {
        // Opens StatusSaverActivity only when the needed permission is already held or the device
        // is below API 23. Otherwise it asks for the permission with request code 2 and returns
        // without opening anything.
        FragmentPortrait fragmentPortrait = (FragmentPortrait) this.target;
        boolean granted = false;
        try {

            // Runtime permissions exist only from API 23, so older devices count as granted
            // without a check.
            if (Build.VERSION.SDK_INT >= 23) {
                // API 33 and later ask for READ_MEDIA_VIDEO; API 23 to 32 ask for
                // WRITE_EXTERNAL_STORAGE.
                if (33 <= Build.VERSION.SDK_INT) {

                    // A result of 0 counts as granted, matching the value of
                    // PackageManager.PERMISSION_GRANTED.
                    if (PermissionUtil.checkMediaPermission(fragmentPortrait.rootView.getContext()) == 0) {
                        granted = true;
                    } else {

                        // Request code 2 is used for both permission kinds, so the result callback
                        // cannot tell them apart by code.
                        NotificationCompatUtil.requestPermissionsCompat(fragmentPortrait.getActivity(), new String[]{"android.permission.READ_MEDIA_VIDEO"},
                                2);
                    }
                } else {
                    if (PermissionUtil.checkStoragePermission(fragmentPortrait.rootView.getContext()) == 0) {
                        granted = true;
                    } else {
                        NotificationCompatUtil.requestPermissionsCompat(fragmentPortrait.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                2);
                    }
                }
            } else {
                granted = true;
            }
        } catch (Exception e) {
            // The exception is logged and then rethrown. The rethrow compiles without a throws
            // clause because the try body throws only unchecked exceptions, so e is treated as
            // unchecked.
            e.printStackTrace();
            throw e;
        }
        // granted is true only when the permission was already held or the device is below API 23.
        if (granted) {
            // The started screen is the StatusSaverActivity whose static status lists the
            // item-click paths fill before opening a player.
            Intent intent = new Intent(((FragmentPortrait) this.target).rootView.getContext(), StatusSaverActivity.class);
            ((FragmentPortrait) this.target).startActivity(intent);
        }
    }

    /**
     * Behaves exactly like onItemClick, so reselecting the current tab re-applies the same
     * visibility; for example, i = 0 again shows only homeTab. Other indices change nothing.
     */
    @Override
    public final void onItemReselected(int i, String itemName) {
        if (i == 0) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.VISIBLE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.GONE);
        } else if (i == 1) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.VISIBLE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.GONE);
        } else if (i == 2) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.VISIBLE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.GONE);
        } else if (i == 3) {
            ((FragmentPortrait) this.target).homeTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).trendingTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).categoryTab.setVisibility(View.GONE);
            ((FragmentPortrait) this.target).downloadTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a loaded ad in a ScarAdapter's loadedAds under its identifier's id. Kind 3 reads the
     * adapter, identifier and ad from fields H, G and F of an SdkWorkRunnable target; every other
     * kind reads them from a ScarAdHolder's adapter, entry and ad fields.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 3: {
                // The casts fix the types: H must be a ScarAdapter, G an AdIdentifier and F a
                // LoadedAd, or a ClassCastException is thrown.
                android.support.v4.media.SdkWorkRunnable pending = (android.support.v4.media.SdkWorkRunnable) target;
                ((ScarAdapter) pending.H).loadedAds.put(((AdIdentifier) pending.G).id, (LoadedAd) pending.F);
                return;
            }
            default: {
                // In this branch the stored value is cast to ScarAd rather than LoadedAd, keyed by
                // holder.entry.id.
                ScarAdHolder holder = (ScarAdHolder) target;
                ((ScarAdapter) holder.adapter).loadedAds.put(holder.entry.id, (ScarAd) holder.ad);
                return;
            }
        }
    }


    /**
     * Empty: pausing needs no action from this handler.
     */
    @Override
    public final void onPause() {

    }

    /**
     * Passes the reward on to the holder's listener without the RewardItem, so its type and amount
     * are not forwarded.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdHolder) target).listener.onUserEarnedReward();
    }
}
