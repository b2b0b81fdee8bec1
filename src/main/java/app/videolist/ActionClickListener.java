/*
 * Handles two click actions, chosen by kind. Kind 0 opens PlayerActivity for a tapped thumbnail:
 * target is the grid adapter, and its whole item list is copied into the static MainActivity.items
 * before the activity starts. Any other kind deletes a favourite. There, target is a
 * StatusTapHandler whose F field is cast to Favorite_Activity_P, and the row is removed by id from
 * the "fvrttable_p" table. It is then removed from that activity's list, and its adapter is
 * notified.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.player.PlayerActivity;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 opens the player and every other value deletes a favourite, so target
     * must have the matching type or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * Captured when the listener is built. Kind 0 sends it as the "position" extra; other kinds
     * use it as the index to read and remove.
     */
    public final int position;

    public ActionClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int i2 = this.position;
        Object obj = this.target;
        switch (kind) {
            case 0:
                WhatsAppAdapter adapter = (WhatsAppAdapter) obj;
                Context context = adapter.context;
                Intent intent = new Intent(context, PlayerActivity.class);
                // Fixed extras go along with the position; only the position depends on the tapped
                // cell.
                intent.putExtra("position", i2);
                intent.putExtra("TokenNextPage", "0");
                intent.putExtra("type", "latest");
                intent.putExtra("format", "p");
                // The shared static list is cleared and refilled in place, not replaced, so any
                // code holding that same list reference sees this adapter's items when the player
                // starts.
                ArrayList arrayList = MainActivity.items;
                arrayList.clear();
                arrayList.addAll(adapter.items);
                context.startActivity(intent);
                return;
            default:
                StatusTapHandler callback = (StatusTapHandler) obj;
                VideoColumname videoColumname = (VideoColumname) ((Favorite_Activity_P) callback.F).items.get(i2);
                SQLiteOpenHelper database = ((Favorite_Activity_P) callback.F).dataSource;
                // The database row is matched by the item's id, not by i2. The table and the list
                // stay in step only if items.get(i2) is the row the user tapped.
                int id = videoColumname.getId();
                // Steps run in order: database, list, notifications, and the progress dialog last.
                // notifyItemRangeChanged from i2 to the new size rebinds the rows that moved up.
                database.getWritableDatabase().delete("fvrttable_p", "id = ?", new String[]{Integer.toString(id)});
                ((Favorite_Activity_P) callback.F).items.remove(i2);
                ((Favorite_Activity_P) callback.F).adapter.notifyItemRemoved(i2);
                ((Favorite_Activity_P) callback.F).adapter.notifyItemRangeChanged(i2, ((Favorite_Activity_P) callback.F).items.size());
                // Once the last favourite is removed, the empty view becomes visible.
                if (((Favorite_Activity_P) callback.F).items.isEmpty()) {
                    ((Favorite_Activity_P) callback.F).emptyView.setVisibility(View.VISIBLE);
                }
                ((Favorite_Activity_P) callback.F).progressDialog.dismiss();
                return;
        }
    }
}
