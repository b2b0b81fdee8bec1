/*
 * Pull-to-refresh handler for a category screen: each refresh gesture reloads the categories by
 * calling loadCategories on the fragment it holds.
 */
package cc;

import com.jaltenor.indonesia.f.FragmentCategory_F;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CategoryReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stored at construction, but onRefresh does not read it.
     */
    public final int index;
    public final FragmentCategory_F category;

    public CategoryReloadListener(FragmentCategory_F fragmentCategoryF, int i) {
        this.index = i;
        this.category = fragmentCategoryF;
    }

    @Override // app.videolist.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.category.loadCategories();
    }
}
