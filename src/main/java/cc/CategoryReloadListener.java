package cc;

import com.jaltenor.indonesia.f.FragmentCategory_F;

import app.videolist.ReloadListener;

/**
 * Forwards every reload request to the category fragment's loadCategories.
 */
public final class CategoryReloadListener implements ReloadListener, refresh.AdTriggerListener {
    public final int index;
    public final FragmentCategory_F category;

    public CategoryReloadListener(FragmentCategory_F fragmentCategoryF, int i) {
        this.index = i;
        this.category = fragmentCategoryF;
    }

    @Override // app.videolist.ReloadListener
    public final void reload() {
        this.category.loadCategories();
    }
}
