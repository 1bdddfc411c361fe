/*
 * Pairs each attribute id array with index constants named Array_attribute, which give positions
 * within that array. Each array's elements ascend, and its indexes run from 0 to one less than its
 * length (0 to 6, 0 to 4 and 0 to 2 here).
 */
package app.base.resources;

/**
 * Description: 属性资源id
 */
public abstract class StyleableIds {

    /**
     * BaseAutoToolbar_title is 5, so BaseAutoToolbar[5] is 2130970438. Inserting, removing or
     * reordering an element shifts the value that every later index reaches, so the indexes must
     * be renumbered with it.
     */
    public static final int[] BaseAutoToolbar = new int[]{2130968667, 2130968668, 2130968716, 2130969925, 2130969928, 2130970438, 2130970456};
    public static final int BaseAutoToolbar_back_icon = 0;
    public static final int BaseAutoToolbar_back_icon_show = 1;
    public static final int BaseAutoToolbar_bg_color = 2;
    public static final int BaseAutoToolbar_right_icon = 3;
    public static final int BaseAutoToolbar_right_title = 4;
    public static final int BaseAutoToolbar_title = 5;
    public static final int BaseAutoToolbar_title_color = 6;

    public static final int[] BaseCommonTopNavBar = new int[]{2130968619, 2130968657, 2130970101, 2130970102, 2130970110};
    public static final int BaseCommonTopNavBar_add_bold = 0;
    public static final int BaseCommonTopNavBar_auto_center = 1;
    public static final int BaseCommonTopNavBar_show_angle = 2;
    public static final int BaseCommonTopNavBar_show_bottom_line = 3;
    public static final int BaseCommonTopNavBar_show_model = 4;

    public static final int[] BaseFocusImageView = new int[]{2130969251, 2130969252, 2130969253};
    public static final int BaseFocusImageView_focus_error = 0;
    public static final int BaseFocusImageView_focus_focusing = 1;
    public static final int BaseFocusImageView_focus_success = 2;
}
