/*
 * Binds MainActivity's container, bottom navigation and empty-state views by id, then clears them
 * on unbind. The one-argument constructor searches the window's decor view, which covers the whole
 * activity layout.
 */
package com.obravik.main_module.ui.main.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.BottomNavigationView;
import com.obravik.main_module.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.homeFrameLayout = Utils.findRequiredViewAsType(source, R.id.homeFrameLayout, "field 'homeFrameLayout'", FrameLayout.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        // emptyView uses findRequiredView without a type argument, so it is bound as a plain View.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // After the first unbind, target is null, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeFrameLayout = null;
        target.bottomNavigationView = null;
        target.emptyView=null;
    }
}
