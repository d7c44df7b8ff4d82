/*
 * Dialog for picking a file or folder: it lists one folder's entries, lets the user enter folders,
 * jump back to the start folder, filter names and select a file. loadFolder is the single place
 * that refills _entries, the title and the selection, and the adapter reads _entries directly. On
 * OK the listener gets the selected file, or the shown folder when nothing is selected; any other
 * button just dismisses. newInstance sets the start folder and listener that onCreateView needs.
 */
package net.daldania.opoc.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.daldania.markor.R;

public class FilesystemDialog extends DialogFragment {
    public interface Listener {
        void onFsSelected(File file);
    }

    RecyclerView _recyclerList;
    TextView _dialogTitle, _buttonCancel, _buttonOk;
    LinearLayout _utilBar, _buttonBar;
    ImageView _homeButton, _buttonSearch;
    EditText _searchEdit;

    private Unbinder _unbinder;
    private File _startFolder, _currentFolder, _selectedFile;
    private String _filter = "";
    private Listener _listener;
    private final ArrayList<File> _entries = new ArrayList<>();

    public static FilesystemDialog newInstance(File startFolder, Listener listener) {
        FilesystemDialog dialog = new FilesystemDialog();
        dialog._startFolder = startFolder;
        dialog._listener = listener;
        // Start folder and listener live only in fields, not in arguments, so retaining the
        // instance keeps them across configuration changes.
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ui__filesystem_dialog, container, false);
        _unbinder = ButterKnife.bind(this, root);
        _recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_activated_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final File file = _entries.get(position);
                ((TextView) holder.itemView).setText(file.getName());
                holder.itemView.setActivated(file.equals(_selectedFile));
                // Clicking a file only moves the selection; notifyDataSetChanged rebinds every row
                // so the previously activated row is cleared.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (file.isDirectory()) {
                            loadFolder(file);
                        } else {
                            _selectedFile = file;
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return _entries.size();
            }
        });
        loadFolder(_startFolder);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _unbinder.unbind();
    }

    /**
     * Refills _entries with the children whose lower-cased name contains _filter, so an empty
     * filter keeps all of them. It also clears the selection, so OK after navigating reports the
     * folder. A folder that cannot be listed gives an empty list.
     */
    private void loadFolder(File folder) {
        _currentFolder = folder;
        _selectedFile = null;
        _dialogTitle.setText(folder.getPath());
        _entries.clear();
        File[] files = folder.listFiles();
        for (File file : files != null ? files : new File[0]) {
            if (file.getName().toLowerCase().contains(_filter)) {
                _entries.add(file);
            }
        }
        // File order compares whole paths, so on a case-sensitive system the names A, b and d sort
        // as A, b, d, with uppercase before lowercase.
        Collections.sort(_entries);
        _recyclerList.getAdapter().notifyDataSetChanged();
    }

    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ui__filesystem_dialog__home) {
            loadFolder(_startFolder);
        } else if (id == R.id.ui__filesystem_dialog__search_button) {
            _searchEdit.setVisibility(_searchEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            if (id == R.id.ui__filesystem_dialog__button_ok) {
                // With no file selected, the folder being shown is reported.
                _listener.onFsSelected(_selectedFile != null ? _selectedFile : _currentFolder);
            }
            dismiss();
        }
    }

    /**
     * Parameters follow TextWatcher.onTextChanged, but only the text is used. Refiltering reloads
     * the current folder and so also drops the selection.
     */
    public void changeAdapterFilter(CharSequence text, int start, int before, int count) {
        _filter = text.toString().toLowerCase();
        loadFolder(_currentFolder);
    }
}
