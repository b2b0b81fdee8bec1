package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.FragmentCategory_P;

/**
 * Click handler for the category tab; the action field picks what a click does.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentCategory_P fragment;

    public CategoryClickListener(FragmentCategory_P fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 reloads the categories, any other value scrolls back to the top
        switch (action) {
            // Fetches the categories again.
            case 0:
                fragment.loadCategories();
                break;
            default:
                fragment.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
