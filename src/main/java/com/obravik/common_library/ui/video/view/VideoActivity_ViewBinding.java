/*
 * Binds VideoActivity's autoToolbar field to the AutoToolbar with id auto_toolbar under a root
 * view and clears it in unbind. The one-argument constructor searches the window's decor view. A
 * second unbind throws because target is already null.
 */
package com.obravik.common_library.ui.video.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoToolbar = null;
    }
}
