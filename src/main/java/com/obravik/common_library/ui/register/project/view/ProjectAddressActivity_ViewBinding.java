/*
 * Binds the views of the ProjectAddressActivity layout to its fields and routes two clicks to its
 * methods, using the ButterKnife helpers. The constructor looks up six required views and assigns
 * them to fields on the activity. It then attaches debounced click listeners that call
 * onLocationMyself and onSubmit. unbind undoes all of this and may run only once per binding.
 */
package com.obravik.common_library.ui.register.project.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.common_library.R;

public class ProjectAddressActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null here marks the binding as already
     * released.
     */
    private ProjectAddressActivity target;

    /**
     * Held only so unbind can remove the listeners again; the activity has no fields for these two
     * views.
     */
    private View linLocation;
    private View tvSubmit;

    public ProjectAddressActivity_ViewBinding(ProjectAddressActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectAddressActivity_ViewBinding(final ProjectAddressActivity target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        // Returns a plain View because only its click is used; the quoted text appears in the
        // exception thrown when the id is missing.
        linLocation = Utils.findRequiredView(source, R.id.lin_location, "method 'onLocationMyself'");
        // ButterKnife's debouncing listener drops a second click that arrives before clicks are
        // re-enabled on the main thread, so a double tap calls the handler once.
        linLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLocationMyself();
            }
        });
        tvSubmit = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectAddressActivity target = this.target;
        // A second unbind finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.linList = null;
        target.rvList = null;
        target.mapView = null;
        target.tvAddress = null;
        target.linSearch = null;

        // Each anonymous listener captures target, so leaving it on the view would keep the
        // activity reachable after unbind.
        linLocation.setOnClickListener(null);
        linLocation = null;
        tvSubmit.setOnClickListener(null);
        tvSubmit = null;
    }
}
