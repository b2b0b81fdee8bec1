/*
 * Relays full-screen ad events to one of many owner types, with kind choosing each method's cast.
 * Kinds 0 to 3 pass events on to the owner's handler. Kind 9 keeps an app-open manager's showing
 * flag and reload in step. For every other kind, which is an app screen, a dismissal starts a
 * fresh interstitial load through InterstitialAdLoader, and most of those branches then open the
 * player at a saved position. Owner and kind are fixed at construction, so a mismatched pair
 * throws ClassCastException when an event casts the owner.
 */
package ads.scar;

import app.category.listeners.CategoryResponseCallback;
import app.ui.click.ClickHandler;
import listeners.VideoResponseCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.f.FragmentTrending_F;
import com.jaltenor.indonesia.library.AppOpenManager;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.player.PlayerActivity;

import refresh.RefreshListener;

import ads.InterstitialAdLoader;

import scaralt.InterstitialAdHolderAlt;
import scaralt.RewardedAdHolderAlt;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Object the events act on; its real type must match the cast that kind selects.
     */
    public final Object owner;
    // Selects which owner type this callback serves
    public final int kind;
    /**
     * No check ties kind to owner type, so callers pair them: InterstitialAdHolder passes kind 0
     * and RewardedAdHolder passes kind 1.
     */
    public FullScreenCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Called once the ad closes. Every branch except kind 9 calls super before acting.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                InterstitialAdHolder owner = (InterstitialAdHolder) this.owner;

                super.onAdDismissedFullScreenContent();

                // Kinds 0 to 3 only report the close to the holder's handler and start no reload
                // here.
                owner.handler.onAdClosed();
                break;
            }
            case 1: {
                RewardedAdHolder owner = (RewardedAdHolder) this.owner;

                super.onAdDismissedFullScreenContent();

                owner.handler.onAdClosed();
                break;
            }
            case 2: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;

                super.onAdDismissedFullScreenContent();

                owner.handler.onAdClosed();
                break;
            }
            case 3: {
                InterstitialAdHolderAlt owner = (InterstitialAdHolderAlt) this.owner;

                super.onAdDismissedFullScreenContent();

                owner.handler.onAdClosed();
                break;
            }
            // Kinds 4, 6, 7 and 8 only start a new interstitial load and open nothing afterwards.
            case 4: {
                Category_Select_F owner = (Category_Select_F) this.owner;

                super.onAdDismissedFullScreenContent();

                // A throw from building the loader or from loadInterstitial is printed and
                // swallowed, so the failure does not leave the callback.
                try {
                    // A loader is built fresh on each dismissal; this callback keeps no loader
                    // instance.
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.getApplicationContext());
                    interstitialAdLoader.loadInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                // The category screen is reached through the callback's category field, and the
                // player opens at that screen's stored position.
                CategoryResponseCallback owner = (CategoryResponseCallback) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.category.getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    // Runs after loadInterstitial returns, so if the reload throws, the catch
                    // skips opening the player.
                    owner.category.openPlayer(owner.category.position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                Favorite_Activity_F owner = (Favorite_Activity_F) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.getApplicationContext());
                    interstitialAdLoader.loadInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                FragmentHome_F owner = (FragmentHome_F) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    // Fragment owners take their context from rootView.
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.rootView.getContext());
                    interstitialAdLoader.loadInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                FragmentTrending_F owner = (FragmentTrending_F) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.rootView.getContext());
                    interstitialAdLoader.loadInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // The spent app-open ad is dropped and the static showing flag is cleared before a new
            // app-open load begins. This branch does not call super.
            case 9: {
                AppOpenManager owner = (AppOpenManager) this.owner;
                owner.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                owner.loadAd();
                break;
            }

            case 10: {
                // The owner here is a wrapper; its target field is cast to the download screen,
                // whose position chooses the item to open.
                RefreshListener owner = (RefreshListener) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(((Download_Activity_P) owner.target).getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    ((Download_Activity_P) owner.target).openPlayer(((Download_Activity_P) owner.target).position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case 11: {
                // Same pattern as kind 10, with the favorites screen held in the owner's F field.
                StatusTapHandler owner = (StatusTapHandler) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(((Favorite_Activity_P) owner.F).getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    ((Favorite_Activity_P) owner.F).openPlayer(((Favorite_Activity_P) owner.F).position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case 12: {
                // Kinds 12 to 14 reopen the player at the owner's scrollPosition once the new load
                // has been started.
                FragmentHome_P owner = (FragmentHome_P) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.rootView.getContext());
                    interstitialAdLoader.loadInterstitial();

                    owner.openPlayer(owner.scrollPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case 13: {
                FragmentTrending_P owner = (FragmentTrending_P) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.rootView.getContext());
                    interstitialAdLoader.loadInterstitial();

                    owner.openPlayer(owner.scrollPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case 14: {
                SearchActivity_P owner = (SearchActivity_P) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    owner.openPlayer(owner.scrollPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            // Player cases return to the current page (position) through handlePageSelected after the reload
            // starts.
            case 15: {
                // The target is cast to PlayerActivity inside the try, so a target of any other
                // type throws ClassCastException, which is only printed.
                ClickHandler owner = (ClickHandler) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(((PlayerActivity) owner.target).getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    PlayerActivity.handlePageSelected((PlayerActivity) owner.target, ((PlayerActivity) owner.target).position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case 16: {
                // Same as kind 15, but the PlayerActivity is the direct owner instead of a
                // wrapper's target.
                PlayerActivity owner = (PlayerActivity) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    PlayerActivity.handlePageSelected(owner, owner.position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            default: {
                // Any unlisted kind, including values above 16 or below 0, treats the owner as a
                // VideoResponseCallback and opens its owner's screen at selectedPosition.
                VideoResponseCallback owner = (VideoResponseCallback) this.owner;

                super.onAdDismissedFullScreenContent();

                try {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(owner.owner.getApplicationContext());
                    interstitialAdLoader.loadInterstitial();

                    owner.owner.openPlayer(owner.owner.selectedPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only kinds 0 to 3 report a failed show, passing the error code and the error's toString text
     * to the handler. No branch starts a reload.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                InterstitialAdHolder owner = (InterstitialAdHolder) this.owner;

                super.onAdFailedToShowFullScreenContent(adError);

                owner.handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 1: {
                RewardedAdHolder owner = (RewardedAdHolder) this.owner;

                super.onAdFailedToShowFullScreenContent(adError);

                owner.handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 2: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;

                super.onAdFailedToShowFullScreenContent(adError);

                owner.handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 3: {
                InterstitialAdHolderAlt owner = (InterstitialAdHolderAlt) this.owner;

                super.onAdFailedToShowFullScreenContent(adError);

                owner.handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            // Kind 9 ignores the failure, does not call super, and leaves AppOpenManager's state
            // untouched.
            case 9: {
                break;
            }
            default: {
                // Screen kinds only call super; a failed show leaves
                // InterstitialAdLoader.interstitialAd as it was.
                super.onAdFailedToShowFullScreenContent(adError);

                break;
            }
        }
    }

    /**
     * Kinds 0 to 3 report the opening to the handler. The other kinds only update static app state
     * and never call super.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                InterstitialAdHolder owner = (InterstitialAdHolder) this.owner;

                super.onAdShowedFullScreenContent();

                owner.handler.onAdOpened();
                break;
            }
            case 1: {
                RewardedAdHolder owner = (RewardedAdHolder) this.owner;

                super.onAdShowedFullScreenContent();

                owner.handler.onAdOpened();
                break;
            }
            case 2: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;

                super.onAdShowedFullScreenContent();

                owner.handler.onAdOpened();
                break;
            }
            case 3: {
                InterstitialAdHolderAlt owner = (InterstitialAdHolderAlt) this.owner;

                super.onAdShowedFullScreenContent();

                owner.handler.onAdOpened();
                break;
            }
            case 9: {
                // Set here and cleared in the kind 9 dismissal branch, so the flag spans the time
                // from show to dismissal.
                AppOpenManager.isShowingAd = true;
                break;
            }
            default: {
                // Every screen kind drops the shared static interstitial once it is on screen.
                // InterstitialLoadCallback's default branch is what fills this field, and the
                // dismissal branches start the next load.
                InterstitialAdLoader.interstitialAd = null;
                break;
            }
        }
    }

    /**
     * Passes impressions to the handler for kinds 0 to 3; every other kind only calls super.
     */
    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0: {
                InterstitialAdHolder owner = (InterstitialAdHolder) this.owner;

                super.onAdImpression();

                owner.handler.onAdImpression();
                break;
            }
            case 1: {
                RewardedAdHolder owner = (RewardedAdHolder) this.owner;

                super.onAdImpression();

                owner.handler.onAdImpression();
                break;
            }
            case 2: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;

                super.onAdImpression();

                owner.handler.onAdImpression();
                break;
            }
            case 3: {
                InterstitialAdHolderAlt owner = (InterstitialAdHolderAlt) this.owner;

                super.onAdImpression();

                owner.handler.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
            }
        }
    }

    /**
     * Only kinds 2 and 3 pass clicks on. Kinds 0 and 1 fall into the default branch and only call
     * super.
     */
    @Override
    public void onAdClicked() {
        switch (kind) {
            case 2: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;

                super.onAdClicked();

                owner.handler.onAdClicked();
                break;
            }
            case 3: {
                InterstitialAdHolderAlt owner = (InterstitialAdHolderAlt) this.owner;

                super.onAdClicked();

                owner.handler.onAdClicked();
                break;
            }
            default: {
                super.onAdClicked();
            }
        }
    }

}
