package ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of base_view_red_point that callers use; the subclass fills them from the inflated layout.
 */
public abstract class RedPointTextViewBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView textView;

    public RedPointTextViewBinding(Object comp, View root, int fieldCount, CardView cardView, TextView textView) {
        super(comp, root, fieldCount);
        this.cardView = cardView;
        this.textView = textView;
    }
}
