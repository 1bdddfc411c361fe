/*
 * Maps animation names to fixed int ids as public static final constants, in an abstract holder
 * that has no state and cannot itself be instantiated.
 */
package app.base.resources;

/**
 * Description: 动画资源id
 */
public abstract class AnimIds {

    /**
     * The nine ids rise by one in declared order, from 2130771983 here to 2130771991 for
     * base_top_exit.
     */
    public static final int base_dialog_bottom_enter = 2130771983;
    public static final int base_dialog_bottom_exit = 2130771984;

    public static final int base_photo_down_out = 2130771985;
    public static final int base_photo_fade_in = 2130771986;
    public static final int base_photo_fade_out = 2130771987;
    public static final int base_photo_focusview_show = 2130771988;
    public static final int base_photo_up_in = 2130771989;

    public static final int base_top_enter = 2130771990;
    public static final int base_top_exit = 2130771991;
}
