/*
 * Looks up the views of the patrol map fragment's layout under a given root, stores them in the
 * fragment's fields, and wires six clickable views to three fragment handlers. The two event tabs
 * and the info panel call onStatusTab with the tapped view. The location and refresh views call
 * onFuncation, and the rail view calls onRail with no argument. The constructor must run once the
 * layout has been inflated. After that, unbind clears the same fields and listeners, and it may
 * run only once per instance.
 */
package com.obravik.home_module.ui.cityPatrol.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.home_module.R;

public class PatrolMapFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. It is set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private PatrolMapFragment target;
    /**
     * These six views are kept only so unbind can remove their click listeners. Four of them
     * (info, rail, refresh, location) have no matching field on the fragment.
     */
    private View viewLinInfo;
    private View viewLinRail;
    private View viewLinEventTab2;
    private View viewLinRefresh;
    private View viewLinEventTab1;
    private View viewLinLocation;

    /**
     * Each lookup throws if the id is missing under source or the view has the wrong class, and
     * the message names the field. A layout change therefore fails here instead of causing a later
     * null pointer.
     */
    public PatrolMapFragment_ViewBinding(final PatrolMapFragment target, View source) {
        this.target = target;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.imgRail = Utils.findRequiredViewAsType(source, R.id.img_rail, "field 'imgRail'", ImageView.class);
        target.linViewCar = Utils.findRequiredViewAsType(source, R.id.lin_view_car, "field 'linViewCar'", FrameLayout.class);
        target.linStatusCar = Utils.findRequiredViewAsType(source, R.id.lin_status_car, "field 'linStatusCar'", LinearLayout.class);
        target.tvModelOnline = Utils.findRequiredViewAsType(source, R.id.tv_model_online, "field 'tvModelOnline'", TextView.class);
        target.tvModelOffline = Utils.findRequiredViewAsType(source, R.id.tv_model_offline, "field 'tvModelOffline'", TextView.class);
        // Views that are both fields and click targets are fetched untyped first, so the same
        // instance can be cast into the field and also kept for listener removal.
        View linEventTab1View = Utils.findRequiredView(source, R.id.lin_event_tab1, "field 'linEventTab1' and method 'onStatusTab'");
        target.linEventTab1 = Utils.castView(linEventTab1View, R.id.lin_event_tab1, "field 'linEventTab1'", LinearLayout.class);
        this.viewLinEventTab1 = linEventTab1View;
        // The debouncing listener sets a shared flag that blocks clicks on any view until a task
        // it posts to the main thread clears it, so a fast double tap reaches the handler once.
        linEventTab1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both tabs share one handler, and the view passed in identifies which tab was
                // tapped.
                target.onStatusTab(v);
            }
        });
        View linEventTab2View = Utils.findRequiredView(source, R.id.lin_event_tab2, "field 'linEventTab2' and method 'onStatusTab'");
        target.linEventTab2 = Utils.castView(linEventTab2View, R.id.lin_event_tab2, "field 'linEventTab2'", LinearLayout.class);
        this.viewLinEventTab2 = linEventTab2View;
        linEventTab2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusTab(v);
            }
        });
        target.tvEventNum1 = Utils.findRequiredViewAsType(source, R.id.tv_event_num1, "field 'tvEventNum1'", TextView.class);
        target.tvEventNum2 = Utils.findRequiredViewAsType(source, R.id.tv_event_num2, "field 'tvEventNum2'", TextView.class);
        target.tvStatusTab1 = Utils.findRequiredViewAsType(source, R.id.tv_status_tab1, "field 'tvStatusTab1'", TextView.class);
        target.tvStatusTab2 = Utils.findRequiredViewAsType(source, R.id.tv_status_tab2, "field 'tvStatusTab2'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvEventType1 = Utils.findRequiredViewAsType(source, R.id.tv_event_type1, "field 'tvEventType1'", TextView.class);
        target.tvEventType2 = Utils.findRequiredViewAsType(source, R.id.tv_event_type2, "field 'tvEventType2'", TextView.class);
        target.tvEventType3 = Utils.findRequiredViewAsType(source, R.id.tv_event_type3, "field 'tvEventType3'", TextView.class);
        target.tvEventType4 = Utils.findRequiredViewAsType(source, R.id.tv_event_type4, "field 'tvEventType4'", TextView.class);
        target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
        // The info panel has no field of its own. It is looked up only to route its clicks to the
        // same onStatusTab used by the tabs, so the message names just the method.
        View linInfoView = Utils.findRequiredView(source, R.id.lin_info, "method 'onStatusTab'");
        this.viewLinInfo = linInfoView;
        linInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusTab(v);
            }
        });
        // Location and refresh both go to onFuncation, which receives the tapped view to tell them
        // apart.
        View linLocationView = Utils.findRequiredView(source, R.id.lin_location, "method 'onFuncation'");
        this.viewLinLocation = linLocationView;
        linLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFuncation(v);
            }
        });
        View linRefreshView = Utils.findRequiredView(source, R.id.lin_refresh, "method 'onFuncation'");
        this.viewLinRefresh = linRefreshView;
        linRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFuncation(v);
            }
        });
        View linRailView = Utils.findRequiredView(source, R.id.lin_rail, "method 'onRail'");
        this.viewLinRail = linRailView;
        linRailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onRail takes no parameter, so the tapped view is dropped here.
                target.onRail();
            }
        });
    }

    @Override
    public void unbind() {
        PatrolMapFragment target = this.target;
        // A null target means unbind has already run. A second call is reported as an error
        // instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the back reference first is what makes any later unbind hit the exception
        // above.
        this.target = null;
        // Nulling the view fields keeps the fragment from holding the old view tree after its view
        // is gone.
        target.mapView = null;
        target.linList = null;
        target.rvList = null;
        target.imgRail = null;
        target.linViewCar = null;
        target.linStatusCar = null;
        target.tvModelOnline = null;
        target.tvModelOffline = null;
        target.linEventTab1 = null;
        target.linEventTab2 = null;
        target.tvEventNum1 = null;
        target.tvEventNum2 = null;
        target.tvStatusTab1 = null;
        target.tvStatusTab2 = null;
        target.tvId = null;
        target.tvEventType1 = null;
        target.tvEventType2 = null;
        target.tvEventType3 = null;
        target.tvEventType4 = null;
        target.imgEvent = null;
        target.tvType = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvTimeConsuming = null;
        // Removing each listener drops the anonymous class that captured the fragment, so the
        // views no longer reach it.
        this.viewLinEventTab1.setOnClickListener(null);
        this.viewLinEventTab1 = null;
        this.viewLinEventTab2.setOnClickListener(null);
        this.viewLinEventTab2 = null;
        this.viewLinInfo.setOnClickListener(null);
        this.viewLinInfo = null;
        this.viewLinLocation.setOnClickListener(null);
        this.viewLinLocation = null;
        this.viewLinRefresh.setOnClickListener(null);
        this.viewLinRefresh = null;
        this.viewLinRail.setOnClickListener(null);
        this.viewLinRail = null;
    }
}
