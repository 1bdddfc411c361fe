/*
 * Binds an AbsLocationFragment's view fields and click handlers to an already inflated view tree,
 * and later releases them. The constructor looks up each view by resource id under a source root
 * and assigns it to the matching fragment field. Every clickable view gets a debouncing listener
 * that forwards the clicked View to one of three fragment methods: onClick,
 * drawerLayoutViewOnClick or bottomDetailViewOnClick. Each clickable view is also kept in a
 * private field here, so that unbind can remove its listener. unbind must be called at most once
 * after construction, and it nulls both the fragment's fields and this object's own references.
 */
package com.obravik.location_module.ui.location.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.location_module.R;

/**
 * Implements Unbinder, so a holder of this object can call unbind when the fragment's views go
 * away. The binding is single-use: it is created once per inflated view tree and is cleared once.
 */
public class AbsLocationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in by the constructor. unbind sets this to null, and that
     * null is how a second unbind call is detected and rejected.
     */
    private AbsLocationFragment target;

    /**
     * Each of these fields holds a view that had a click listener attached, stored only so unbind
     * can reach it again. There is one field per setOnClickListener call in the constructor, 25 in
     * total. The suffixes are just field names here, so keep each field paired with the exact
     * assignment and the unbind line that uses it.
     */
    private View view16dd;
    private View view179e;
    private View view179b;
    private View view179c;
    private View view1799;
    private View view17a0;
    private View view179a;
    private View view1798;
    private View view1e59;
    private View view1792;
    private View view1793;
    private View view1797;
    private View view175e;
    private View view186b;
    /**
     * From this field down to the end of the list, the views have no matching fragment field. They
     * are bound only for their click handler, so this class holds the only reference used to
     * detach their listeners.
     */
    private View view1850;
    private View view1323;
    private View view1329;
    private View view1325;
    private View view1a94;
    private View view1a9a;
    private View view17eb;
    private View view140e;
    private View view120f;
    private View view1a0e;
    private View view1a0f;

    /**
     * Precondition: source must be the root of a layout that contains every id used below, with
     * the expected widget type. If any lookup fails, the constructor throws before finishing, and
     * the fragment is left partly bound. The target parameter is final because each anonymous
     * listener below captures it and calls its handler methods.
     */
    public AbsLocationFragment_ViewBinding(final AbsLocationFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. It is set by findRequiredView, cast
        // into the fragment field when one exists, then copied into a view field and given a
        // listener.
        View view;
        // findRequiredViewAsType looks up the id under source and casts it in one call. The quoted
        // description is used only in the exception message when the id is missing or the view has
        // another type, so a broken layout reports which field failed.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        // Clickable views are fetched in two steps, not one, because the untyped View is needed
        // both for the listener and for the stored reference. castView then does the typed
        // assignment. The description names both the field and the handler method, so a failure
        // message points at each.
        view = Utils.findRequiredView(source, R.id.screeningConstraintLayout, "field 'screeningConstraintLayout' and method 'onClick'");
        target.screeningConstraintLayout = Utils.castView(view, R.id.screeningConstraintLayout, "field 'screeningConstraintLayout'", ConstraintLayout.class);
        // Kept so that unbind can clear this exact view's listener.
        view16dd = view;
        // ButterKnife's DebouncingOnClickListener drops a click while an earlier debounced click
        // is still pending its re-enable on the main thread. That guard applies across these
        // listeners, so two fast taps, even on different views here, usually reach the fragment
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onClick is shared by 14 views in this binding, so the fragment must tell callers
                // apart by the clicked view, for example by its id. Adding a view to this handler
                // means adding a case there as well.
                target.onClick(clicked);
            }
        });
        // These image views and the three RecyclerViews are bound as plain fields with no click
        // listener. Only the tree header layouts further down receive clicks for the people, car
        // and facility sections.
        target.screeningRedPointImageView = Utils.findRequiredViewAsType(source, R.id.screeningRedPointImageView, "field 'screeningRedPointImageView'", ImageView.class);
        target.peopleTreeRedPointImageView = Utils.findRequiredViewAsType(source, R.id.peopleTreeRedPointImageView, "field 'peopleTreeRedPointImageView'", ImageView.class);
        target.peopleTreeImageView = Utils.findRequiredViewAsType(source, R.id.peopleTreeImageView, "field 'peopleTreeImageView'", ImageView.class);
        target.peopleTreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.peopleTreeRecyclerView, "field 'peopleTreeRecyclerView'", RecyclerView.class);
        target.carTreeRedPointImageView = Utils.findRequiredViewAsType(source, R.id.carTreeRedPointImageView, "field 'carTreeRedPointImageView'", ImageView.class);
        target.carTreeImageView = Utils.findRequiredViewAsType(source, R.id.carTreeImageView, "field 'carTreeImageView'", ImageView.class);
        target.carTreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.carTreeRecyclerView, "field 'carTreeRecyclerView'", RecyclerView.class);
        target.facilityTreeRedPointImageView = Utils.findRequiredViewAsType(source, R.id.facilityTreeRedPointImageView, "field 'facilityTreeRedPointImageView'", ImageView.class);
        target.facilityTreeImageView = Utils.findRequiredViewAsType(source, R.id.facilityTreeImageView, "field 'facilityTreeImageView'", ImageView.class);
        target.facilityTreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.facilityTreeRecyclerView, "field 'facilityTreeRecyclerView'", RecyclerView.class);
        // Unlike the other menu text views, clearMenuTextView is routed to drawerLayoutViewOnClick
        // rather than onClick. That puts it in the same handler as the three tree header layouts.
        view = Utils.findRequiredView(source, R.id.clearMenuTextView, "field 'clearMenuTextView' and method 'drawerLayoutViewOnClick'");
        target.clearMenuTextView = Utils.castView(view, R.id.clearMenuTextView, "field 'clearMenuTextView'", TextView.class);
        view179e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.drawerLayoutViewOnClick(clicked);
            }
        });
        // This view and the five show* text views after it all call onClick. A change to which
        // handler one of them uses has to be made here and in the fragment's dispatch together.
        view = Utils.findRequiredView(source, R.id.showClockMessageTextView, "field 'showClockMessageTextView' and method 'onClick'");
        target.showClockMessageTextView = Utils.castView(view, R.id.showClockMessageTextView, "field 'showClockMessageTextView'", TextView.class);
        view179b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // menuLinearLayout itself gets no listener. Only its child text views bound below are
        // clickable, assuming the layout nests them there.
        target.menuLinearLayout = Utils.findRequiredViewAsType(source, R.id.menuLinearLayout, "field 'menuLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.showPersonTextView, "field 'showPersonTextView' and method 'onClick'");
        target.showPersonTextView = Utils.castView(view, R.id.showPersonTextView, "field 'showPersonTextView'", TextView.class);
        view179c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.showCarTextView, "field 'showCarTextView' and method 'onClick'");
        target.showCarTextView = Utils.castView(view, R.id.showCarTextView, "field 'showCarTextView'", TextView.class);
        view1799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.showFacilitiesTextView, "field 'showFacilitiesTextView' and method 'onClick'");
        target.showFacilitiesTextView = Utils.castView(view, R.id.showFacilitiesTextView, "field 'showFacilitiesTextView'", TextView.class);
        view17a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The grid toggle view is bound like its siblings. personGridLinearLayout, bound below
        // without a listener, is a separate field that the fragment may show or hide.
        view = Utils.findRequiredView(source, R.id.showPersonGridTextView, "field 'showPersonGridTextView' and method 'onClick'");
        target.showPersonGridTextView = Utils.castView(view, R.id.showPersonGridTextView, "field 'showPersonGridTextView'", TextView.class);
        view179a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.showBrochureTextView, "field 'showBrochureTextView' and method 'onClick'");
        target.showBrochureTextView = Utils.castView(view, R.id.showBrochureTextView, "field 'showBrochureTextView'", TextView.class);
        view1798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound with no listener. The three grid text views that follow each forward to onClick.
        target.personGridLinearLayout = Utils.findRequiredViewAsType(source, R.id.personGridLinearLayout, "field 'personGridLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gridRoadTextView, "field 'gridRoadTextView' and method 'onClick'");
        target.gridRoadTextView = Utils.castView(view, R.id.gridRoadTextView, "field 'gridRoadTextView'", TextView.class);
        view1e59 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gridPeopleAreaTextView, "field 'gridPeopleAreaTextView' and method 'onClick'");
        target.gridPeopleAreaTextView = Utils.castView(view, R.id.gridPeopleAreaTextView, "field 'gridPeopleAreaTextView'", TextView.class);
        view1792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gridFacilityAreaTextView, "field 'gridFacilityAreaTextView' and method 'onClick'");
        target.gridFacilityAreaTextView = Utils.castView(view, R.id.gridFacilityAreaTextView, "field 'gridFacilityAreaTextView'", TextView.class);
        view1793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A LinearLayout used as a click target. castView checks that the view under this id
        // really is a LinearLayout, so changing the layout's root tag to another container type
        // would fail here.
        view = Utils.findRequiredView(source, R.id.pointLinearLayout, "field 'pointLinearLayout' and method 'onClick'");
        target.pointLinearLayout = Utils.castView(view, R.id.pointLinearLayout, "field 'pointLinearLayout'", LinearLayout.class);
        view1797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only field with no listener. The fragment sets its text, and nothing in this
        // binding reacts to it.
        target.showDistanceTextView = Utils.findRequiredViewAsType(source, R.id.showDistanceTextView, "field 'showDistanceTextView'", TextView.class);
        // The search container is a FrameLayout wired to onClick. The click lands on the frame,
        // not on any child view.
        view = Utils.findRequiredView(source, R.id.searchFrameLayout, "field 'searchFrameLayout' and method 'onClick'");
        target.searchFrameLayout = Utils.castView(view, R.id.searchFrameLayout, "field 'searchFrameLayout'", FrameLayout.class);
        view175e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Start of the person detail views, all bound as display-only fields with no listeners.
        // Clicks in this area come only from lin_attendance, lin_driver, tv_track and
        // tv_navigation, which are bound near the end with bottomDetailViewOnClick.
        target.basicLinearLayout = Utils.findRequiredViewAsType(source, R.id.basicLinearLayout, "field 'basicLinearLayout'", LinearLayout.class);
        target.basicNameTextView = Utils.findRequiredViewAsType(source, R.id.basicNameTextView, "field 'basicNameTextView'", TextView.class);
        target.voltageImageView = Utils.findRequiredViewAsType(source, R.id.voltageImageView, "field 'voltageImageView'", ImageView.class);
        // Field and id are both spelled voltageTextViw. The string here, the R.id constant and the
        // fragment field must all keep that spelling. Renaming only one of them breaks either
        // compilation or the lookup.
        target.voltageTextViw = Utils.findRequiredViewAsType(source, R.id.voltageTextViw, "field 'voltageTextViw'", TextView.class);
        target.basicJobTextView = Utils.findRequiredViewAsType(source, R.id.basicJobTextView, "field 'basicJobTextView'", TextView.class);
        target.basicPhoneTextView = Utils.findRequiredViewAsType(source, R.id.basicPhoneTextView, "field 'basicPhoneTextView'", TextView.class);
        target.basicGroupTextView = Utils.findRequiredViewAsType(source, R.id.basicGroupTextView, "field 'basicGroupTextView'", TextView.class);
        target.basicPersonCardView = Utils.findRequiredViewAsType(source, R.id.basicPersonCardView, "field 'basicPersonCardView'", CardView.class);
        target.basicPersonImageView = Utils.findRequiredViewAsType(source, R.id.basicPersonImageView, "field 'basicPersonImageView'", ImageView.class);
        // trackPlayBackTextView is display-only here. The track action that is clickable comes
        // from tv_track, a separate id bound further down.
        target.trackPlayBackTextView = Utils.findRequiredViewAsType(source, R.id.trackPlayBackTextView, "field 'trackPlayBackTextView'", TextView.class);
        target.basicSeeMoreMsgTextView = Utils.findRequiredViewAsType(source, R.id.basicSeeMoreMsgTextView, "field 'basicSeeMoreMsgTextView'", TextView.class);
        // Clock detail views, all display-only. Their visibility and contents are set by the
        // fragment, and this binding only supplies the references.
        target.clockContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.clockContentLinearLayout, "field 'clockContentLinearLayout'", LinearLayout.class);
        target.clockNameTextView = Utils.findRequiredViewAsType(source, R.id.clockNameTextView, "field 'clockNameTextView'", TextView.class);
        target.clockJobTextView = Utils.findRequiredViewAsType(source, R.id.clockJobTextView, "field 'clockJobTextView'", TextView.class);
        target.clockPhoneTextView = Utils.findRequiredViewAsType(source, R.id.clockPhoneTextView, "field 'clockPhoneTextView'", TextView.class);
        target.clockGroupTextView = Utils.findRequiredViewAsType(source, R.id.clockGroupTextView, "field 'clockGroupTextView'", TextView.class);
        target.clockTimeTextView = Utils.findRequiredViewAsType(source, R.id.clockTimeTextView, "field 'clockTimeTextView'", TextView.class);
        target.clockAddressTextView = Utils.findRequiredViewAsType(source, R.id.clockAddressTextView, "field 'clockAddressTextView'", TextView.class);
        target.clockStateTextView = Utils.findRequiredViewAsType(source, R.id.clockStateTextView, "field 'clockStateTextView'", TextView.class);
        target.clockPersonImageView = Utils.findRequiredViewAsType(source, R.id.clockPersonImageView, "field 'clockPersonImageView'", ImageView.class);
        target.clockImageView = Utils.findRequiredViewAsType(source, R.id.clockImageView, "field 'clockImageView'", ImageView.class);
        target.clockSeeMoreMsgTextView = Utils.findRequiredViewAsType(source, R.id.clockSeeMoreMsgTextView, "field 'clockSeeMoreMsgTextView'", TextView.class);
        // Car detail block. These ids use the snake_case tv_ and icon_ style, while the fields are
        // camelCase, so the quoted description gives the field name and R.id gives the layout id.
        target.carFrameLayout = Utils.findRequiredViewAsType(source, R.id.carFrameLayout, "field 'carFrameLayout'", FrameLayout.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.iconDriver = Utils.findRequiredViewAsType(source, R.id.icon_driver, "field 'iconDriver'", ImageView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // iconAttendance and tvAttendance are display-only. The surrounding lin_attendance row is
        // the clickable part and is bound later with no field.
        target.iconAttendance = Utils.findRequiredViewAsType(source, R.id.icon_attendance, "field 'iconAttendance'", ImageView.class);
        target.roleTv = Utils.findRequiredViewAsType(source, R.id.roleTv, "field 'roleTv'", TextView.class);
        target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
        // Sample site detail block, bound display-only except for the phone row.
        target.sampleLayout = Utils.findRequiredViewAsType(source, R.id.sampleLayout, "field 'sampleLayout'", FrameLayout.class);
        target.linSampleSiteType = Utils.findRequiredViewAsType(source, R.id.lin_sample_site_type, "field 'linSampleSiteType'", LinearLayout.class);
        target.tvSampleSiteType = Utils.findRequiredViewAsType(source, R.id.tv_sample_site_type, "field 'tvSampleSiteType'", TextView.class);
        target.tvSampleName = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tvSampleName'", TextView.class);
        target.tvSampleDutyPerson = Utils.findRequiredViewAsType(source, R.id.tv_sample_duty_person, "field 'tvSampleDutyPerson'", TextView.class);
        target.tvSampleAddress = Utils.findRequiredViewAsType(source, R.id.tv_sample_address, "field 'tvSampleAddress'", TextView.class);
        target.tvSampleTime = Utils.findRequiredViewAsType(source, R.id.tv_sample_time, "field 'tvSampleTime'", TextView.class);
        target.tvSampleDate = Utils.findRequiredViewAsType(source, R.id.tv_sample_date, "field 'tvSampleDate'", TextView.class);
        // The only sample view that is both a fragment field and clickable. It sends clicks to
        // bottomDetailViewOnClick, so the fragment can reach the row directly and also receive its
        // taps.
        view = Utils.findRequiredView(source, R.id.lin_sample_phone, "field 'linSamplePhone' and method 'bottomDetailViewOnClick'");
        target.linSamplePhone = Utils.castView(view, R.id.lin_sample_phone, "field 'linSamplePhone'", LinearLayout.class);
        view186b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        // Facility detail views, suffixed F to set them apart from the car block's tvType,
        // tvState, tvTime and tvAddress. Mixing up the two sets would show data in the wrong
        // panel.
        target.facilityContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.facilityContentFrameLayout, "field 'facilityContentFrameLayout'", FrameLayout.class);
        target.tvNameF = Utils.findRequiredViewAsType(source, R.id.tv_name_f, "field 'tvNameF'", TextView.class);
        target.tvTypeF = Utils.findRequiredViewAsType(source, R.id.tv_type_f, "field 'tvTypeF'", TextView.class);
        target.tvCodeF = Utils.findRequiredViewAsType(source, R.id.tv_code_f, "field 'tvCodeF'", TextView.class);
        target.tvStateF = Utils.findRequiredViewAsType(source, R.id.tv_state_f, "field 'tvStateF'", TextView.class);
        target.tvTimeF = Utils.findRequiredViewAsType(source, R.id.tv_time_f, "field 'tvTimeF'", TextView.class);
        target.tvAddressF = Utils.findRequiredViewAsType(source, R.id.tv_address_f, "field 'tvAddressF'", TextView.class);
        // The description mentions only the method because no fragment field receives this view.
        // If the id is missing, the error names bottomDetailViewOnClick.
        view = Utils.findRequiredView(source, R.id.lin_attendance, "method 'bottomDetailViewOnClick'");
        view1850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        // Click-only row that forwards to bottomDetailViewOnClick, which must tell it apart from
        // the other bottom panel targets by the clicked view.
        view = Utils.findRequiredView(source, R.id.lin_driver, "method 'bottomDetailViewOnClick'");
        view1323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        // tv_track is bound as a plain View, not a TextView, because no cast is needed when the
        // view is used only for its click.
        view = Utils.findRequiredView(source, R.id.tv_track, "method 'bottomDetailViewOnClick'");
        view1329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        // tv_navigation and tv_navigation_facility are distinct ids sharing one handler. The
        // fragment can tell by the id whether navigation came from the person or car panel or from
        // the facility panel.
        view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'bottomDetailViewOnClick'");
        view1325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_navigation_facility, "method 'bottomDetailViewOnClick'");
        view1a94 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        // Last of the seven views routed to bottomDetailViewOnClick.
        view = Utils.findRequiredView(source, R.id.lin_sample_nav, "method 'bottomDetailViewOnClick'");
        view1a9a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bottomDetailViewOnClick(clicked);
            }
        });
        // The three tree header layouts send clicks to drawerLayoutViewOnClick, as
        // clearMenuTextView does, so that handler sees four possible views.
        view = Utils.findRequiredView(source, R.id.peopleTreeLinearLayout, "method 'drawerLayoutViewOnClick'");
        view17eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.drawerLayoutViewOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.carTreeLinearLayout, "method 'drawerLayoutViewOnClick'");
        view140e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.drawerLayoutViewOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.facilityTreeLinearLayout, "method 'drawerLayoutViewOnClick'");
        view120f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.drawerLayoutViewOnClick(clicked);
            }
        });
        // locationFrameLayout and refreshFrameLayout are click-only and go to onClick. They
        // complete the 14 views dispatched through that method.
        view = Utils.findRequiredView(source, R.id.locationFrameLayout, "method 'onClick'");
        view1a0e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refreshFrameLayout, "method 'onClick'");
        view1a0f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Releases the bindings in a fixed order: first mark the binding as cleared, then null the
     * fragment fields, then detach the listeners. After this returns, the fragment's view fields
     * are null, so fragment code that runs later must not touch them without a check.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the work starts, while the fragment
        // is still reachable for nulling its fields.
        AbsLocationFragment target = this.target;
        // A second unbind, or an unbind after an earlier one has failed partway, finds target
        // already null and throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so even if a later step throws, a repeated call is
        // rejected here rather than running the clearing again.
        this.target = null;

        // Every field the constructor assigned is reset to null, in the same order. Click-only
        // views have no fragment field, so they do not appear in this list.
        target.drawerLayout = null;
        target.mapView = null;
        target.screeningConstraintLayout = null;
        target.screeningRedPointImageView = null;
        target.peopleTreeRedPointImageView = null;
        target.peopleTreeImageView = null;
        target.peopleTreeRecyclerView = null;
        target.carTreeRedPointImageView = null;
        target.carTreeImageView = null;
        target.carTreeRecyclerView = null;
        target.facilityTreeRedPointImageView = null;
        target.facilityTreeImageView = null;
        target.facilityTreeRecyclerView = null;
        target.clearMenuTextView = null;
        target.showClockMessageTextView = null;
        target.menuLinearLayout = null;
        target.showPersonTextView = null;
        target.showCarTextView = null;
        target.showFacilitiesTextView = null;
        target.showPersonGridTextView = null;
        target.showBrochureTextView = null;
        target.personGridLinearLayout = null;
        target.gridRoadTextView = null;
        target.gridPeopleAreaTextView = null;
        target.gridFacilityAreaTextView = null;
        target.pointLinearLayout = null;
        target.showDistanceTextView = null;
        target.searchFrameLayout = null;
        target.basicLinearLayout = null;
        target.basicNameTextView = null;
        target.voltageImageView = null;
        target.voltageTextViw = null;
        target.basicJobTextView = null;
        target.basicPhoneTextView = null;
        target.basicGroupTextView = null;
        target.basicPersonCardView = null;
        target.basicPersonImageView = null;
        target.trackPlayBackTextView = null;
        target.basicSeeMoreMsgTextView = null;
        target.clockContentLinearLayout = null;
        target.clockNameTextView = null;
        target.clockJobTextView = null;
        target.clockPhoneTextView = null;
        target.clockGroupTextView = null;
        target.clockTimeTextView = null;
        target.clockAddressTextView = null;
        target.clockStateTextView = null;
        target.clockPersonImageView = null;
        target.clockImageView = null;
        target.clockSeeMoreMsgTextView = null;
        target.carFrameLayout = null;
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
        target.sampleLayout = null;
        target.linSampleSiteType = null;
        target.tvSampleSiteType = null;
        target.tvSampleName = null;
        target.tvSampleDutyPerson = null;
        target.tvSampleAddress = null;
        target.tvSampleTime = null;
        target.tvSampleDate = null;
        // linSamplePhone is nulled here as a fragment field. Its listener is removed separately
        // below through view186b, which refers to the same view.
        target.linSamplePhone = null;
        target.facilityContentFrameLayout = null;
        target.tvNameF = null;
        target.tvTypeF = null;
        target.tvCodeF = null;
        target.tvStateF = null;
        target.tvTimeF = null;
        target.tvAddressF = null;

        // Each listener is an anonymous class holding the captured target. Removing it means a
        // view that outlives this binding no longer points at the fragment, and only then is the
        // reference here dropped. The order of these pairs does not matter, but each view must be
        // detached before its field is nulled.
        view16dd.setOnClickListener(null);
        view16dd = null;
        view179e.setOnClickListener(null);
        view179e = null;
        view179b.setOnClickListener(null);
        view179b = null;
        view179c.setOnClickListener(null);
        view179c = null;
        view1799.setOnClickListener(null);
        view1799 = null;
        view17a0.setOnClickListener(null);
        view17a0 = null;
        view179a.setOnClickListener(null);
        view179a = null;
        view1798.setOnClickListener(null);
        view1798 = null;
        view1e59.setOnClickListener(null);
        view1e59 = null;
        view1792.setOnClickListener(null);
        view1792 = null;
        view1793.setOnClickListener(null);
        view1793 = null;
        view1797.setOnClickListener(null);
        view1797 = null;
        view175e.setOnClickListener(null);
        view175e = null;
        view186b.setOnClickListener(null);
        view186b = null;
        // The click-only views from here on are reachable only through these fields. Without this
        // step their listeners would stay attached and keep calling the fragment's handlers.
        view1850.setOnClickListener(null);
        view1850 = null;
        view1323.setOnClickListener(null);
        view1323 = null;
        view1329.setOnClickListener(null);
        view1329 = null;
        view1325.setOnClickListener(null);
        view1325 = null;
        view1a94.setOnClickListener(null);
        view1a94 = null;
        view1a9a.setOnClickListener(null);
        view1a9a = null;
        view17eb.setOnClickListener(null);
        view17eb = null;
        view140e.setOnClickListener(null);
        view140e = null;
        view120f.setOnClickListener(null);
        view120f = null;
        view1a0e.setOnClickListener(null);
        view1a0e = null;
        // Last listener removed. After this, nothing set up by the constructor still refers to the
        // fragment.
        view1a0f.setOnClickListener(null);
        view1a0f = null;
    }
}
