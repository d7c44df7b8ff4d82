/*
 * Robolectric tests for the file list fragment, the folder picker dialog and the code block class
 * in rendered HTML. Each test builds real files in a temporary folder, drives the views by clicks
 * or text changes, and checks what is shown or reported.
 */
package net.daldania.markor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.parser.Parser;

import net.daldania.opoc.ui.FilesystemDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import other.flexmark.ext.codeblocks.LineNumbersExtension;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements FilesystemDialog.Listener {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File chosen;
    private FilesystemDialog dialog;

    @Test
    public void fileListListsRefreshesEntersAndOpens() throws Exception {
        // Must come before the activity starts, because the fragment reads the external storage
        // directory when it is created.
        ShadowEnvironment.setExternalStorageDirectory(temp.getRoot().toPath());
        temp.newFolder("b");
        File a = temp.newFile("a");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.filesystemlist__fragment__listview);
        View hint = activity.findViewById(R.id.filesystemlist__fragment__background_hint_text);
        // Names sort as a then b, so position 1 is the folder b.
        assertEquals("b", list.getItemAtPosition(1));

        temp.newFile("c");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.filesystemlist__fragment__pull_to_refresh);
        swipe.setRefreshing(true);
        // Reads the private listener field to fire the same refresh a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(3, list.getCount());
        assertEquals(false, swipe.isRefreshing());

        list.performItemClick(null, 0, 0);
        // The started intent is the chooser; the wrapped ACTION_VIEW intent sits in its
        // EXTRA_INTENT extra.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(a.getPath(), view.getData().getPath());

        // b is an empty folder, so entering it leaves no rows and the hint shows.
        list.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Override
    public void onFsSelected(File file) {
        chosen = file;
    }

    private void show() {
        dialog = FilesystemDialog.newInstance(temp.getRoot(), this);
        dialog.show(Robolectric.setupActivity(MainActivity.class).getSupportFragmentManager(), null);
        // Idling the main looper runs the pending fragment transaction so the dialog's views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogBrowsesFiltersAndChooses() throws Exception {
        File folder = temp.newFolder("d");
        File file = temp.newFile("A");
        temp.newFile("b");
        show();
        // Cancel dismisses without calling the listener.
        click(R.id.ui__filesystem_dialog__button_cancel);
        assertEquals(null, chosen);
        assertEquals(false, dialog.isAdded());
        show();
        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.ui__filesystem_dialog__list);
        TextView title = root.findViewById(R.id.ui__filesystem_dialog__title);
        TextView search = root.findViewById(R.id.ui__filesystem_dialog__search_edit);
        // Entries sort by path as A, b, d, so child 2 is folder d.
        list.getChildAt(2).performClick();
        assertEquals(folder.getPath(), "" + title.getText());
        click(R.id.ui__filesystem_dialog__home);
        assertEquals(temp.getRoot().getPath(), "" + title.getText());
        click(R.id.ui__filesystem_dialog__search_button);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The filter is lower-cased on both sides: B matches only b, z matches nothing, and
        // clearing it restores all three.
        search.setText("B");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("z");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
        // Selects file A, so OK then reports it rather than the shown folder.
        list.getChildAt(0).performClick();
        click(R.id.ui__filesystem_dialog__button_ok);
        assertEquals(file, chosen);
    }

    @Test
    public void codeBlocksGetLineNumbersClass() {
        String html = HtmlRenderer.builder().extensions(Collections.singletonList(LineNumbersExtension.create()))
            .build().render(Parser.builder().build().parse("p\n\n```\na\n```\n\n    b\n"));
        assertEquals("<p>p</p>\n<pre class=\"line-numbers\"><code>a\n</code></pre>\n"
            + "<pre class=\"line-numbers\"><code>b\n</code></pre>\n", html);
    }
}
