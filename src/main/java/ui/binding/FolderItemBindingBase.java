/*
 * Exposes the five views of a folder item as final public fields: the item layout, a cover image,
 * two text views and a select icon. Each is assigned once from the constructor arguments, and a
 * subclass must pass its mapped views in that parameter order.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FolderItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout itemLayout;
    public final ImageView coverImage;
    public final TextView folderNameText;
    public final TextView countText;
    public final ImageView selectIcon;

    public FolderItemBindingBase(Object comp, View root, int fieldCount,
            ConstraintLayout itemLayout, ImageView coverImage, TextView folderNameText,
            TextView countText, ImageView selectIcon) {
        super(comp, root, fieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.folderNameText = folderNameText;
        this.countText = countText;
        this.selectIcon = selectIcon;
    }
}
