/*
 * Dispatches taps from several screens by kind, and owner's type depends on the kind. For kind 3
 * it is a FragmentCategory_F; for kind 4, a RefreshListener whose target is a Download_Activity_P;
 * for any other kind, a StatusTapHandler whose F field is a Favorite_Activity_P.
 */
package app.textfield;

import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.f.FragmentCategory_F;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;

import refresh.RefreshListener;

/**
 * Click handler shared by several screens. Kind 3 retries the text categories; kinds 4 and 5
 * close the delete dialog of the downloads and favourites lists.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CancelDialogListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((FragmentCategory_F) owner).loadCategories();
                break;
            case 4:
                ((Download_Activity_P) ((RefreshListener) owner).target).progressDialog.dismiss();
                break;
            // Every kind other than 3 and 4 lands here; an owner of another type throws
            // ClassCastException.
            default:
                ((Favorite_Activity_P) ((StatusTapHandler) owner).F).progressDialog.dismiss();
        }
    }
}
