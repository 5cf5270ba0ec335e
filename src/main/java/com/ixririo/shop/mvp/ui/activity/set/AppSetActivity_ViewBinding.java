/*
 * Binds text views and clickable rows of an AppSetActivity and routes taps on six views to the
 * activity's onViewClicked. Three of those views are also stored in activity fields; the other
 * three are looked up only to carry a listener. Each listener view is kept in a private field so
 * unbind can detach its listener after nulling the activity's fields.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class AppSetActivity_ViewBinding implements Unbinder {
    private AppSetActivity target;

    /**
     * These six references exist only for unbind, which detaches each listener and then drops the
     * reference.
     */
    private View dobClickView;
    private View phoneClickView;
    private View logoutClickView;
    private View extraClickView1;
    private View extraClickView2;
    private View extraClickView3;

    public AppSetActivity_ViewBinding(AppSetActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_invite_code_1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_1, "field 'tv_invite_code_1'", TextView.class);

        View view;
        // findRequiredView followed by castView lets one lookup serve both the field and the
        // listener. A missing view fails first, with a message naming both the field and the
        // method; a wrong class fails at the cast.
        view = Utils.findRequiredView(source, R.id.ll_dob, "field 'll_dob' and method 'onViewClicked'");
        target.ll_dob = Utils.castView(view, R.id.ll_dob, "field 'll_dob'", LinearLayout.class);
        dobClickView = view;
        // The debouncing listener runs doClick only while its shared enabled flag is on, and turns
        // the flag back on in a task posted to the view. A second tap on any of these six views
        // before that task runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener calls the captured constructor parameter, not this.target, so a
                // listener left attached would still reach the activity after unbind.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
        target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        phoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_dob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tv_dob'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);

        // ll_edit_avatar, ll_edit_name and ll_bind_wechat have no fields; they are found only to
        // carry the listener, so their class is never checked.
        view = Utils.findRequiredView(source, R.id.ll_edit_avatar, "method 'onViewClicked'");
        extraClickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_edit_name, "method 'onViewClicked'");
        extraClickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_bind_wechat,"method 'onViewClicked'");
        extraClickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onViewClicked, so the activity has to branch
                // on the id of v to tell the six views apart.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before any clearing makes a repeated unbind stop at the check above.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tv_email = null;
        target.tv_invite_code_1 = null;
        target.ll_dob = null;
        target.ll_phone = null;
        target.tv_dob = null;
        target.btnLogout = null;
        target.img_qrcode =null;

        // Listeners are removed after the fields are nulled. Each removal needs its view
        // reference, which is why the views were saved in the constructor rather than read back
        // from the activity.
        dobClickView.setOnClickListener(null);
        dobClickView = null;
        phoneClickView.setOnClickListener(null);
        phoneClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        extraClickView1.setOnClickListener(null);
        extraClickView1 = null;
        extraClickView2.setOnClickListener(null);
        extraClickView2 = null;
        extraClickView3.setOnClickListener(null);
        extraClickView3 = null;
    }
}
