/*
 * Opens Play_Activity_Below for a tapped status, and unlike the ad listeners it starts no
 * interstitial load. It hides the StatusSaverActivity's customAdsLayout and replaces
 * StatusSaverActivity.businessStatuses with the fragment's statusList. It then passes the
 * fragment's path and adapterPosition as the path and myAdapterpos extras. kind, fixed at
 * construction, decides which fragment type the holder is unwrapped to.
 */
package app.ui.status;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import java.util.ArrayList;

import player.StatusHolder;
import app.ui.click.ClickHandler;

/**
 * Kind 0 casts the holder to StatusTapHandler and reads a BusinessVideoFragment from it. Every other kind
 * casts it to ClickHandler and reads a ImageStatusFragment. A mismatch throws
 * ClassCastException, which is caught and only logged.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Declared as StatusHolder but only used after a cast, so its runtime type has to match the
     * cast that kind selects.
     */
    public final StatusHolder holder;

    public StatusClickListener(StatusHolder statusHolder, int i) {
        this.kind = i;
        this.holder = statusHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        StatusHolder myAdapter = this.holder;
        switch (kind) {
            case 0:
                // getActivity returns null once the fragment is detached, and the hosting activity
                // must be a StatusSaverActivity. Either failure throws on the first line, before
                // anything else runs.
                try {
                    ((StatusSaverActivity) ((BusinessVideoFragment) ((StatusTapHandler) myAdapter).F).getActivity()).customAdsLayout.setVisibility(View.GONE);
                    Intent intent0 = new Intent(view.getContext(), Play_Activity_Below.class);
                    intent0.putExtra("path", ((BusinessVideoFragment) ((StatusTapHandler) myAdapter).F).path);
                    intent0.putExtra("myAdapterpos", ((BusinessVideoFragment) ((StatusTapHandler) myAdapter).F).adapterPosition);
                    ArrayList arrayList = StatusSaverActivity.businessStatuses;
                    arrayList.clear();
                    arrayList.addAll(((BusinessVideoFragment) ((StatusTapHandler) myAdapter).F).statusList);
                    ((BusinessVideoFragment) ((StatusTapHandler) myAdapter).F).startActivity(intent0);
                    // Both branches return from the try and from the catch, so case 0 never falls
                    // into default.
                    return;
                } catch (Exception e0) {
                    e0.printStackTrace();
                    return;
                }
            // Any kind other than 0 lands here, for example 1 or 7.
            default:
                try {
                    ((StatusSaverActivity) ((ImageStatusFragment) ((ClickHandler) myAdapter).target).getActivity()).customAdsLayout.setVisibility(View.GONE);
                    Intent intent0 = new Intent(view.getContext(), Play_Activity_Below.class);
                    intent0.putExtra("path", ((ImageStatusFragment) ((ClickHandler) myAdapter).target).path);
                    intent0.putExtra("myAdapterpos", ((ImageStatusFragment) ((ClickHandler) myAdapter).target).adapterPosition);
                    // Image taps also fill businessStatuses, the same static list the video branch
                    // uses.
                    ArrayList arrayList = StatusSaverActivity.businessStatuses;
                    arrayList.clear();
                    arrayList.addAll(((ImageStatusFragment) ((ClickHandler) myAdapter).target).statusList);
                    ((ImageStatusFragment) ((ClickHandler) myAdapter).target).startActivity(intent0);
                    return;
                } catch (Exception e0) {
                    e0.printStackTrace();
                    return;
                }
        }
    }
}
