/*
 * Click handler for the UserLogin_P screen that opens one of two pages, each built from the
 * owner's rootView context. Mode 0 launches TermsOfUse, and any other mode value launches
 * PrivacyPolicy.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.jaltenor.indonesia.home.PrivacyPolicy;
import com.jaltenor.indonesia.home.TermsOfUse;
import com.jaltenor.indonesia.userlogin.UserLogin_P;

public final class LinkClickListener implements View.OnClickListener {
    public final int mode;
    public final UserLogin_P owner;

    public LinkClickListener(UserLogin_P instance, int action) {
        this.mode = action;
        this.owner = instance;
    }

    @Override
    public void onClick(View v) {
        if (this.mode == 0) {
            owner.startActivity(new Intent(owner.rootView.getContext(), TermsOfUse.class));
        } else {
            owner.startActivity(new Intent(owner.rootView.getContext(), PrivacyPolicy.class));
        }
    }
}
