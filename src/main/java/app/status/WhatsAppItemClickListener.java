/*
 * Handles one tap in WhatsAppFragment's status grid, reaching the fragment through the
 * ClickHandler's target. A status tap hands the whole current list to Play_Activity_Above through
 * the shared StatusSaverActivity.whatsAppStatuses, plus the tapped index. An ad tap opens the
 * entry's link in a custom tab or through a plain VIEW intent. Both paths rely on the fragment's
 * statusItems, currentPath and activity as they are at the moment of the tap.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import app.ui.click.ClickHandler;
import app.compat.NotificationCompatUtil;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

/**
 * Click handler for one WhatsAppFragment grid item. Mode 0 opens the custom-ad entry at this
 * position; any other mode opens the status player.
 */
public final class WhatsAppItemClickListener implements View.OnClickListener{
    /**
     * 0 for an ad entry; every other value is treated as a status tap.
     */
    public final int mode;
    /**
     * Its target must be a WhatsAppFragment; each branch casts it.
     */
    public final ClickHandler owner;
    /**
     * Index into AppData.customAdItems for mode 0, and into the fragment's statusItems otherwise.
     */
    public final  int position;
    public WhatsAppItemClickListener(ClickHandler owner,int position,int mode){
        this.mode = mode;
        this.owner = owner;
       this.position = position;
    }
    @Override
    public final void onClick(View view){
        int i = mode;
        ClickHandler fm = owner;
        int itemPosition  = position;
        switch (i)
        {
            case 0:{
                int index = position;
                // Here position indexes AppData.customAdItems, not the status list. getQureka() must
                // not return null.
                if (((CustomadsColumname) AppData.customAdItems.get(index)).getQureka().equalsIgnoreCase("true")) {
                    // Sponsored links open in a Chrome custom tab
                    String str = ((CustomadsColumname) AppData.customAdItems.get(index)).url;
                    CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
                    CustomTabColorSchemeParams.Builder colorScheme = new CustomTabColorSchemeParams.Builder();
                    // Toolbar, navigation bar and secondary toolbar all take colorPrimary.
                    colorScheme.setToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    colorScheme.setNavigationBarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    colorScheme.setSecondaryToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    tabsBuilder.setDefaultColorSchemeParams(colorScheme.build());
                    // The custom tab is pinned to the Chrome package and started in a new task.
                    CustomTabsIntent intent2 = tabsBuilder.build();
                    intent2.intent.setPackage("com.android.chrome");
                    intent2.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Launched from the fragment's activity, which must be attached.
                    intent2.launchUrl(((WhatsAppFragment) fm.target).getActivity(), Uri.parse(str));
                    return;
                }
                // Non-sponsored entries use getUrl(), not the url field read above.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(((CustomadsColumname) AppData.customAdItems.get(index)).getUrl()));
                // NEW_TASK and CLEAR_TOP are added to the VIEW intent's flags, whereas the
                // custom-tab path replaced its flags.
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((WhatsAppFragment) fm.target).startActivity(intent3);
                return;
            }default:{
                // Any exception, including a failed cast to StatusSaverActivity, is printed and
                // the tap is dropped.
                try {
                    ((StatusSaverActivity)((WhatsAppFragment) fm.target).getActivity()).customAdsLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
                    // currentPath goes to the player under "path".
                    intent.putExtra("path", ((WhatsAppFragment) fm.target).currentPath);
                    // The list is emptied and refilled so the position below refers to the same
                    // order the grid shows.
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppFragment) fm.target).statusItems);
                    // The tapped index travels under "myAdapterpos" and matches the order of the
                    // list just copied.
                    intent.putExtra("myAdapterpos", itemPosition);
                    ((WhatsAppFragment) fm.target).startActivity(intent);
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    }
}
