/*
 * Click handler for the home fragment, chosen by an action code. Code 0 calls loadVideos, then
 * refills the fragment's video list with random database videos and divider items, puts a
 * VideoItem built with 2 at the front, and re-attaches the adapter. Any other code smooth-scrolls
 * back to the first position.
 */
package cc;

import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.ArrayList;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentHome_F home;

    public HomeClickListener(FragmentHome_F fragmentHomeF, int i) {
        this.action = i;
        this.home = fragmentHomeF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentHome_F fragmentHomeF = this.home;
        switch (action) {
            case 0:
                fragmentHomeF.loadVideos();
                ArrayList videos = fragmentHomeF.videos;
                // Anything loadVideos has already put into the list by this point is discarded and
                // replaced by the random set built below.
                videos.clear();
                ArrayList arrayList = fragmentHomeF.database.getRandomVideos();
                // Fills videos from the random list, with dividers mixed in by AppData.
                AppData.addDividersItems(arrayList, videos);
                ArrayList arrayList2 = new ArrayList<>();
                arrayList2.add(new VideoItem(2));
                // Inserting at index 0 places this item ahead of every video and divider.
                videos.addAll(0, arrayList2);
                // Setting the adapter again makes the RecyclerView rebind its rows from the
                // refilled list.
                fragmentHomeF.recyclerView.setAdapter(fragmentHomeF.adapter);
                break;
            default:
                fragmentHomeF.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
