/*
 * Handles a tap on a Business status grid cell in one of two modes chosen at construction. Mode 0
 * treats the position as an index into AppData.customAdItems and opens that ad's link. When its
 * qureka value is "true" the link opens in a Chrome custom tab tinted with colorPrimary; otherwise
 * it goes through a plain VIEW intent. Any other mode hides the host activity's custom ads layout,
 * copies the fragment's statusItems into the shared StatusSaverActivity.whatsAppStatuses list and
 * starts Play_Activity_Above at the tapped position.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import androidx.browser.customtabs.CustomTabsIntent;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import app.compat.NotificationCompatUtil;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

public final class BusinessItemClickListener implements View.OnClickListener{
    /**
     * 0 selects the ad branch; every other value selects the status branch.
     */
    public final int mode;
    /**
     * Both branches cast owner.F to WhatsAppBusinessFragment to reach its activity, its status
     * list and its startActivity.
     */
    public final StatusTapHandler owner;
    public final  int position;
    public BusinessItemClickListener(StatusTapHandler owner,int position,int mode){
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final void onClick(View view){
        int i = mode;
        StatusTapHandler handler;
        int itemPosition  = position;
        switch (i)
        {
            case 0:{
                handler = owner;
                int index = position;
                // Here position indexes AppData.customAdItems, not the status list, so it must be a
                // valid index into that list. getQureka() must not return null.
                if (((CustomadsColumname) AppData.customAdItems.get(index)).getQureka().equalsIgnoreCase("true")) {
                    // Sponsored links open in a Chrome custom tab
                    String str = ((CustomadsColumname) AppData.customAdItems.get(index)).url;
                    // The toolbar, navigation bar and secondary toolbar all get the same
                    // colorPrimary value.
                    CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
                    CustomTabColorSchemeParams.Builder colorScheme = new CustomTabColorSchemeParams.Builder();
                    colorScheme.setToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    colorScheme.setNavigationBarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    colorScheme.setSecondaryToolbarColor(NotificationCompatUtil.getColorCompat(view.getContext(), R.color.colorPrimary));
                    tabsBuilder.setDefaultColorSchemeParams(colorScheme.build());
                    CustomTabsIntent intent2 = tabsBuilder.build();
                    // Pins the tab to the com.android.chrome package, so no other browser handles
                    // the link.
                    intent2.intent.setPackage("com.android.chrome");
                    intent2.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.launchUrl(((WhatsAppBusinessFragment)handler.F).getActivity(), Uri.parse(str));
                    return;
                }
                // Items whose qureka value is not "true" read their link through getUrl(), not
                // through the url field used in the custom tab branch.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(((CustomadsColumname) AppData.customAdItems.get(index)).getUrl()));
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((WhatsAppBusinessFragment)handler.F).startActivity(intent3);
                return;
            }
            default:{
                // Unlike the ad branch, this branch is guarded: a failed cast, a null activity or
                // any other exception is printed and the tap does nothing.
                try {
                    ((StatusSaverActivity)((WhatsAppBusinessFragment)owner.F).getActivity()).customAdsLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent.putExtra("path", ((WhatsAppBusinessFragment)owner.F).currentPath);
                    // Clear then addAll keeps the shared list in statusItems order, so
                    // itemPosition still names the tapped status.
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppBusinessFragment)owner.F).statusItems);
                    intent.putExtra("myAdapterpos", itemPosition);
                    ((WhatsAppBusinessFragment)owner.F).startActivity(intent);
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
