/*
 * Click handler for the trending fragment, selected by an action code: 0 reloads the trending
 * list, and any other value smooth-scrolls the list back to its first position.
 */
package cc;

import android.view.View;

import com.jaltenor.indonesia.f.FragmentTrending_F;

public final class TrendingClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentTrending_F trending;

    public TrendingClickListener(FragmentTrending_F fragmentTrendingF, int i) {
        this.action = i;
        this.trending = fragmentTrendingF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentTrending_F fragmentTrendingF = this.trending;
        switch (action) {
            case 0:
                fragmentTrendingF.loadTrending();
                break;
            // Every non-zero action code ends up here.
            default:
                fragmentTrendingF.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
