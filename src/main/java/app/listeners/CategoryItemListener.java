/*
 * Routes taps and pull-to-refresh on the category list back into FragmentCategory_P. A tapped
 * section opens the Category_Select_P screen, and a swipe reloads the categories through the
 * fragment.
 */
package app.listeners;

import android.content.Intent;

import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.p.FragmentCategory_P;

import app.videolist.SectionClickListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CategoryItemListener implements SectionClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final FragmentCategory_P fragment;

    public CategoryItemListener(FragmentCategory_P fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSectionSelected(SectionDataModel sectionDataModel) {
        // The section's name and tags travel as the extras "cat_title" and "tags", and the
        // fragment's root view supplies the Context for the Intent.
        fragment.startActivity(new Intent(fragment.rootView.getContext(), Category_Select_P.class)
                .putExtra("cat_title", sectionDataModel.getCat_name())
                .putExtra("tags", sectionDataModel.getCat_tags()));
    }

    @Override
    public final void onRefresh() {
        fragment.loadCategories();
    }
}
