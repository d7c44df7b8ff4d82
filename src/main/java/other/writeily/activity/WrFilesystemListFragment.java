/*
 * Shows the names in one folder as a pull-to-refresh list, starting at external storage. Tapping a
 * folder lists it in place, and tapping a file asks the system to open it through a chooser.
 * listFolder is the one place that updates _currentFolder and the adapter.
 */
package other.writeily.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.daldania.markor.R;

public class WrFilesystemListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    ListView _filesListView;
    TextView _backgroundHintText;
    SwipeRefreshLayout swipe;

    private Unbinder _unbinder;
    /**
     * Read when the fragment is constructed, so the storage directory must already be set by then.
     */
    private File _currentFolder = Environment.getExternalStorageDirectory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.filesystemlist__fragment, container, false);
        _unbinder = ButterKnife.bind(this, root);
        // An empty folder shows the hint text instead of a blank list.
        _filesListView.setEmptyView(_backgroundHintText);
        swipe.setOnRefreshListener(this);
        listFolder(_currentFolder);
        return root;
    }

    @Override
    public void onRefresh() {
        listFolder(_currentFolder);
        swipe.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _unbinder.unbind();
    }

    private void listFolder(File folder) {
        // An unreadable folder yields null and is shown as empty; names sort in String order, so
        // uppercase comes before lowercase.
        String[] names = folder.list();
        _currentFolder = folder;
        names = names != null ? names : new String[0];
        Arrays.sort(names);
        _filesListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void onNotesItemClickListener(AdapterView<?> parent, View view, int position, long id) {
        // Positions map to names inside _currentFolder, which holds because the adapter is always
        // rebuilt together with it.
        File file = new File(_currentFolder, (String) parent.getItemAtPosition(position));
        if (file.isDirectory()) {
            listFolder(file);
        } else {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)), null));
        }
    }
}
