package listeners;

import android.view.View;

import com.jaltenor.indonesia.userlogin.User_Profile_Visit;

public final class VisitClickListener implements View.OnClickListener {
    public final int mode;
    public final User_Profile_Visit owner;

    public VisitClickListener(User_Profile_Visit activity, int action) {
        this.mode = action;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 scrolls the recycler view back to the top; any other value reloads videos through
        // loadVideos.
        if (this.mode == 0) {
            owner.recyclerView.smoothScrollToPosition(0);
        } else {
            owner.loadVideos();
        }
    }
}
