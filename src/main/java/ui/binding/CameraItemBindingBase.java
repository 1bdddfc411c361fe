/*
 * Holds the two view references of a camera item as final public fields, set once in the
 * constructor, so callers reach the views without lookups.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelronix.base.widgets.SquareRelativeLayout;

public abstract class CameraItemBindingBase extends ViewDataBinding {

    public final ImageView cameraIcon;
    public final SquareRelativeLayout cameraFrame;

    public CameraItemBindingBase(Object comp, View root, int fieldCount,
            ImageView cameraIcon, SquareRelativeLayout cameraFrame) {
        super(comp, root, fieldCount);
        this.cameraIcon = cameraIcon;
        this.cameraFrame = cameraFrame;
    }
}
