/*
 * Connects FacilityDetailActivity's fields to the views of its layout and sends clicks on five
 * views to its handler methods. The constructor looks up each view by id under source, casts it to
 * the field's type and wraps each handler in ButterKnife's debouncing click listener. It also
 * keeps each clickable view in a private field. unbind first clears every bound field on the
 * activity, then detaches those listeners through the kept views, and can succeed only once.
 */
package com.obravik.common_library.ui.manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.common_library.R;

public class FacilityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private FacilityDetailActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewLinFacilityType;

  private View viewLinFacilitySupplier;

  private View viewLinAddress;

  private View viewTvNavigation;

  private View viewLinRight;

  public FacilityDetailActivity_ViewBinding(FacilityDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FacilityDetailActivity_ViewBinding(final FacilityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description, if the id is absent or the view has another
    // type, so the layout must hold all these ids with matching types.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etFacilityName = Utils.findRequiredViewAsType(source, R.id.et_facility_name, "field 'etFacilityName'", EditText.class);
    target.etFacilityCode = Utils.findRequiredViewAsType(source, R.id.et_facility_code, "field 'etFacilityCode'", EditText.class);
    // Looked up once as a plain view for the listener, then cast for the field, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.lin_facility_type, "field 'linFacilityType' and method 'onType'");
    target.linFacilityType = Utils.castView(view, R.id.lin_facility_type, "field 'linFacilityType'", LinearLayout.class);
    viewLinFacilityType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    target.tvFacilityType = Utils.findRequiredViewAsType(source, R.id.tv_facility_type, "field 'tvFacilityType'", TextView.class);
    target.iconFacilityType = Utils.findRequiredViewAsType(source, R.id.icon_facility_type, "field 'iconFacilityType'", ImageView.class);
    target.supplierLinearLayout = Utils.findRequiredViewAsType(source, R.id.supplierLinearLayout, "field 'supplierLinearLayout'", LinearLayout.class);
    // icon_supplier is bound as a TextView while iconFacilitySupplier below is an ImageView; each
    // view in the layout must match its own type.
    target.icon_supplier = Utils.findRequiredViewAsType(source, R.id.icon_supplier, "field 'icon_supplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_facility_supplier, "field 'lin_facility_supplier' and method 'onSupplier'");
    target.lin_facility_supplier = Utils.castView(view, R.id.lin_facility_supplier, "field 'lin_facility_supplier'", LinearLayout.class);
    viewLinFacilitySupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplier();
      }
    });
    target.tv_facility_supplier = Utils.findRequiredViewAsType(source, R.id.tv_facility_supplier, "field 'tv_facility_supplier'", TextView.class);
    target.iconFacilitySupplier = Utils.findRequiredViewAsType(source, R.id.icon_facility_supplier, "field 'iconFacilitySupplier'", ImageView.class);
    // No type is given, so supplierView is bound as a plain View.
    target.supplierView = Utils.findRequiredView(source, R.id.supplierView, "field 'supplierView'");
    target.tvGatherTime = Utils.findRequiredViewAsType(source, R.id.tv_gather_time, "field 'tvGatherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onAddress'");
    target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    viewLinAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    target.tvGatherAddress = Utils.findRequiredViewAsType(source, R.id.tv_gather_address, "field 'tvGatherAddress'", TextView.class);
    // tvNavigation is both a field and the click target for onNavigation.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onNavigation'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    viewTvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigation();
      }
    });
    target.iconPhoto = Utils.findRequiredViewAsType(source, R.id.icon_photo, "field 'iconPhoto'", TextView.class);
    target.iconName = Utils.findRequiredViewAsType(source, R.id.icon_name, "field 'iconName'", TextView.class);
    target.iconCode = Utils.findRequiredViewAsType(source, R.id.icon_code, "field 'iconCode'", TextView.class);
    target.iconType = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'iconType'", TextView.class);
    target.iconAddress = Utils.findRequiredViewAsType(source, R.id.icon_address, "field 'iconAddress'", TextView.class);
    // lin_right has no field on the activity; only its listener is set, and the view is kept in
    // viewLinRight for unbind.
    view = Utils.findRequiredView(source, R.id.lin_right, "method 'onEdit'");
    viewLinRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
  }

  @Override
  public void unbind() {
    FacilityDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.tvEdit = null;
    target.mapView = null;
    target.rvPhoto = null;
    target.etFacilityName = null;
    target.etFacilityCode = null;
    target.linFacilityType = null;
    target.tvFacilityType = null;
    target.iconFacilityType = null;
    target.supplierLinearLayout = null;
    target.icon_supplier = null;
    target.lin_facility_supplier = null;
    target.tv_facility_supplier = null;
    target.iconFacilitySupplier = null;
    target.supplierView = null;
    target.tvGatherTime = null;
    target.linAddress = null;
    target.tvGatherAddress = null;
    target.tvNavigation = null;
    target.iconPhoto = null;
    target.iconName = null;
    target.iconCode = null;
    target.iconType = null;
    target.iconAddress = null;

    // Removing each listener drops the view's reference to the listener, which holds the activity.
    viewLinFacilityType.setOnClickListener(null);
    viewLinFacilityType = null;
    viewLinFacilitySupplier.setOnClickListener(null);
    viewLinFacilitySupplier = null;
    viewLinAddress.setOnClickListener(null);
    viewLinAddress = null;
    viewTvNavigation.setOnClickListener(null);
    viewTvNavigation = null;
    viewLinRight.setOnClickListener(null);
    viewLinRight = null;
  }
}
