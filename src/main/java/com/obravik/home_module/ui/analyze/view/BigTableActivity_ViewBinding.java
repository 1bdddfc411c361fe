/*
 * Looks up the two views a BigTableActivity needs, a LinearLayout and a TextView, and stores them
 * in the activity's fields; unbind clears them again. Construction throws at once if either id is
 * missing from the view tree or its view has the wrong type.
 */
package com.obravik.home_module.ui.analyze.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class BigTableActivity_ViewBinding implements Unbinder {
    private BigTableActivity target;

    public BigTableActivity_ViewBinding(BigTableActivity target) {
        // Searches the window's decor view, so the activity's content must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BigTableActivity_ViewBinding(BigTableActivity target, View source) {
        this.target = target;

        target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BigTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linTable = null;
        target.tvTip = null;
    }
}
