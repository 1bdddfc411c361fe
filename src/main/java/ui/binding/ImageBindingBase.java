/*
 * Holds the single ImageView of an image layout as a final public field, assigned once by the
 * constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView pictureView;

    public ImageBindingBase(Object comp, View root, int fieldCount, ImageView pictureView) {
        super(comp, root, fieldCount);
        this.pictureView = pictureView;
    }
}
