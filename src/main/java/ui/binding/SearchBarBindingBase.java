/*
 * Holds the clear icon, search input and leading icon of a search bar as final public fields,
 * assigned once from the constructor in that parameter order.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBindingBase extends ViewDataBinding {

    public final ImageView clearIcon;
    public final EditText searchInput;
    public final ImageView leadingIcon;

    public SearchBarBindingBase(Object comp, View root, int fieldCount,
            ImageView clearIcon, EditText searchInput, ImageView leadingIcon) {
        super(comp, root, fieldCount);
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.leadingIcon = leadingIcon;
    }
}
