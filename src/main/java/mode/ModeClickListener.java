/*
 * Toggles a screen between its two modes with a single button. The next mode is worked out from
 * the current one, and the matching view is shown, the other hidden, and the toolbar title
 * updated. Kind 1 acts on MainActivity; every other kind acts on StatusSaverActivity. The owner
 * must be of that type or the cast throws.
 */
package mode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

/**
 * The mode button. Kind 1 switches MainActivity between portrait videos (mode 1) and funny texts
 * (mode 2); kind 2 switches the status saver between WhatsApp (mode 1) and WhatsApp Business
 * (mode 2).
 */
public final class ModeClickListener implements View.OnClickListener {
    public final Object owner;
    public final Toolbar toolbar;
    public final int kind;

    public ModeClickListener(Object owner, Toolbar toolbar, int kind) {
        this.owner = owner;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) owner;
                // The check is made against the old value: mode 1 becomes 2 (funny tab shown,
                // title "Funny"), and any other value becomes 1 (portrait tab shown, title
                // "Video").
                boolean toFunny = activity.currentMode == 1;
                activity.currentMode = toFunny ? 2 : 1;
                activity.portraitTab.setVisibility(toFunny ? View.GONE : View.VISIBLE);
                activity.funnyTab.setVisibility(toFunny ? View.VISIBLE : View.GONE);
                toolbar.setTitle(toFunny ? "Funny" : "Video");
                // This asks Android to rebuild the options menu, so the menu is built again after
                // the mode change.
                activity.invalidateOptionsMenu();
                break;
            }
            default: {
                StatusSaverActivity activity = (StatusSaverActivity) owner;
                // Mode 1 switches to Business (2); any other value switches back to 1. For
                // example, with tab 1 selected, going to Business also moves businessViewPager to
                // page 1.
                boolean toBusiness = activity.mode == 1;
                activity.mode = toBusiness ? 2 : 1;
                activity.viewPager.setVisibility(toBusiness ? View.GONE : View.VISIBLE);
                activity.businessViewPager.setVisibility(toBusiness ? View.VISIBLE : View.GONE);
                // The pager now shown takes the page of the selected tab.
                (toBusiness ? activity.businessViewPager : activity.viewPager).setCurrentItem(activity.tabLayout.getSelectedTabPosition());
                // The button's icon and the toolbar title are set to the mode just entered.
                activity.changeModeImage.setImageResource(toBusiness ? R.drawable.open_whatsapp_business : R.drawable.open_whatsapp);
                toolbar.setTitle(toBusiness ? "WhatsApp Business" : "WhatsApp");
            }
        }
    }
}
