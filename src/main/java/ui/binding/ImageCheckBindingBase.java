/*
 * Holds a check icon and a picture view as final public fields, both set once in the constructor;
 * a subclass passes the check icon first.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCheckBindingBase extends ViewDataBinding {

    public final ImageView checkIcon;
    public final ImageView pictureView;

    public ImageCheckBindingBase(Object comp, View root, int fieldCount,
            ImageView checkIcon, ImageView pictureView) {
        super(comp, root, fieldCount);
        this.checkIcon = checkIcon;
        this.pictureView = pictureView;
    }
}
