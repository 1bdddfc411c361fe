/*
 * Wires WaterDetailActivity's view fields and two click handlers to views found by id under a root
 * view, and undoes that wiring in unbind. The constructor fills the activity's fields first, then
 * attaches debounced click listeners that call onSearchTime and onSearch. The two clicked views
 * are kept in this object's own fields so unbind can later detach their listeners. Construction
 * must come first, and unbind may run only once: a second call finds target null and throws.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.common_library.R;

public class WaterDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private WaterDetailActivity target;

    /**
     * Held only so unbind can remove the listener, because the activity has no field for this
     * view.
     */
    private View linSearchTime;
    private View btnSearch;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public WaterDetailActivity_ViewBinding(WaterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaterDetailActivity_ViewBinding(final WaterDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // under source or the view is not of the given class, so a layout missing any of these ids
        // fails here instead of leaving a null field to fail later.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);

        target.tvSearchTime = Utils.findRequiredViewAsType(source, R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
        target.tvWaterQuantity = Utils.findRequiredViewAsType(source, R.id.tv_water_quantity, "field 'tvWaterQuantity'", TextView.class);
        target.tvWaterId = Utils.findRequiredViewAsType(source, R.id.tv_water_id, "field 'tvWaterId'", TextView.class);

        target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);

        target.tvWaterTime = Utils.findRequiredViewAsType(source, R.id.tv_water_time, "field 'tvWaterTime'", TextView.class);
        target.tvRunMile = Utils.findRequiredViewAsType(source, R.id.tv_run_mile, "field 'tvRunMile'", TextView.class);

        target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);

        target.tvWorkMile = Utils.findRequiredViewAsType(source, R.id.tv_work_mile, "field 'tvWorkMile'", TextView.class);
        target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);

        // The description names the handler method, so a missing view reports which click binding
        // failed rather than which field.
        linSearchTime = Utils.findRequiredView(source, R.id.lin_search_time, "method 'onSearchTime'");
        // DebouncingOnClickListener drops further clicks until the earlier one has been released
        // on the main thread, so a quick double tap calls onSearchTime once.
        linSearchTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSearchTime();
            }
        });

        // Same pattern as the time selector, routed to onSearch.
        btnSearch = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearch'");
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling this.target lets the rest of the method clear the
        // activity's fields after the guard has run.
        WaterDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the old view hierarchy; any
        // later access sees null.
        target.scrollView = null;
        target.etInput = null;

        target.tvSearchTime = null;
        target.tvPlate = null;
        target.tvType = null;
        target.tvDriver = null;

        target.tvPhone = null;
        target.iconWeather = null;
        target.tvWeather = null;
        target.tvTemp = null;
        target.tvTime = null;

        target.tvWaterCount = null;
        target.tvWaterQuantity = null;
        target.tvWaterId = null;

        target.tvStopTime = null;

        target.tvWaterTime = null;
        target.tvRunMile = null;

        target.tvRunTime = null;

        target.tvWorkMile = null;
        target.tvWorkArea = null;
        target.tvWorkTime = null;
        target.mapView = null;

        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture target and would otherwise keep the activity reachable from these views.
        linSearchTime.setOnClickListener(null);
        linSearchTime = null;
        btnSearch.setOnClickListener(null);
        btnSearch = null;
    }
}
