/*
 * Binds a verification-code layout under an AutoLinearLayout root. It holds a resend button, a
 * Switch, a hint text, a VerifyCodeView and an included header wrapped as a ToolbarBinding.
 * inflate builds the tree and delegates to bind. bind resolves the five children by id in order
 * and throws NullPointerException for the first missing one.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.ixririo.shop.mvp.ui.widget.verifycode.VerifyCodeView;
import com.zhy.autolayout.AutoLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * 开关控制
 */
public final class SwitchVerifyBinding {
    /**
     * bind casts the root to AutoLinearLayout, so it fails with ClassCastException if the layout
     * root is a plain LinearLayout or any other type.
     */
    private final AutoLinearLayout root;

    public final Button button;

    public final ToolbarBinding includedRow;

    public final Switch switchToggle;

    public final TextView textView;

    public final VerifyCodeView verifyCode;

    private SwitchVerifyBinding(AutoLinearLayout root, Button button, ToolbarBinding includedRow,
                                Switch switchToggle, TextView textView, VerifyCodeView verifyCode) {
        this.root = root;
        this.button = button;
        this.includedRow = includedRow;
        this.switchToggle = switchToggle;
        this.textView = textView;
        this.verifyCode = verifyCode;
    }

    public AutoLinearLayout getRoot() {
        return root;
    }

    public static SwitchVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView only when attachToParent is true. A null
     * parent with that flag set throws at addView.
     */
    public static SwitchVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchVerifyBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The view with id button_resend becomes button.
            id = R.id.button_resend;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.header;
            // The included row is resolved as a View, then wrapped by ToolbarBinding.bind, which
            // handles its inner views.
            View includedRowView = ViewBindings.findChildViewById(rootView, id);
            if (includedRowView == null) {
                break missingId;
            }
            ToolbarBinding included_row = ToolbarBinding.bind(includedRowView);

            // This lookup runs after ToolbarBinding.bind, so that call has already happened when a
            // missing switch_button ends the block.
            id = R.id.switch_button;
            Switch switch_toggle = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switch_toggle == null) {
                break missingId;
            }

            id = R.id.text_code_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // VerifyCodeView is looked up last. If it alone is absent, the message names vcv after
            // all four earlier views were found.
            id = R.id.vcv;
            VerifyCodeView verify_code = (VerifyCodeView) ViewBindings.findChildViewById(rootView, id);
            if (verify_code == null) {
                break missingId;
            }

            return new SwitchVerifyBinding((AutoLinearLayout) rootView, button, included_row, switch_toggle, textView, verify_code);
        }
        // The message carries the full resource name of the id that failed, taken from rootView's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
