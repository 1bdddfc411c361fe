/*
 * Names style ids as int constants in a stateless abstract holder. The values ascend but skip
 * 2131952802, and common_dialog_animation sits twelve above base_photo_folder_Window.
 */
package app.base.resources;

/**
 * Description: 样式资源id
 */
public abstract class StyleIds {

    public static final int base_binding_dialog_style = 2131952799;
    public static final int base_bottom_sheet_dialog_style = 2131952800;
    public static final int base_dialog = 2131952801;
    public static final int base_loading_style = 2131952803;
    public static final int base_photo_folder_Window = 2131952804;
    public static final int common_dialog_animation = 2131952816;
}
