/*
 * Maps drawable names to int resource ids, each held in a public static final field, so code can
 * name an image, shape or animation by a checked field instead of a raw number. The class holds no
 * state and no methods; callers only read the constants, typically passing them to Android calls
 * that take a drawable resource id, such as setting an image or background. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it. If a value here
 * changes, any caller compiled against the old value keeps using it until it is rebuilt.
 */
package com.huantansheng.easyphotos;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and works
 * purely as a namespace for the constants below.
 */
public final class R$drawable {
    /**
     * Down this listing the values rise together with the alphabetical order of the names, but
     * they are not contiguous. No id should be worked out from another by adding an offset; always
     * read the named field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
    public static final int abc_action_bar_item_background_material = 2131230768;
    public static final int abc_btn_borderless_material = 2131230769;
    public static final int abc_btn_check_material = 2131230770;
    public static final int abc_btn_check_material_anim = 2131230771;
    /**
     * The _000 and _015 suffixes belong to the names only: these two ids are 2131230772 and
     * 2131230773, adjacent, so a suffix of 15 is not a distance between ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230773;
    public static final int abc_btn_colored_material = 2131230774;
    public static final int abc_btn_default_mtrl_shape = 2131230775;
    public static final int abc_btn_radio_material = 2131230776;
    public static final int abc_btn_radio_material_anim = 2131230777;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230779;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230780;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230781;
    public static final int abc_cab_background_internal_bg = 2131230782;
    public static final int abc_cab_background_top_material = 2131230783;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230784;
    public static final int abc_control_background_material = 2131230785;
    public static final int abc_dialog_material_background = 2131230786;
    public static final int abc_edit_text_material = 2131230787;
    public static final int abc_ic_ab_back_material = 2131230788;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230789;
    public static final int abc_ic_clear_material = 2131230790;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230791;
    public static final int abc_ic_go_search_api_material = 2131230792;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_overflow_material = 2131230795;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230798;
    public static final int abc_ic_search_api_material = 2131230799;
    public static final int abc_ic_voice_search_api_material = 2131230800;
    public static final int abc_item_background_holo_dark = 2131230801;
    public static final int abc_item_background_holo_light = 2131230802;
    public static final int abc_list_divider_material = 2131230803;
    public static final int abc_list_divider_mtrl_alpha = 2131230804;
    public static final int abc_list_focused_holo = 2131230805;
    public static final int abc_list_longpressed_holo = 2131230806;
    public static final int abc_list_pressed_holo_dark = 2131230807;
    public static final int abc_list_pressed_holo_light = 2131230808;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230809;
    public static final int abc_list_selector_background_transition_holo_light = 2131230810;
    public static final int abc_list_selector_disabled_holo_dark = 2131230811;
    public static final int abc_list_selector_disabled_holo_light = 2131230812;
    public static final int abc_list_selector_holo_dark = 2131230813;
    public static final int abc_list_selector_holo_light = 2131230814;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230815;
    public static final int abc_popup_background_mtrl_mult = 2131230816;
    public static final int abc_ratingbar_indicator_material = 2131230817;
    public static final int abc_ratingbar_material = 2131230818;
    public static final int abc_ratingbar_small_material = 2131230819;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230824;
    public static final int abc_seekbar_thumb_material = 2131230825;
    public static final int abc_seekbar_tick_mark_material = 2131230826;
    public static final int abc_seekbar_track_material = 2131230827;
    public static final int abc_spinner_mtrl_am_alpha = 2131230828;
    public static final int abc_spinner_textfield_background_material = 2131230829;
    /**
     * An example of a gap: the field above is 2131230829 and this one is 2131230832, so stepping
     * by one from the previous id does not reach this drawable.
     */
    public static final int abc_switch_thumb_material = 2131230832;
    public static final int abc_switch_track_mtrl_alpha = 2131230833;
    public static final int abc_tab_indicator_material = 2131230834;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230835;
    public static final int abc_text_cursor_material = 2131230836;
    /**
     * Another gap: abc_text_cursor_material is 2131230836 and this field is 2131230840, a jump of
     * four.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230840;
    public static final int abc_textfield_default_mtrl_alpha = 2131230841;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230842;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230843;
    public static final int abc_textfield_search_material = 2131230844;
    public static final int abc_vector_test = 2131230845;
    /**
     * A hide and show pair with adjacent ids, 2131230851 and 2131230852, both named for password
     * visibility.
     */
    public static final int avd_hide_password = 2131230851;
    public static final int avd_show_password = 2131230852;
    /**
     * From here, names ending in _easy_photos appear alongside the shared prefixed ones; the
     * suffix is part of the field name that callers must use.
     */
    public static final int bg_dialog_album_items_background_easy_photos = 2131230865;
    public static final int bg_dialog_loading_easy_photos = 2131230866;
    public static final int bg_menu_done_easy_photos = 2131230874;
    public static final int bg_second_level_menu_easy_photos = 2131230881;
    public static final int bg_seek_bar_alpha_easy_photos = 2131230882;
    /**
     * Together with the two fields below, these form three selection backgrounds named false,
     * false_unable and true. Each has its own id, so a view changes its look only by being given a
     * different field.
     */
    public static final int bg_select_false_easy_photos = 2131230883;
    public static final int bg_select_false_unable_easy_photos = 2131230884;
    public static final int bg_select_true_easy_photos = 2131230885;
    public static final int bg_selected_frame_easy_photos = 2131230886;
    public static final int bg_selected_frame_puzzle_easy_photos = 2131230887;
    public static final int bg_text_sticker_editor_easy_photos = 2131230888;
    public static final int btn_checkbox_checked_mtrl = 2131230900;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230901;
    public static final int btn_checkbox_unchecked_mtrl = 2131230902;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230903;
    public static final int btn_radio_off_mtrl = 2131230907;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230908;
    public static final int btn_radio_on_mtrl = 2131230909;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230910;
    public static final int design_fab_background = 2131230956;
    public static final int design_ic_visibility = 2131230957;
    public static final int design_ic_visibility_off = 2131230958;
    public static final int design_password_eye = 2131230959;
    public static final int design_snackbar_background = 2131230960;
    public static final int ic_album_item_choose_easy_photos = 2131230997;
    public static final int ic_album_items_name_easy_photos = 2131230998;
    /**
     * 返回箭头
     * */
    public static final int ic_arrow_back_easy_photos = 2131231000;
    /**
     * An up and down arrow pair whose ids, 2131231002 and 2131231004, are two apart rather than
     * adjacent.
     */
    public static final int ic_arrow_down_easy_photos = 2131231002;
    public static final int ic_arrow_up_easy_photos = 2131231004;
    /**
     * The first of ten colour-named icons (black, blue, cyan, gray, green, orange, purple, red,
     * white, yelow). They sort among the other names, so they are not one block of ids: ic_blue is
     * 2131231006 while ic_cyan is 2131231013.
     */
    public static final int ic_black_easy_photos = 2131231005;
    public static final int ic_blue_easy_photos = 2131231006;
    /**
     * 拍照图标
     * */
    public static final int ic_camera_easy_photos = 2131231007;
    public static final int ic_clear_easy_photos = 2131231011;
    public static final int ic_cyan_easy_photos = 2131231013;
    /**
     * Code must spell this field exactly as ic_delete_easyy_photos, since a reference under any
     * other spelling will not compile.
     */
    public static final int ic_delete_easyy_photos = 2131231015;
    public static final int ic_edit_easy_photos = 2131231018;
    public static final int ic_gray_easy_photos = 2131231023;
    public static final int ic_green_easy_photos = 2131231024;
    /**
     * These four ic_mtrl_ entries carry no _easy_photos suffix. They sort between ic_green and
     * ic_notifications, which is why they sit inside the colour run.
     */
    public static final int ic_mtrl_checked_circle = 2131231046;
    public static final int ic_mtrl_chip_checked_black = 2131231047;
    public static final int ic_mtrl_chip_checked_circle = 2131231048;
    public static final int ic_mtrl_chip_close_circle = 2131231049;
    public static final int ic_notifications_easy_photos = 2131231050;
    public static final int ic_orange_easy_photos = 2131231053;
    /***
     *  播放图标
     * */
    public static final int ic_play_easy_photos = 2131231054;
    public static final int ic_purple_easy_photos = 2131231055;
    /**
     * Six puzzle icons (corner, flip, mirror, padding, replace, rotate) hold the consecutive ids
     * 2131231056 to 2131231061, but that adjacency comes from their sorted names and is not a rule
     * to build on.
     */
    public static final int ic_puzzle_corner_easy_photos = 2131231056;
    public static final int ic_puzzle_flip_easy_photos = 2131231057;
    public static final int ic_puzzle_mirror_easy_photos = 2131231058;
    public static final int ic_puzzle_padding_easy_photos = 2131231059;
    public static final int ic_puzzle_replace_easy_photos = 2131231060;
    public static final int ic_puzzle_rotate_easy_photos = 2131231061;
    public static final int ic_red_easy_photos = 2131231062;
    /**
     * 选择框图标
     * */
    public static final int ic_selector_easy_photos = 2131231065;
    /**
     * Pairs with ic_selector_easy_photos; the two ids, 2131231065 and 2131231066, are adjacent.
     */
    public static final int ic_selector_true_easy_photos = 2131231066;
    /***
     * 设置图标
     * */
    public static final int ic_settings_easy_photos = 2131231067;
    public static final int ic_white_easy_photos = 2131231075;
    /**
     * Spelled ic_yelow_easy_photos, and that exact name is the one callers must use to reach this
     * id.
     */
    public static final int ic_yelow_easy_photos = 2131231076;
    /**
     * Entries with the mtrl_ prefix follow the whole ic_ group in sorted order, starting again
     * after a gap from 2131231076 to 2131231159.
     */
    public static final int mtrl_dialog_background = 2131231159;
    public static final int mtrl_dropdown_arrow = 2131231160;
    public static final int mtrl_ic_arrow_drop_down = 2131231161;
    public static final int mtrl_ic_arrow_drop_up = 2131231162;
    public static final int mtrl_ic_cancel = 2131231163;
    public static final int mtrl_ic_error = 2131231167;
    public static final int mtrl_popupmenu_background = 2131231170;
    public static final int mtrl_tabs_default_indicator = 2131231184;
    public static final int navigation_empty_icon = 2131231185;
    /**
     * These twelve notification and notify entries take the consecutive ids 2131231191 to
     * 2131231202. Low, normal and pressed variants each have their own field.
     */
    public static final int notification_action_background = 2131231191;
    public static final int notification_bg = 2131231192;
    public static final int notification_bg_low = 2131231193;
    public static final int notification_bg_low_normal = 2131231194;
    public static final int notification_bg_low_pressed = 2131231195;
    public static final int notification_bg_normal = 2131231196;
    public static final int notification_bg_normal_pressed = 2131231197;
    public static final int notification_icon_background = 2131231198;
    public static final int notification_template_icon_bg = 2131231199;
    public static final int notification_template_icon_low_bg = 2131231200;
    public static final int notification_tile_bg = 2131231201;
    public static final int notify_panel_notification_icon_bg = 2131231202;
    public static final int progress_bar_easy_photos = 2131231226;
    /**
     * Its name matches bg_seek_bar_alpha_easy_photos, but the two ids are far apart (2131230882
     * and 2131231269), so neither can be found from the other.
     */
    public static final int thumb_seek_bar_alpha_easy_photos = 2131231269;
    /**
     * A dark and light pair that holds the highest ids in the class, 2131231273 and 2131231274.
     */
    public static final int tooltip_frame_dark = 2131231273;
    public static final int tooltip_frame_light = 2131231274;

    /**
     * Empty and private, so no code outside the class can create an instance; every use goes
     * through the static fields.
     */
    private R$drawable() {
    }
}
