/*
 * Binds the same six view fields as the BaseWebActivity binding, under the same id names, but for
 * BaseWebFragment, and nulls them in unbind.
 */
package com.obravik.common_library.ui.webview.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class BaseWebFragment_ViewBinding implements Unbinder {
    private BaseWebFragment target;

    /**
     * Takes only this two-argument form, with no window-based shortcut, so the caller must pass
     * the fragment's inflated root view as source.
     */
    public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException naming the field.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rightLinearLayout = Utils.findRequiredViewAsType(source, R.id.rightLinearLayout, "field 'rightLinearLayout'", LinearLayout.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw; the field clearing below leaves the
        // fragment holding no view references after unbind.
        this.target = null;

        target.autoToolbar = null;
        target.progressBar = null;
        target.rightLinearLayout = null;
        target.rightTextView = null;
        target.webViewLayout = null;
        target.errorLayout = null;
    }
}
