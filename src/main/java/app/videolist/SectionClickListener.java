/*
 * Callback that receives the section model the user selected.
 */
package app.videolist;

import com.jaltenor.indonesia.model.SectionDataModel;

public interface SectionClickListener {
    void onSectionSelected(SectionDataModel itemClick);
}
