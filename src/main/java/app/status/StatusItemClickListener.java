/*
 * Opens either a custom ad link or the status player when a grid cell is tapped. In the ad mode,
 * the entry's getQureka() value decides between a styled custom tab and a plain VIEW intent, and
 * position indexes AppData.customAdItems. In the player mode, the listener hides
 * StatusSaverActivity's customAdsLayout, copies the fragment's statusItems into the shared
 * StatusSaverActivity.whatsAppStatuses and starts Play_Activity_Above at position.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.compat.NotificationCompatUtil;
import app.ui.click.ClickHandler;

import androidx.browser.customtabs.CustomTabsIntent;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

/**
 * Click listener for a grid cell. Mode 0 treats position as an index into AppData.customAdItems,
 * which holds custom ad entries. Any other mode opens the player at position in the fragment's
 * status list.
 */
public final class StatusItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickHandler holder;
    public final int position;

    /**
     * The argument order is holder, position, mode. holder.target must be a StatusFragment in both
     * modes.
     */
    public StatusItemClickListener(ClickHandler cookieDetailViewHolder, int i, int mode) {
        this.mode = mode;
        this.holder = cookieDetailViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The comparison ignores case, so "TRUE" also takes the custom-tab path, and any
                // other value, including an empty one, opens a VIEW intent. This branch has no
                // try, so a lookup or cast failure propagates out of onClick.
                if (((CustomadsColumname) AppData.customAdItems.get(position)).getQureka().equalsIgnoreCase("true")) {
                    String url = ((CustomadsColumname) AppData.customAdItems.get(position)).url;
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabColorSchemeParams.Builder colorScheme = new CustomTabColorSchemeParams.Builder();
                    // The app's primary colour is used for the toolbar, the navigation bar and the
                    // secondary toolbar alike.
                    colorScheme.setToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    colorScheme.setNavigationBarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    colorScheme.setSecondaryToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    builder.setDefaultColorSchemeParams(colorScheme.build());
                    // The built tab's intent is pinned to one browser package and given
                    // FLAG_ACTIVITY_NEW_TASK before launch.
                    CustomTabsIntent customTabs = builder.build();
                    customTabs.intent.setPackage("com.android.chrome");
                    customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The fragment's activity is the launch context, so the fragment must be
                    // attached when the tap happens.
                    customTabs.launchUrl(((StatusFragment) holder.target).getActivity(), Uri.parse(url));
                } else {
                    // The link opens in whatever app handles a VIEW of that URL. NEW_TASK and
                    // CLEAR_TOP are added before the launch.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((CustomadsColumname) AppData.customAdItems.get(position)).getUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((StatusFragment) holder.target).startActivity(intent);
                }
                return;
            default:
                // The casts run inside this try. If the target is not a StatusFragment or its
                // activity is not a StatusSaverActivity, the error is caught and the player does
                // not open.
                try {
                    ((StatusSaverActivity) ((StatusFragment) holder.target).getActivity()).customAdsLayout.setVisibility(View.GONE);
                    Intent intent2 = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent2.putExtra("path", ((StatusFragment) holder.target).currentPath);
                    // The shared list's contents are replaced before startActivity, because the
                    // player receives only the path and index as extras.
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((StatusFragment) holder.target).statusItems);
                    intent2.putExtra("myAdapterpos", position);
                    ((StatusFragment) holder.target).startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
