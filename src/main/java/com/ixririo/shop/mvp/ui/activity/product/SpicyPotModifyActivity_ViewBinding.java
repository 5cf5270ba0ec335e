/*
 * Fills 54 view fields of a SpicyPotModifyActivity from a source view by resource id, and clears
 * them again in unbind. Every lookup is required and is cast to the field's type. A missing id or
 * a wrong widget class therefore stops construction with an IllegalStateException that names the
 * field. No click listeners are attached, so unbind only drops the target and nulls each field.
 * The constructor must run first and unbind may run once; a second unbind throws.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.R;
import com.zhouyou.view.seekbar.SignSeekBar;

public class SpicyPotModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; while it is null, the bindings
     * count as already cleared.
     */
    private SpicyPotModifyActivity target;

    public SpicyPotModifyActivity_ViewBinding(SpicyPotModifyActivity target, View source) {
        this.target = target;

        // Each lookup searches only inside source, so reusing an id in another screen's layout
        // does not clash here. The first missing or mistyped view throws; fields bound before it
        // stay set and every later field stays unassigned.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Sugar is bound twice, as a RangeSeekBar here and as a SignSeekBar below; honey has a
        // RangeSeekBar here and ice a SignSeekBar below. The layout has to carry all four widgets.
        // Hiding one keeps the binding valid; removing it from the layout does not.
        target.sugar_level_seekBar = Utils.findRequiredViewAsType(source, R.id.sugar_seek_bar, "field 'sugar_level_seekBar'", RangeSeekBar.class);
        target.honey_level_seekBar = Utils.findRequiredViewAsType(source, R.id.honey_seek_bar, "field 'honey_level_seekBar'", RangeSeekBar.class);
        // back_imageView is only bound; nothing here reacts to taps on it.
        target.back_imageView = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_imageView'", ImageView.class);
        target.price_textView = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'price_textView'", TextView.class);
        target.subtitle_textView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle_textView'", TextView.class);
        // The field is refreshLayout and the id is refresh_layout. Renaming either one touches
        // only its own part of this call.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Both RecyclerViews are bound without an adapter or layout manager, so the activity has
        // to supply these before the lists show anything.
        target.toppings_recyclerView = Utils.findRequiredViewAsType(source, R.id.topping_list, "field 'toppings_recyclerView'", RecyclerView.class);
        target.groups_recyclerView = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groups_recyclerView'", RecyclerView.class);
        // tanchuang_content_id, groups_layout and tianjia_content_id are fetched as LinearLayout,
        // so switching any of them to another layout class in the XML makes this cast fail.
        target.tanchuang_content_id = Utils.findRequiredViewAsType(source, R.id.tanchuang_content, "field 'tanchuang_content_id'", LinearLayout.class);
        target.groups_layout = Utils.findRequiredViewAsType(source, R.id.groups_layout, "field 'groups_layout'", LinearLayout.class);
        target.tianjia_content_id = Utils.findRequiredViewAsType(source, R.id.tianjia_content, "field 'tianjia_content_id'", LinearLayout.class);
        // Each spicy level is its own required button, so adding one means a new id, a new field, a
        // line here and a clearing line in unbind.
        target.spicy_none_button = Utils.findRequiredViewAsType(source, R.id.actionButtonE, "field 'spicy_none_button'", Button.class);
        // The id letters do not follow the level order: none uses actionButtonE, low B, medium D
        // and high A. To find a button in the layout, read these lines rather than counting
        // letters.
        target.spicy_low_button = Utils.findRequiredViewAsType(source, R.id.actionButtonB, "field 'spicy_low_button'", Button.class);
        target.spicy_medium_button = Utils.findRequiredViewAsType(source, R.id.actionButtonD, "field 'spicy_medium_button'", Button.class);
        target.spicy_high_button = Utils.findRequiredViewAsType(source, R.id.actionButtonA, "field 'spicy_high_button'", Button.class);
        // coriander_button is read from the id signUp.
        target.coriander_button = Utils.findRequiredViewAsType(source, R.id.signUp, "field 'coriander_button'", Button.class);
        // The id menu_button_e fills peanut_button, while the field named menu_button_e is filled
        // from addon_menu_e further down; these are two separate views.
        target.peanut_button = Utils.findRequiredViewAsType(source, R.id.menu_button_e, "field 'peanut_button'", Button.class);
        target.sugar_level_signSeekBar = Utils.findRequiredViewAsType(source, R.id.sugar_sign_seek_bar, "field 'sugar_level_signSeekBar'", SignSeekBar.class);
        target.ice_level_signSeekBar = Utils.findRequiredViewAsType(source, R.id.ice_sign_seek_bar, "field 'ice_level_signSeekBar'", SignSeekBar.class);
        // Eleven add-on buttons follow, MenuButton_Button1 through MenuButton_Button11, each read
        // from addon_button_N with the same N. A twelfth needs a new id, a new field, a line here
        // and a clearing line in unbind.
        target.MenuButton_Button1 = Utils.findRequiredViewAsType(source, R.id.addon_button_1, "field 'MenuButton_Button1'", Button.class);
        target.MenuButton_Button2 = Utils.findRequiredViewAsType(source, R.id.addon_button_2, "field 'MenuButton_Button2'", Button.class);
        target.MenuButton_Button3 = Utils.findRequiredViewAsType(source, R.id.addon_button_3, "field 'MenuButton_Button3'", Button.class);
        target.MenuButton_Button4 = Utils.findRequiredViewAsType(source, R.id.addon_button_4, "field 'MenuButton_Button4'", Button.class);
        target.MenuButton_Button5 = Utils.findRequiredViewAsType(source, R.id.addon_button_5, "field 'MenuButton_Button5'", Button.class);
        target.MenuButton_Button6 = Utils.findRequiredViewAsType(source, R.id.addon_button_6, "field 'MenuButton_Button6'", Button.class);
        target.MenuButton_Button7 = Utils.findRequiredViewAsType(source, R.id.addon_button_7, "field 'MenuButton_Button7'", Button.class);
        target.MenuButton_Button8 = Utils.findRequiredViewAsType(source, R.id.addon_button_8, "field 'MenuButton_Button8'", Button.class);
        target.MenuButton_Button9 = Utils.findRequiredViewAsType(source, R.id.addon_button_9, "field 'MenuButton_Button9'", Button.class);
        target.MenuButton_Button10 = Utils.findRequiredViewAsType(source, R.id.addon_button_10, "field 'MenuButton_Button10'", Button.class);
        target.MenuButton_Button11 = Utils.findRequiredViewAsType(source, R.id.addon_button_11, "field 'MenuButton_Button11'", Button.class);
        // There are seven required menu buttons, from menu_button_a through
        // menu_button_g.
        target.menu_button_a = Utils.findRequiredViewAsType(source, R.id.addon_menu_a, "field 'menu_button_a'", Button.class);
        target.menu_button_b = Utils.findRequiredViewAsType(source, R.id.addon_menu_b, "field 'menu_button_b'", Button.class);
        target.menu_button_c = Utils.findRequiredViewAsType(source, R.id.addon_menu_c, "field 'menu_button_c'", Button.class);
        target.menu_button_d = Utils.findRequiredViewAsType(source, R.id.addon_menu_d, "field 'menu_button_d'", Button.class);
        target.menu_button_e = Utils.findRequiredViewAsType(source, R.id.addon_menu_e, "field 'menu_button_e'", Button.class);
        target.menu_button_f = Utils.findRequiredViewAsType(source, R.id.addon_menu_f, "field 'menu_button_f'", Button.class);
        target.menu_button_g = Utils.findRequiredViewAsType(source, R.id.addon_menu_g, "field 'menu_button_g'", Button.class);
        // addToCartButton is read from fifthButton and liji_jiesuan_button from buy_now_button;
        // neither gets a listener here.
        target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.fifthButton, "field 'addToCartButton'", Button.class);
        target.liji_jiesuan_button = Utils.findRequiredViewAsType(source, R.id.buy_now_button, "field 'liji_jiesuan_button'", Button.class);
        target.extra_layout = Utils.findRequiredViewAsType(source, R.id.extra_layout, "field 'extra_layout'", LinearLayout.class);
        target.customize_button = Utils.findRequiredViewAsType(source, R.id.customize_button, "field 'customize_button'", Button.class);
        target.spicy_customize_button = Utils.findRequiredViewAsType(source, R.id.spicy_customize_button, "field 'spicy_customize_button'", Button.class);
        target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_textView'", TextView.class);
        target.count_textView = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'count_textView'", TextView.class);
        // image_jian is bound to secondImage and image_jia to firstImage, so the ids run in the
        // reverse order of the fields.
        target.image_jian = Utils.findRequiredViewAsType(source, R.id.secondImage, "field 'image_jian'", ImageView.class);
        target.image_jia = Utils.findRequiredViewAsType(source, R.id.firstImage, "field 'image_jia'", ImageView.class);
        // remarkText only needs a TextView, and an EditText under remark_text would still pass
        // because EditText is a TextView. remarkInput, bound last, must be an EditText, so a plain
        // TextView under remark_input fails the cast.
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
        target.top_tianjia_id = Utils.findRequiredViewAsType(source, R.id.top_tianjia, "field 'top_tianjia_id'", LinearLayout.class);
        target.spicy_top_tianjia_id = Utils.findRequiredViewAsType(source, R.id.spicy_top_tianjia, "field 'spicy_top_tianjia_id'", LinearLayout.class);
        target.yellow_top_id = Utils.findRequiredViewAsType(source, R.id.yellow_top, "field 'yellow_top_id'", LinearLayout.class);
        target.options_layout = Utils.findRequiredViewAsType(source, R.id.options_layout, "field 'options_layout'", LinearLayout.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        // Because this lookup comes last, it runs only when all 53 lookups before it have
        // succeeded.
        target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // nulled. Nulling it before clearing makes any second call fail at the check instead of
        // clearing twice.
        SpicyPotModifyActivity target = this.target;
        // On a repeated call nothing is cleared; the exception is the only effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The clearing list matches the constructor one to one, so a field added there without a
        // line here keeps its view after unbind.
        target.toolbar = null;
        target.sugar_level_seekBar = null;
        target.honey_level_seekBar = null;
        target.back_imageView = null;
        target.price_textView = null;
        target.subtitle_textView = null;
        target.refreshLayout = null;
        target.toppings_recyclerView = null;
        target.groups_recyclerView = null;
        target.tanchuang_content_id = null;
        target.groups_layout = null;
        target.tianjia_content_id = null;
        target.spicy_none_button = null;
        target.spicy_low_button = null;
        target.spicy_medium_button = null;
        target.spicy_high_button = null;
        target.coriander_button = null;
        target.peanut_button = null;
        target.sugar_level_signSeekBar = null;
        target.ice_level_signSeekBar = null;
        target.MenuButton_Button1 = null;
        target.MenuButton_Button2 = null;
        target.MenuButton_Button3 = null;
        target.MenuButton_Button4 = null;
        target.MenuButton_Button5 = null;
        target.MenuButton_Button6 = null;
        target.MenuButton_Button7 = null;
        target.MenuButton_Button8 = null;
        target.MenuButton_Button9 = null;
        target.MenuButton_Button10 = null;
        target.MenuButton_Button11 = null;
        target.menu_button_a = null;
        target.menu_button_b = null;
        target.menu_button_c = null;
        target.menu_button_d = null;
        target.menu_button_e = null;
        target.menu_button_f = null;
        target.menu_button_g = null;
        target.addToCartButton = null;
        target.liji_jiesuan_button = null;
        target.extra_layout = null;
        target.customize_button = null;
        target.spicy_customize_button = null;
        target.name_textView = null;
        target.count_textView = null;
        target.image_jian = null;
        target.image_jia = null;
        target.remarkText = null;
        target.top_tianjia_id = null;
        target.spicy_top_tianjia_id = null;
        target.yellow_top_id = null;
        target.options_layout = null;
        target.bottom_layout = null;
        target.remarkInput = null;
    }
}
