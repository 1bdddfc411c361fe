/*
 * Names layout ids as int constants in a stateless abstract holder, so callers refer to each
 * layout by name instead of by number. Being compile-time constants, the values are copied into
 * the calling code when it is compiled.
 */
package app.base.resources;

/**
 * Description: Layout资源id
 */
public abstract class LayoutIds {

    public static final int base_common_progress_dialog = 2131558749;
    public static final int base_dialog_bottom_choose = 2131558750;

    public static final int base_dialog_common_image = 2131558751;
    /**
     * 2131558752 is skipped between base_dialog_common_image and base_dialog_pub, so the ids here
     * cannot be treated as a consecutive range.
     */
    public static final int base_dialog_pub = 2131558753;

    public static final int base_item_bottom_choose = 2131558754;
    public static final int base_item_common_top_nav_bar_child = 2131558755;

    public static final int base_item_photo_grid = 2131558756;
    public static final int base_permission_description_popup = 2131558757;

    public static final int base_photo_ac_image_preview = 2131558758;
    public static final int base_photo_ac_image_selector = 2131558759;
    public static final int base_photo_camera = 2131558760;

    public static final int base_photo_item_folder = 2131558761;
    public static final int base_photo_item_image_preview = 2131558762;

    public static final int base_photo_picture = 2131558763;
    public static final int base_photo_view_load_empty = 2131558764;
    public static final int base_photo_view_load_fail = 2131558765;
    public static final int base_photo_view_loading = 2131558766;

    public static final int base_photo_window_folder = 2131558767;

    public static final int base_view_auto_toolbar = 2131558769;
    public static final int base_view_common_top_nav_bar = 2131558770;
    public static final int base_view_red_point = 2131558771;

    /**
     * The only name without the base_ prefix, with a value well above the rest (2131559487 against
     * 2131558771).
     */
    public static final int layout_title = 2131559487;
}
