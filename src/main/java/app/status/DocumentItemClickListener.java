/*
 * Handles one tap in the document-tree status grid, reaching DocumentFragment through the
 * ClickHandler's target. A status tap hides the host activity's custom-ad layout, copies the
 * fragment's statusItems into the shared StatusSaverActivity.whatsAppStatuses and starts
 * Play_Activity_Above with the tapped position. An ad tap opens the entry's link either in a
 * custom tab or through a plain VIEW intent, chosen by the entry's getQureka flag.
 */
package app.status;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import app.compat.NotificationCompatUtil;
import app.ui.click.ClickHandler;

/**
 * Action 0 opens the ad entry at position in AppData.customAdItems. Any other action opens the player
 * directly, with no ad.
 */
public final class DocumentItemClickListener implements View.OnClickListener {
    /**
     * Its target must be a DocumentFragment; every branch casts it.
     */
    public final ClickHandler fragment;
    /**
     * Index into statusItems for a status tap and into AppData.customAdItems for action 0.
     */
    public final int position;
    public final int action;

    public DocumentItemClickListener(ClickHandler clickHandler, int n, int kind) {
        this.action = kind;
        this.fragment = clickHandler;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            try {
                ((StatusSaverActivity) ((DocumentFragment)fragment.target).getActivity()).customAdsLayout.setVisibility(View.GONE);
                Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
                intent.putExtra("path", ((DocumentFragment) fragment.target).currentPath);
                // The shared list is replaced with the fragment's statuses, so position indexes
                // the same list.
                StatusSaverActivity.whatsAppStatuses.clear();
                StatusSaverActivity.whatsAppStatuses.addAll(((DocumentFragment) fragment.target).statusItems);
                // Under "myAdapterpos" the player receives the index into the list just copied.
                intent.putExtra("myAdapterpos", position);
                ((DocumentFragment) fragment.target).startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // This branch has no catch. position must be within AppData.customAdItems and the entry a
        // CustomadsColumname, or onClick throws.
        if (((CustomadsColumname) AppData.customAdItems.get(position)).getQureka().equalsIgnoreCase("true")) {
            // This branch reads the url field directly, while the VIEW branch reads getUrl().
            String string = ((CustomadsColumname) AppData.customAdItems.get(position)).url;

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            // The toolbar, the secondary toolbar and the navigation bar all use colorPrimary.
            CustomTabColorSchemeParams.Builder colorBuilder = new CustomTabColorSchemeParams.Builder();
            colorBuilder.setToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
            colorBuilder.setSecondaryToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
            colorBuilder.setNavigationBarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));

            builder.setDefaultColorSchemeParams(colorBuilder.build());
            CustomTabsIntent customTabs = builder.build();
            customTabs.intent.setPackage("com.android.chrome");
            // setFlags replaces all intent flags with NEW_TASK.
            customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // launchUrl starts from the fragment's activity, so the fragment must be attached.
            customTabs.launchUrl(((DocumentFragment) fragment.target).getActivity(), Uri.parse(string));
        } else {
            // Entries whose flag is not "true" in any case go through a plain VIEW intent instead
            // of a custom tab.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)((CustomadsColumname) AppData.customAdItems.get(position)).getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((DocumentFragment) fragment.target).startActivity(intent);
        }
    }
}
