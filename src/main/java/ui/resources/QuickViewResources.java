/*
 * Holds a single layout resource id as an integer constant.
 */
package ui.resources;

/**
 * 布局资源 id
 */
public abstract class QuickViewResources {

    public static final int brvah_quick_view_load_more = 2131558777;
}
