/*
 * Looks up five views of the invite-friend screen by id, casts each to its declared type and
 * stores it in InviteFriendActivity, then clears them in unbind. No listeners are attached here,
 * so unbinding only drops references.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleBar'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    // inviteButton is cast to RelativeLayout, so the layout must give that id a
    // RelativeLayout, despite the name.
    target.inviteButton = Utils.findRequiredViewAsType(source, R.id.toolbar_content_layout, "field 'inviteButton'", RelativeLayout.class);
    // inviteImg and inviteCode come from the general image_view and message_text ids. Renaming
    // those ids in the layout makes construction throw IllegalStateException.
    target.inviteImg = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'inviteImg'", ImageView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'inviteCode'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleText = null;
    target.inviteButton = null;
    target.inviteImg = null;
    target.inviteCode = null;
  }
}
