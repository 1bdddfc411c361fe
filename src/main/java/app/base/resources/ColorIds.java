/*
 * Names colour ids as int compile-time constants, so the compiler copies each value into the code
 * that reads it, and a changed value reaches callers only once they are recompiled. The abstract
 * class holds no state and no behaviour; it offers only these lookups by name.
 */
package app.base.resources;

/**
 * Description: 颜色值资源id
 */
public abstract class ColorIds {

    public static final int base_auto_toolbar_bg = 2131099693;
    public static final int base_auto_toolbar_title = 2131099694;

    public static final int base_bg_camera_color = 2131099696;

    public static final int base_cancel_color = 2131099699;
    public static final int base_content_color = 2131099887;
    public static final int base_label_color = 2131099888;
    public static final int base_line_color = 2131099889;
    public static final int base_loading_color = 2131099890;
    /**
     * The _70 suffix belongs to the name alone. The value is simply the next id after
     * base_loading_color, a literal not computed from it.
     */
    public static final int base_loading_color_70 = 2131099891;

    public static final int base_main_color = 2131099892;
    public static final int base_photo_bg_main_bottom = 2131099893;
    public static final int base_photo_bg_main_top = 2131099894;
    public static final int base_photo_image_overlay = 2131099895;
    public static final int base_photo_image_overlay2 = 2131099896;
    public static final int base_photo_white_text_selector = 2131099897;

    public static final int base_title_color = 2131099899;

    public static final int base_view_red_point_bg = 2131099901;
    public static final int base_view_red_point_content = 2131099902;

    public static final int base_view_top_nav_bottom_line = 2131099903;
    /**
     * The top nav colours form eight ids: position and title, each for model_1 and model_2, each
     * in a default and a select form.
     */
    public static final int base_view_top_nav_position_model_1_default = 2131099904;
    public static final int base_view_top_nav_position_model_1_select = 2131099905;
    public static final int base_view_top_nav_position_model_2_default = 2131099906;
    public static final int base_view_top_nav_position_model_2_select = 2131099907;
    public static final int base_view_top_nav_title_model_1_default = 2131099908;
    public static final int base_view_top_nav_title_model_1_select = 2131099909;
    public static final int base_view_top_nav_title_model_2_default = 2131099910;
    public static final int base_view_top_nav_title_model_2_select = 2131099911;

    /**
     * Values ascend in declared order but leave gaps. For example, 2131099911 is followed by
     * 2131099913, so no id can be derived by adding one to its neighbour.
     */
    public static final int black = 2131099913;
    public static final int common_text_top_nav_bar_title_model_1 = 2131099946;
    public static final int common_text_top_nav_bar_title_model_2 = 2131099947;
    public static final int transparent = 2131100797;
    public static final int white = 2131100802;
}
