/*
 * Binds a WrFilesystemListFragment to views found under a given source view. The constructor looks
 * up the list, hint text and pull-to-refresh layout by id and stores them in the fragment's
 * fields, and forwards list item clicks to the fragment's onNotesItemClickListener. unbind()
 * reverses this by clearing those fields and detaching the click listener, and it works only once
 * per binding.
 */
package other.writeily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.daldania.markor.R;

public class WrFilesystemListFragment_ViewBinding implements Unbinder {
    private WrFilesystemListFragment target;
    // List view that received the item click listener, kept so unbind() can detach it
    private View view;

    @UiThread
    public WrFilesystemListFragment_ViewBinding(final WrFilesystemListFragment target, View source) {
        this.target = target;
        View view;

        // The description string names both the field and the click method that depend on this id,
        // so a lookup failure can report what needs the missing view.
        view = Utils.findRequiredView(source, R.id.filesystemlist__fragment__listview,
            "field '_filesListView' and method 'onNotesItemClickListener'");
        target._filesListView = Utils.castView(view, R.id.filesystemlist__fragment__listview,
            "field '_filesListView'", ListView.class);
        this.view = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Passes all four click arguments through unchanged.
                target.onNotesItemClickListener(parent, itemView, position, id);
            }
        });


        target._backgroundHintText = Utils.findRequiredViewAsType(source,
            R.id.filesystemlist__fragment__background_hint_text, "field '_backgroundHintText'",
            TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source,
            R.id.filesystemlist__fragment__pull_to_refresh, "field 'swipe'",
            SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrFilesystemListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind() call fail the null check above
        // instead of clearing fields twice.
        this.target = null;

        target._filesListView = null;
        target._backgroundHintText = null;
        target.swipe = null;

        ((AdapterView<?>) view).setOnItemClickListener(null);
        view = null;
    }
}
