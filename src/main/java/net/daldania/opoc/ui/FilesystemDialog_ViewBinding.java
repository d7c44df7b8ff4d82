/*
 * Binds the views of a filesystem dialog layout to fields of a FilesystemDialog and wires their
 * events back to it, using ButterKnife's Unbinder contract. The constructor looks up every view in
 * the given source view, stores it in the target's fields, and attaches click listeners to four
 * buttons and a text watcher to the search field. The views that carry listeners are also kept
 * here, so that unbind can detach exactly what was attached. Call unbind once when the dialog's
 * views are released; a second call throws.
 */
package net.daldania.opoc.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.daldania.markor.R;

public class FilesystemDialog_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null to detect that bindings were already cleared.
     */
    private FilesystemDialog target;

    /**
     * Held only so unbind can clear this view's click listener.
     */
    private View cancelButtonView;
    private View okButtonView;
    private View homeButtonView;
    private View searchButtonView;
    private View searchEditView;
    /**
     * Kept so unbind can remove this exact watcher instance, since removal matches by reference.
     */
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public FilesystemDialog_ViewBinding(final FilesystemDialog target, View source) {
        this.target = target;

        // Fails if the id is absent from source or the view is not a RecyclerView; the quoted text
        // names the field in that error message.
        target._recyclerList = Utils.findRequiredViewAsType(source, R.id.ui__filesystem_dialog__list, "field '_recyclerList'", RecyclerView.class);
        target._dialogTitle = Utils.findRequiredViewAsType(source, R.id.ui__filesystem_dialog__title, "field '_dialogTitle'", TextView.class);
        View view;
        // Looked up once as a plain View so the same instance is both cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.ui__filesystem_dialog__button_cancel, "field '_buttonCancel' and method 'onClicked'");
        target._buttonCancel = Utils.castView(view, R.id.ui__filesystem_dialog__button_cancel, "field '_buttonCancel'", TextView.class);
        cancelButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The cancel, ok, home and search buttons all call the same onClicked, so it must
                // tell them apart by the view passed in.
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ui__filesystem_dialog__button_ok, "field '_buttonOk' and method 'onClicked'");
        target._buttonOk = Utils.castView(view, R.id.ui__filesystem_dialog__button_ok, "field '_buttonOk'", TextView.class);
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target._utilBar = Utils.findRequiredViewAsType(source, R.id.ui__filesystem_dialog__utilbar, "field '_utilBar'", LinearLayout.class);
        target._buttonBar = Utils.findRequiredViewAsType(source, R.id.ui__filesystem_dialog__buttons, "field '_buttonBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ui__filesystem_dialog__home, "field '_homeButton' and method 'onClicked'");
        target._homeButton = Utils.castView(view, R.id.ui__filesystem_dialog__home, "field '_homeButton'", ImageView.class);
        homeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ui__filesystem_dialog__search_button, "field '_buttonSearch' and method 'onClicked'");
        target._buttonSearch = Utils.castView(view, R.id.ui__filesystem_dialog__search_button, "field '_buttonSearch'", ImageView.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ui__filesystem_dialog__search_edit, "field '_searchEdit' and method 'changeAdapterFilter'");
        target._searchEdit = Utils.castView(view, R.id.ui__filesystem_dialog__search_edit, "field '_searchEdit'", EditText.class);
        searchEditView = view;
        // Each keystroke in the search field passes the new text and the changed range to
        // changeAdapterFilter.
        searchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.changeAdapterFilter(text, start, before, count);
            }

            // The other two TextWatcher callbacks are required by the interface but do nothing
            // here.
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilesystemDialog target = this.target;
        // Guards against double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so any later unbind call hits the guard above.
        this.target = null;

        target._recyclerList = null;
        target._dialogTitle = null;
        target._buttonCancel = null;
        target._buttonOk = null;
        target._utilBar = null;
        target._buttonBar = null;
        target._homeButton = null;
        target._buttonSearch = null;
        target._searchEdit = null;

        // The anonymous listeners capture target, so detaching them stops these views from keeping
        // the dialog reachable after unbind.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditView = null;
    }
}
