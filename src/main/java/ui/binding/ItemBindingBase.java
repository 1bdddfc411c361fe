/*
 * Keeps the ten views of a top-bar item as final fields, set once in the constructor from whatever
 * the concrete binding finds in its layout, so callers reach model 1 and model 2 views through
 * this base type.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelronix.base.widgets.RedPointTextView;

/**
 * Views of one top navigation bar item: model 1 (text with a red point) and model 2 (title with
 * a corner red point). The subclass passes them in this order.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    public final ImageView angleRedImageView;
    public final RedPointTextView angleRedPointTextView;
    public final ConstraintLayout model1Layout;
    public final ImageView model2AngleRedImageView;
    public final RedPointTextView model2AngleRedPointTextView;
    public final FrameLayout model2Layout;
    public final ImageView redImageView;
    public final RedPointTextView redPointTextView;
    public final TextView textView;
    public final TextView titleTextView;

    /**
     * Parameters follow the fields' alphabetical order. Three are ImageView, three
     * RedPointTextView and two TextView, so a subclass that swaps two of the same type still
     * compiles but fills the wrong field.
     */
    public ItemBindingBase(Object comp, View root, int fieldCount,
            ImageView angleRedImageView, RedPointTextView angleRedPointTextView,
            ConstraintLayout model1Layout, ImageView model2AngleRedImageView,
            RedPointTextView model2AngleRedPointTextView, FrameLayout model2Layout,
            ImageView redImageView, RedPointTextView redPointTextView, TextView textView,
            TextView titleTextView) {
        // fieldCount is the number of observed fields ViewDataBinding tracks for this binding.
        super(comp, root, fieldCount);
        this.angleRedImageView = angleRedImageView;
        this.angleRedPointTextView = angleRedPointTextView;
        this.model1Layout = model1Layout;
        this.model2AngleRedImageView = model2AngleRedImageView;
        this.model2AngleRedPointTextView = model2AngleRedPointTextView;
        this.model2Layout = model2Layout;
        this.redImageView = redImageView;
        this.redPointTextView = redPointTextView;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }
}
