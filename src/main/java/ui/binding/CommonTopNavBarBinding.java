/*
 * Holds the four top-bar views as final fields set once in the constructor, so callers get them
 * from the base type while a concrete binding finds them in the layout and hands them in.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of base_view_common_top_nav_bar that callers use; the subclass fills them from the inflated layout.
 */
public abstract class CommonTopNavBarBinding extends ViewDataBinding {

    public final ImageView leftImageView;
    public final RecyclerView recyclerView;
    public final ImageView rightImageView;
    public final View bottomLineView;

    /**
     * fieldCount goes straight to ViewDataBinding; BaseViewCommonTopNavBarBinding passes 0.
     */
    public CommonTopNavBarBinding(Object comp, View root, int fieldCount, ImageView leftImageView, RecyclerView recyclerView, ImageView rightImageView, View bottomLineView) {
        super(comp, root, fieldCount);
        this.leftImageView = leftImageView;
        this.recyclerView = recyclerView;
        this.rightImageView = rightImageView;
        this.bottomLineView = bottomLineView;
    }
}
