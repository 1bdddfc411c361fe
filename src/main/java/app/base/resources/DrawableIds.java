/*
 * Names drawable ids as int constants in a stateless abstract holder, grouped by name prefix:
 * mostly base_, with one common_ entry at the end. Tokens inside names, such as 403e3e, radius_7
 * or dp12, are only part of the name, and nothing here reads them.
 */
package app.base.resources;

/**
 * Description: Drawable资源id
 */
public abstract class DrawableIds {

    public static final int base_bg_white_radius_12 = 2131230851;
    public static final int base_common_bg_403e3e_radius_7 = 2131230854;

    public static final int base_common_bg_fading_left = 2131230855;
    public static final int base_common_bg_fading_right = 2131230856;
    public static final int base_common_bg_placeholder = 2131230857;
    public static final int base_common_bg_red_point = 2131230858;
    public static final int base_common_bg_white_bottom_radius_dp12 = 2131230859;
    /**
     * Values are not contiguous: base_common_progress_drawable is 2131230860, and the next one,
     * base_permission_description_popup_bg, is 2131230863.
     */
    public static final int base_common_progress_drawable = 2131230860;

    public static final int base_permission_description_popup_bg = 2131230863;

    public static final int base_photo_checkbox_selector = 2131230864;

    public static final int base_photo_focus_failed = 2131230865;
    public static final int base_photo_focus_focused = 2131230866;
    public static final int base_photo_focus_focusing = 2131230867;

    public static final int base_photo_icon_back = 2131230868;
    public static final int base_photo_main_top_folder = 2131230869;
    public static final int base_photo_radio_button = 2131230870;
    public static final int base_photo_selector_main_round_2 = 2131230871;

    public static final int base_selector_common_top_nav_bar_bg_mode_2 = 2131230872;
    public static final int base_selector_common_top_nav_bar_position = 2131230873;

    /**
     * Sits apart from the base_ ids, at 2131231107 against at most 2131230873 for the rest.
     */
    public static final int common_bg_white_stroke_e6e6e6_1_radius_10 = 2131231107;
}
