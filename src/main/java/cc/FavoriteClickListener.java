/*
 * Click handler for the favorites screen whose behavior is fixed by the action code given at
 * construction: 0 reloads the favorites, and any other value smooth-scrolls the list back to its
 * first position.
 */
package cc;

import android.view.View;

import com.jaltenor.indonesia.f.Favorite_Activity_F;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int action;
    public final Favorite_Activity_F activity;

    public FavoriteClickListener(Favorite_Activity_F favoriteActivityF, int i) {
        this.action = i;
        this.activity = favoriteActivityF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Favorite_Activity_F favoriteActivityF = this.activity;
        switch (action) {
            case 0:
                favoriteActivityF.loadFavorites();
                break;
            // Every non-zero action code ends up here.
            default:
                favoriteActivityF.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
