/*
 * Connects a LocationFragment to the views under a layout root and routes their clicks to the
 * fragment's handler methods. The constructor looks up each required view under the given source
 * view and stores most of them in the fragment's fields. It attaches a debounced click listener to
 * 24 of them and keeps each of those views in one of the view7f0b... fields. unbind reverses this:
 * it clears the fragment's fields, detaches every listener and drops the stored views. The
 * constructor must run first, and unbind may be called only once, because a second call finds no
 * target and throws.
 */
package com.obravik.location_module.ui.location.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.location_module.R;

/**
 * Holds the bound fragment plus one reference per clickable view. Several clickable views, such as
 * the detail, tree and refresh rows, have no fragment field, so these references are how unbind
 * reaches them without looking them up again.
 */
public class LocationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is non-null from construction until unbind, and
     * unbind treats a null value here as a repeated call.
     */
    private LocationFragment target;

    /**
     * Each of these fields keeps one view that got a click listener in the constructor, so unbind
     * can call setOnClickListener(null) on it. All 24 are assigned in the constructor and cleared
     * in unbind.
     */
    private View view7f0b090a;
    private View view7f0b0906;
    private View view7f0b0907;
    private View view7f0b0908;
    private View view7f0b090d;
    private View view7f0b0945;
    private View view7f0b0936;
    private View view7f0b0937;
    private View view7f0b08ed;
    private View view7f0b08ee;
    private View view7f0b08f2;
    private View view7f0b0915;
    private View view7f0b0917;
    private View view7f0b0930;
    private View view7f0b0902;
    private View view7f0b0951;
    private View view7f0b091f;
    private View view7f0b0921;
    private View view7f0b0920;
    private View view7f0b090b;
    private View view7f0b090c;
    private View view7f0b0909;
    private View view7f0b0910;
    private View view7f0b0924;

    /**
     * Binds one view at a time: a lookup under source, an optional cast into a typed fragment
     * field, and, for clickable views, a listener that forwards to the fragment. The lookups are
     * required ones, so a missing id or a view of the wrong class stops the constructor with an
     * exception, and fields assigned before that point stay set on the fragment.
     */
    public LocationFragment_ViewBinding(final LocationFragment target, View source) {
        this.target = target;

        // Reused for every clickable view, so the same local can be stored into the matching
        // view7f0b... field and given a listener before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType both finds and casts. The quoted text names the field and becomes
        // part of the exception message when the id is absent or the class does not match.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // Clickable views are found untyped first, because the same view is needed both as a typed
        // field and as a plain View for the listener. The description names the handler too, so a
        // failure message mentions both.
        view = Utils.findRequiredView(source, R.id.lin_close, "field 'linCleanInput' and method 'onCleanInput'");
        target.linCleanInput = Utils.castView(view, R.id.lin_close, "field 'linCleanInput'", LinearLayout.class);
        // Saved before the listener is attached; unbind later clears the listener through this
        // reference.
        view7f0b0924 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled, so a quick double tap runs onCleanInput once. The anonymous
        // listener captures the final target parameter, not the target field, so nulling the field
        // in unbind does not disconnect it; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanInput();
            }
        });
        // The list container and its RecyclerView are stored without listeners. In the input row,
        // only the clear button gets a listener, not etInput.
        target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // lin_coverage is the first of six views that call onFuncation; the others are lin_people,
        // lin_facility, lin_car, lin_location and lin_refresh. The clicked view p0 is passed
        // through, so the single handler can tell which one fired.
        view = Utils.findRequiredView(source, R.id.lin_coverage, "field 'linCoverage' and method 'onFuncation'");
        target.linCoverage = Utils.castView(view, R.id.lin_coverage, "field 'linCoverage'", LinearLayout.class);
        view7f0b090a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuncation(p0);
            }
        });
        // This icon is only stored, with no listener of its own, and the same holds for every icon
        // field except iconDriver.
        target.iconCoverage = Utils.findRequiredViewAsType(source, R.id.icon_coverage, "field 'iconCoverage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_people, "field 'linPeople' and method 'onFuncation'");
        target.linPeople = Utils.castView(view, R.id.lin_people, "field 'linPeople'", LinearLayout.class);
        view7f0b0906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuncation(p0);
            }
        });
        target.iconPeople = Utils.findRequiredViewAsType(source, R.id.icon_people, "field 'iconPeople'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_facility, "field 'linFacility' and method 'onFuncation'");
        target.linFacility = Utils.castView(view, R.id.lin_facility, "field 'linFacility'", LinearLayout.class);
        view7f0b0908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuncation(p0);
            }
        });
        target.iconFacility = Utils.findRequiredViewAsType(source, R.id.icon_facility, "field 'iconFacility'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_car, "field 'linCar' and method 'onFuncation'");
        target.linCar = Utils.castView(view, R.id.lin_car, "field 'linCar'", LinearLayout.class);
        view7f0b0907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuncation(p0);
            }
        });
        target.iconCar = Utils.findRequiredViewAsType(source, R.id.icon_car, "field 'iconCar'", ImageView.class);
        target.iconRail = Utils.findRequiredViewAsType(source, R.id.icon_rail, "field 'iconRail'", ImageView.class);
        // Three FrameLayouts, for people, car and facility, are stored without listeners. None of
        // the text fields that follow gets a listener here either.
        target.linViewPeople = Utils.findRequiredViewAsType(source, R.id.lin_view_people, "field 'linViewPeople'", FrameLayout.class);
        target.linViewCar = Utils.findRequiredViewAsType(source, R.id.lin_view_car, "field 'linViewCar'", FrameLayout.class);
        target.linViewFacility = Utils.findRequiredViewAsType(source, R.id.lin_view_facility, "field 'linViewFacility'", FrameLayout.class);
        target.tvNamePeople = Utils.findRequiredViewAsType(source, R.id.tv_name_people, "field 'tvNamePeople'", TextView.class);
        target.tvStatePeople = Utils.findRequiredViewAsType(source, R.id.tv_state_people, "field 'tvStatePeople'", TextView.class);
        target.tvBindCard = Utils.findRequiredViewAsType(source, R.id.tv_bind_card, "field 'tvBindCard'", TextView.class);
        target.tvPostPeople = Utils.findRequiredViewAsType(source, R.id.tv_post_people, "field 'tvPostPeople'", TextView.class);
        target.tvCompanyPeople = Utils.findRequiredViewAsType(source, R.id.tv_company_people, "field 'tvCompanyPeople'", TextView.class);
        target.tvPhonePeople = Utils.findRequiredViewAsType(source, R.id.tv_phone_people, "field 'tvPhonePeople'", TextView.class);
        target.tvTimePeople = Utils.findRequiredViewAsType(source, R.id.tv_time_people, "field 'tvTimePeople'", TextView.class);
        target.tvAddressPeople = Utils.findRequiredViewAsType(source, R.id.tv_address_people, "field 'tvAddressPeople'", TextView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        // icon_driver is one of two views bound to onCallPhoneCar; lin_driver, bound further down,
        // calls the same method. The handler takes no view argument, so it cannot tell which of
        // the two was tapped.
        view = Utils.findRequiredView(source, R.id.icon_driver, "field 'iconDriver' and method 'onCallPhoneCar'");
        target.iconDriver = Utils.castView(view, R.id.icon_driver, "field 'iconDriver'", ImageView.class);
        view7f0b0945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhoneCar();
            }
        });
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.iconAttendance = Utils.findRequiredViewAsType(source, R.id.icon_attendance, "field 'iconAttendance'", ImageView.class);
        target.roleTv = Utils.findRequiredViewAsType(source, R.id.roleTv, "field 'roleTv'", TextView.class);
        target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
        target.tvNameF = Utils.findRequiredViewAsType(source, R.id.tv_name_f, "field 'tvNameF'", TextView.class);
        target.tvTypeF = Utils.findRequiredViewAsType(source, R.id.tv_type_f, "field 'tvTypeF'", TextView.class);
        target.tvCodeF = Utils.findRequiredViewAsType(source, R.id.tv_code_f, "field 'tvCodeF'", TextView.class);
        target.tvStateF = Utils.findRequiredViewAsType(source, R.id.tv_state_f, "field 'tvStateF'", TextView.class);
        target.tvTimeF = Utils.findRequiredViewAsType(source, R.id.tv_time_f, "field 'tvTimeF'", TextView.class);
        target.tvAddressF = Utils.findRequiredViewAsType(source, R.id.tv_address_f, "field 'tvAddressF'", TextView.class);
        target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        // The people and car status tabs share onStatusTab and pass the clicked view, so one
        // handler serves both and can see which tab was tapped.
        view = Utils.findRequiredView(source, R.id.tv_status_tab_people, "field 'tvStatusTabPeople' and method 'onStatusTab'");
        target.tvStatusTabPeople = Utils.castView(view, R.id.tv_status_tab_people, "field 'tvStatusTabPeople'", TextView.class);
        view7f0b08ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusTab(p0);
            }
        });
        // The status rows and their online, offline and repair text fields are stored without
        // listeners.
        target.linStatusPeople = Utils.findRequiredViewAsType(source, R.id.lin_status_people, "field 'linStatusPeople'", LinearLayout.class);
        target.tvStatusPeopleOnline = Utils.findRequiredViewAsType(source, R.id.tv_status_people_online, "field 'tvStatusPeopleOnline'", TextView.class);
        target.tvStatusPeopleOffline = Utils.findRequiredViewAsType(source, R.id.tv_status_people_offline, "field 'tvStatusPeopleOffline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_status_tab_car, "field 'tvStatusTabCar' and method 'onStatusTab'");
        target.tvStatusTabCar = Utils.castView(view, R.id.tv_status_tab_car, "field 'tvStatusTabCar'", TextView.class);
        view7f0b08ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusTab(p0);
            }
        });
        target.linStatusCar = Utils.findRequiredViewAsType(source, R.id.lin_status_car, "field 'linStatusCar'", LinearLayout.class);
        target.tvModelOnline = Utils.findRequiredViewAsType(source, R.id.tv_model_online, "field 'tvModelOnline'", TextView.class);
        target.tvModelOffline = Utils.findRequiredViewAsType(source, R.id.tv_model_offline, "field 'tvModelOffline'", TextView.class);
        target.tvModelRepair = Utils.findRequiredViewAsType(source, R.id.tv_model_repair, "field 'tvModelRepair'", TextView.class);
        // The drawer and the group lists for people, cars and facilities are only stored. No
        // adapter or layout manager is set on the group RecyclerViews here.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.linGroup = Utils.findRequiredViewAsType(source, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
        target.tvGroupPeople = Utils.findRequiredViewAsType(source, R.id.tv_group_people, "field 'tvGroupPeople'", TextView.class);
        target.rvGroupPeople = Utils.findRequiredViewAsType(source, R.id.rv_group_people, "field 'rvGroupPeople'", RecyclerView.class);
        target.tvGroupCar = Utils.findRequiredViewAsType(source, R.id.tv_group_car, "field 'tvGroupCar'", TextView.class);
        target.rvGroupCar = Utils.findRequiredViewAsType(source, R.id.rv_group_car, "field 'rvGroupCar'", RecyclerView.class);
        target.tvGroupFacility = Utils.findRequiredViewAsType(source, R.id.tv_group_facility, "field 'tvGroupFacility'", TextView.class);
        target.rvGroupFacility = Utils.findRequiredViewAsType(source, R.id.rv_group_facility, "field 'rvGroupFacility'", RecyclerView.class);
        // From here on, views are bound for clicks only: the description names a method but no
        // field, the view is never cast, and the view7f0b... field is the only reference this
        // class keeps to it.
        view = Utils.findRequiredView(source, R.id.lin_detail, "method 'onToDetail'");
        view7f0b090d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToDetail();
            }
        });
        // lin_driver_people goes to onCallPhonePeople, which is separate from the two views bound
        // to onCallPhoneCar.
        view = Utils.findRequiredView(source, R.id.lin_driver_people, "method 'onCallPhonePeople'");
        view7f0b0917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhonePeople();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_track_people, "method 'onTrackPeople'");
        view7f0b0951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrackPeople();
            }
        });
        // Second binding to onCallPhoneCar, after iconDriver. unbind clears the listeners on both
        // views.
        view = Utils.findRequiredView(source, R.id.lin_driver, "method 'onCallPhoneCar'");
        view7f0b091f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhoneCar();
            }
        });
        // lin_search_type gets only a listener here, while tvSearchType was bound earlier as a
        // plain text field.
        view = Utils.findRequiredView(source, R.id.lin_search_type, "method 'onSearchType'");
        view7f0b0921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchType();
            }
        });
        // tv_track, lin_attendance, tv_navigation and tv_alarm all call onCarDetailClick with the
        // clicked view, so one handler receives all four and gets p0 to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_track, "method 'onCarDetailClick'");
        view7f0b0930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_attendance, "method 'onCarDetailClick'");
        view7f0b090b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onCarDetailClick'");
        view7f0b0936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alarm, "method 'onCarDetailClick'");
        view7f0b0902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarDetailClick(p0);
            }
        });
        // The facility navigation view has its own no-argument handler, unlike tv_navigation
        // above, which goes through the shared onCarDetailClick.
        view = Utils.findRequiredView(source, R.id.tv_navigation_facility, "method 'onNavigationFacility'");
        view7f0b0937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavigationFacility();
            }
        });
        // The people, car and facility tree rows each get their own no-argument handler rather
        // than a shared one.
        view = Utils.findRequiredView(source, R.id.lin_people_tree, "method 'onPeopleTree'");
        view7f0b0909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPeopleTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_car_tree, "method 'onCarTree'");
        view7f0b0910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_facility_tree, "method 'onFacilityTree'");
        view7f0b0915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacilityTree();
            }
        });
        // lin_location and lin_refresh complete the six views that share onFuncation with the four
        // function rows bound near the top.
        view = Utils.findRequiredView(source, R.id.lin_location, "method 'onFuncation'");
        view7f0b0920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuncation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_refresh, "method 'onFuncation'");
        view7f0b090c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFuncation(p0);
            }
        });
        // Last binding. A view added to this constructor needs its own view field and a matching
        // clear in unbind, or its listener stays attached after unbind.
        view = Utils.findRequiredView(source, R.id.lin_rail, "method 'onRail'");
        view7f0b08f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRail();
            }
        });
    }

    /**
     * Must follow the constructor and may run once. It undoes the bindings in two passes: first
     * the fragment's fields, then the stored clickable views.
     */
    @Override
    public void unbind() {
        // Copying the field to a local lets the method clear this.target up front and still use
        // the fragment. Because the field is nulled before any other work, a second call hits the
        // null check and throws IllegalStateException instead of clearing twice.
        LocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every view field the constructor assigned back to null, so the fragment no longer
        // refers to the old view hierarchy. Reading these fields after unbind gives null.
        target.mapView = null;
        target.etInput = null;
        target.linCleanInput = null;
        target.linList = null;
        target.rvList = null;
        target.linCoverage = null;
        target.iconCoverage = null;
        target.linPeople = null;
        target.iconPeople = null;
        target.linFacility = null;
        target.iconFacility = null;
        target.linCar = null;
        target.iconCar = null;
        target.iconRail = null;
        target.linViewPeople = null;
        target.linViewCar = null;
        target.linViewFacility = null;
        target.tvNamePeople = null;
        target.tvStatePeople = null;
        target.tvBindCard = null;
        target.tvPostPeople = null;
        target.tvCompanyPeople = null;
        target.tvPhonePeople = null;
        target.tvTimePeople = null;
        target.tvAddressPeople = null;
        target.tvPlate = null;
        target.tvState = null;
        target.tvType = null;
        target.tvDriver = null;
        target.iconDriver = null;
        target.tvTeam = null;
        target.tvSpeed = null;
        target.tvMile = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.iconAttendance = null;
        target.roleTv = null;
        target.tvAttendance = null;
        target.tvNameF = null;
        target.tvTypeF = null;
        target.tvCodeF = null;
        target.tvStateF = null;
        target.tvTimeF = null;
        target.tvAddressF = null;
        target.tvSearchType = null;
        target.tvStatusTabPeople = null;
        target.linStatusPeople = null;
        target.tvStatusPeopleOnline = null;
        target.tvStatusPeopleOffline = null;
        target.tvStatusTabCar = null;
        target.linStatusCar = null;
        target.tvModelOnline = null;
        target.tvModelOffline = null;
        target.tvModelRepair = null;
        target.drawerLayout = null;
        target.linGroup = null;
        target.tvGroupPeople = null;
        target.rvGroupPeople = null;
        target.tvGroupCar = null;
        target.rvGroupCar = null;
        target.tvGroupFacility = null;
        target.rvGroupFacility = null;

        // Each stored view loses its listener before its reference is dropped. The listeners hold
        // the fragment through the captured target, so leaving them attached would keep the
        // fragment reachable from the views and let late clicks reach an unbound fragment. This
        // pass must use these fields, since the fragment fields are already null and some of these
        // views never had one.
        view7f0b0924.setOnClickListener(null);
        view7f0b0924 = null;
        view7f0b090a.setOnClickListener(null);
        view7f0b090a = null;
        view7f0b0906.setOnClickListener(null);
        view7f0b0906 = null;
        view7f0b0908.setOnClickListener(null);
        view7f0b0908 = null;
        view7f0b0907.setOnClickListener(null);
        view7f0b0907 = null;
        view7f0b0945.setOnClickListener(null);
        view7f0b0945 = null;
        view7f0b08ed.setOnClickListener(null);
        view7f0b08ed = null;
        view7f0b08ee.setOnClickListener(null);
        view7f0b08ee = null;
        view7f0b090d.setOnClickListener(null);
        view7f0b090d = null;
        view7f0b0917.setOnClickListener(null);
        view7f0b0917 = null;
        view7f0b0951.setOnClickListener(null);
        view7f0b0951 = null;
        view7f0b091f.setOnClickListener(null);
        view7f0b091f = null;
        view7f0b0921.setOnClickListener(null);
        view7f0b0921 = null;
        view7f0b0930.setOnClickListener(null);
        view7f0b0930 = null;
        view7f0b090b.setOnClickListener(null);
        view7f0b090b = null;
        view7f0b0936.setOnClickListener(null);
        view7f0b0936 = null;
        view7f0b0902.setOnClickListener(null);
        view7f0b0902 = null;
        view7f0b0937.setOnClickListener(null);
        view7f0b0937 = null;
        view7f0b0909.setOnClickListener(null);
        view7f0b0909 = null;
        view7f0b0910.setOnClickListener(null);
        view7f0b0910 = null;
        view7f0b0915.setOnClickListener(null);
        view7f0b0915 = null;
        view7f0b0920.setOnClickListener(null);
        view7f0b0920 = null;
        view7f0b090c.setOnClickListener(null);
        view7f0b090c = null;
        view7f0b08f2.setOnClickListener(null);
        view7f0b08f2 = null;
    }
}
