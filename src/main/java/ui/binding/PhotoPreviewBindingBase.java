/*
 * Holds eight views of the photo preview as final public fields: the back frame, the check icon
 * and its container, the done and position texts, the select and top bars, and the photo pager.
 * They are assigned once in the constructor in parameter order, which the subclass matches when
 * mapping slots. Nothing here reads or changes the views.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PhotoPreviewBindingBase extends ViewDataBinding {

    public final FrameLayout backFrame;
    public final ImageView checkIcon;
    public final LinearLayout checkContainer;
    public final TextView doneText;
    public final TextView positionText;
    public final RelativeLayout selectBar;
    public final RelativeLayout topBar;
    public final ViewPager2 photoPager;

    public PhotoPreviewBindingBase(Object comp, View root, int fieldCount,
            FrameLayout backFrame, ImageView checkIcon, LinearLayout checkContainer,
            TextView doneText, TextView positionText, RelativeLayout selectBar,
            RelativeLayout topBar, ViewPager2 photoPager) {
        super(comp, root, fieldCount);
        this.backFrame = backFrame;
        this.checkIcon = checkIcon;
        this.checkContainer = checkContainer;
        this.doneText = doneText;
        this.positionText = positionText;
        this.selectBar = selectBar;
        this.topBar = topBar;
        this.photoPager = photoPager;
    }
}
