/*
 * Lists saved status files in a three-column grid with pull to refresh. loadFiles checks the save
 * directory and hands the scan to a FileScanTask on a new thread. The results live in the static
 * savedFiles list, which SavedListUpdater then dedupes and binds to recyclerView.
 * SaveAdShowListener reads filePath and selectedPosition when a saved item is opened.
 */
package app.status;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltenor.indonesia.R;

import java.io.File;
import java.util.ArrayList;

import refresh.RefreshListener;
import task.FileScanTask;
import app.util.SavedStatusFile;
import app.util.StatusFileLocator;

public class SavedStatusFragment extends Fragment {
    /**
     * Static, so every instance shares one list with the listeners and the updater in this
     * package.
     */
    public static ArrayList<SavedStatusFile> savedFiles = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();
    public RecyclerView recyclerView;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public String filePath;
    public int selectedPosition;
    public View rootView;

    @Override
    public final void onResume() {
        super.onResume();
    }


    public final void loadFiles() {
        try {
            File savedDirectory = new File(StatusFileLocator.saveDir);
            // A missing directory shows the empty view and starts no scan.
            if (savedDirectory.exists()) {
                emptyView.setVisibility(View.GONE);

                Thread thread = new Thread(new FileScanTask(this, savedDirectory));
                thread.start();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.wsp_fragment_saved, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewFiles);
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        emptyView = rootView.findViewById(R.id.iv_no_Found_data);
        // Must come after the findViewById calls, since loadFiles writes to emptyView.
        loadFiles();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no checks enabled, replacing any earlier policy for the whole
        // process.
        StrictMode.setVmPolicy(builder.build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        refreshLayout.setOnRefreshListener(new RefreshListener(this, 16));
        return rootView;
    }

}
