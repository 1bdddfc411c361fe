/*
 * Holds the seven views of a title bar as final public fields: the top bar layout, the left icon
 * and container, the right container, icon and text, and the title text. Each is set once in the
 * constructor in that order, so a subclass must pass its mapped views to match.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBindingBase extends ViewDataBinding {

    public final RelativeLayout topBar;
    public final ImageView leftIcon;
    public final LinearLayout leftContainer;
    public final FrameLayout rightContainer;
    public final ImageView rightIcon;
    public final TextView rightText;
    public final TextView titleText;

    public TitleBarBindingBase(Object comp, View root, int fieldCount,
            RelativeLayout topBar, ImageView leftIcon, LinearLayout leftContainer,
            FrameLayout rightContainer, ImageView rightIcon, TextView rightText, TextView titleText) {
        super(comp, root, fieldCount);
        this.topBar = topBar;
        this.leftIcon = leftIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.titleText = titleText;
    }
}
