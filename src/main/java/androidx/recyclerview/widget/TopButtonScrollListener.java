/*
 * Scroll listener that finds the owning screen's scroll-to-top view by casting host according to
 * kind. On every scroll event it shows or hides that view based on the list's first visible row.
 * Kinds 1 to 11 each map to one screen class, and any other kind is treated as a
 * User_Profile_Visit.
 */
package androidx.recyclerview.widget;

import android.view.View;

import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.f.FragmentTrending_F;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.FragmentCategory_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;

/**
 * Scroll listener of the list screens: the scroll-to-top button shows once the first row has
 * scrolled away and hides at the top. The kind names the screen that owns the list.
 */
public final class TopButtonScrollListener extends RecyclerView.OnScrollListener {
    public final Object host;
    public final int kind;

    public TopButtonScrollListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View top;
        // The view is looked up on each scroll rather than cached, so a button assigned after the
        // listener is attached is still found.
        switch (kind) {
            case 1: top = ((Category_Select_F) host).scrollToTopButton; break;
            case 2: top = ((Category_Select_P) host).scrollToTopButton; break;
            case 3: top = ((Favorite_Activity_F) host).topButton; break;
            case 4: top = ((FragmentHome_F) host).topButton; break;
            case 5: top = ((FragmentTrending_F) host).topButton; break;
            case 6: top = ((Download_Activity_P) host).topButton; break;
            case 7: top = ((Favorite_Activity_P) host).topButton; break;
            case 8: top = ((FragmentCategory_P) host).topButton; break;
            case 9: top = ((FragmentHome_P) host).topMoveButton; break;
            case 10: top = ((FragmentTrending_P) host).topMoveButton; break;
            case 11: top = ((SearchActivity_P) host).topMoveButton; break;
            default: top = ((User_Profile_Visit) host).topMoveButton;
        }
        // The cast also accepts a GridLayoutManager, which extends LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Does nothing if the screen has no button yet or the list has no layout manager.
        if (top != null && manager != null) {
            // Example: first visible row 0 gives GONE and row 3 gives VISIBLE; an empty list
            // reports -1 (NO_POSITION), which also hides it.
            top.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
