/*
 * Handles Unity banner events for one BannerAdLoader. When a banner loads, its view is moved into
 * the Unity container and shown. When a banner fails, the custom container is filled with one
 * randomly picked entry from AppData.customAdItems. Both paths make the banner area visible, leave
 * only one container visible and set BannerAdLoader.adShown to true. The click and
 * left-application callbacks only call the superclass.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.Application;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;

import java.util.Random;

import util.RandomUtil;

public final class BannerLoadListener extends BannerView.Listener {
    public final BannerAdLoader holder;

    public BannerLoadListener(BannerAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
        super.onBannerClick(bannerView);
    }

    /**
     * When the Unity banner fails, shows a randomly chosen custom ad in the fallback container.
     */
    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        super.onBannerFailedToLoad(bannerView, errorInfo);
        // Returns before touching any view unless there is a custom ad list and the flag reads
        // "true" in any letter case.
        if (AppData.customAdItems == null || !AppData.adsEnabledFlag.equalsIgnoreCase("true")) return;
        BannerAdLoader holder = this.holder;
        // The containers are read before the try block, and the checks below guard only the
        // activity and the banner area.
        final RelativeLayout unityContainer = holder.unityContainer, admobContainer = holder.admobContainer,
                customContainer = holder.customContainer;
        try {
            final Activity activity = holder.activity;
            if (activity == null) return;
            final RelativeLayout bannerArea = holder.bannerArea;
            if (bannerArea == null) return;
            // An empty list returns here, before any view is hidden, so an index is drawn only
            // when the list has at least one item.
            if (AppData.customAdItems.isEmpty()) return;
            // All four views are hidden before the custom ad is built.
            bannerArea.setVisibility(View.GONE);
            customContainer.setVisibility(View.GONE);
            admobContainer.setVisibility(View.GONE);
            unityContainer.setVisibility(View.GONE);
            // The index is drawn once and reused for the icon, name, description, action text and
            // click listener, so every part of the view comes from the same item.
            int customAdIndex = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
            // The view is inflated with no parent and is attached to the custom container further
            // down.
            View custom = ((LayoutInflater) holder.context.getSystemService("layout_inflater"))
                    .inflate(R.layout.my_banner_ad, null);
            Application mainApp;
            // Application.mInstance is read under the Application class lock, and Glide is then
            // tied to the application object rather than to the activity.
            synchronized (Application.class) {
                mainApp = Application.mInstance;
            }
            // Adding the empty string turns the icon value into a String before Glide loads it.
            Glide.with(mainApp)
                    .load("" + ((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getIcon())
                    .into((ImageView) custom.findViewById(R.id.img_icon));
            ((TextView) custom.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getAppname());
            ((TextView) custom.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getDes());
            ((Button) custom.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getAction());
            ((Button) custom.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(holder, customAdIndex, 5));
            ((Button) custom.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getAction());
            // A banner that fails again replaces the custom ad it showed before.
            customContainer.removeAllViews();
            customContainer.addView(custom);
            // Only the banner area and the custom container are shown; the AdMob and Unity
            // containers stay gone.
            bannerArea.setVisibility(View.VISIBLE);
            customContainer.setVisibility(View.VISIBLE);
            admobContainer.setVisibility(View.GONE);
            unityContainer.setVisibility(View.GONE);
            BannerAdLoader.adShown = true;
        } catch (Exception e) {
            // If building the custom view throws, the trace is printed and the four views stay
            // hidden, because they were hidden earlier in the try block.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        super.onBannerLeftApplication(bannerView);
    }

    @Override
    public final void onBannerLoaded(BannerView banner) {
        super.onBannerLoaded(banner);
        // An Android view can have only one parent, so the banner is detached from its old parent
        // first; otherwise addView would throw.
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
        // The banner is centred at its own size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        BannerAdLoader holder = this.holder;
        // The banner goes into the Unity container at wrap-content size and is centred
        // horizontally; the custom and AdMob containers are then hidden.
        holder.unityContainer.addView(banner, params);
        holder.bannerArea.setVisibility(View.VISIBLE);
        holder.customContainer.setVisibility(View.GONE);
        holder.admobContainer.setVisibility(View.GONE);
        holder.unityContainer.setVisibility(View.VISIBLE);
        BannerAdLoader.adShown = true;
    }
}
