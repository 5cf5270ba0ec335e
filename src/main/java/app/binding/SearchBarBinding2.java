/*
 * Binds the search_bar layout's search field and cancel text under a LinearLayout root, which
 * getRootView returns. bind looks up search_edit and then cancel_text, and throws with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding2 {
    private final LinearLayout rootView;

    public final EditText searchEdit;

    /**
     * Typed TextView, so a Button under cancel_text would also match.
     */
    public final TextView cancelText;

    private SearchBarBinding2(LinearLayout rootView, EditText searchEdit, TextView cancelText) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.cancelText = cancelText;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static SearchBarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so the new root is returned rather than parent.
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBarBinding2 bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after both lookups succeed.
            return new SearchBarBinding2((LinearLayout) rootView, searchEdit, cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
