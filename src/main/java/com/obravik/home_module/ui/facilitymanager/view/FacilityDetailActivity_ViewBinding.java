/*
 * Binds the facility detail screen's views to FacilityDetailActivity. The constructor looks up
 * each required view under a root and fills the activity's fields, including a MapView from the
 * com.amap maps library. It also attaches debounced click listeners that call onType, onSupplier,
 * onAddress, onNavigation, onEdit and onColor on the activity. Views with listeners are kept in
 * this object's fields so unbind can detach them once the activity's fields are cleared. unbind
 * may run only once.
 */
package com.obravik.home_module.ui.facilitymanager.view;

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
import com.obravik.home_module.R;

public class FacilityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is rejected.
   */
  private FacilityDetailActivity target;

  private View view2131428007;

  private View view2131428069;

  private View view2131427974;

  private View view2131428433;

  private View view2131429505;

  private View view2131427958;

  /**
   * Uses the decor view as root, so it must be called after the activity's content layout is in
   * place.
   */
  public FacilityDetailActivity_ViewBinding(FacilityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a mismatched type throws and names the quoted field.
   * Layout ids and field types must therefore change together.
   */
  public FacilityDetailActivity_ViewBinding(final FacilityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.pointColor = Utils.findRequiredViewAsType(source, R.id.point_color, "field 'pointColor'", TextView.class);
    target.pointAmount = Utils.findRequiredViewAsType(source, R.id.point_amount, "field 'pointAmount'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.imgColor = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'imgColor'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etFacilityName = Utils.findRequiredViewAsType(source, R.id.et_facility_name, "field 'etFacilityName'", EditText.class);
    target.etFacilityCode = Utils.findRequiredViewAsType(source, R.id.et_facility_code, "field 'etFacilityCode'", EditText.class);
    // The same found view is cast for the linFacilityType field and given the onType listener. The
    // supplier, address and navigation views below follow this same pattern.
    view = Utils.findRequiredView(source, R.id.lin_facility_type, "field 'linFacilityType' and method 'onType'");
    target.linFacilityType = Utils.castView(view, R.id.lin_facility_type, "field 'linFacilityType'", LinearLayout.class);
    view2131428007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    target.tvFacilityType = Utils.findRequiredViewAsType(source, R.id.tv_facility_type, "field 'tvFacilityType'", TextView.class);
    target.iconFacilityType = Utils.findRequiredViewAsType(source, R.id.icon_facility_type, "field 'iconFacilityType'", ImageView.class);
    target.supplierLinearLayout = Utils.findRequiredViewAsType(source, R.id.supplierLinearLayout, "field 'supplierLinearLayout'", LinearLayout.class);
    // icon_supplier is cast to TextView, so that layout element must be a TextView or a subclass,
    // unlike the ImageView icon fields next to it.
    target.icon_supplier = Utils.findRequiredViewAsType(source, R.id.icon_supplier, "field 'icon_supplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_facility_supplier, "field 'lin_facility_supplier' and method 'onSupplier'");
    target.lin_facility_supplier = Utils.castView(view, R.id.lin_facility_supplier, "field 'lin_facility_supplier'", LinearLayout.class);
    view2131428069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplier();
      }
    });
    target.tv_facility_supplier = Utils.findRequiredViewAsType(source, R.id.tv_facility_supplier, "field 'tv_facility_supplier'", TextView.class);
    target.iconFacilitySupplier = Utils.findRequiredViewAsType(source, R.id.icon_facility_supplier, "field 'iconFacilitySupplier'", ImageView.class);
    // supplierView uses the untyped lookup and is stored as a plain View. No cast can fail here;
    // only a missing id throws.
    target.supplierView = Utils.findRequiredView(source, R.id.supplierView, "field 'supplierView'");
    target.tvGatherTime = Utils.findRequiredViewAsType(source, R.id.tv_gather_time, "field 'tvGatherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onAddress'");
    target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    view2131427974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    target.tvGatherAddress = Utils.findRequiredViewAsType(source, R.id.tv_gather_address, "field 'tvGatherAddress'", TextView.class);
    // tvNavigation is stored and also sends its taps to onNavigation. Its neighbour
    // tvGatherAddress is only stored.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onNavigation'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    view2131428433 = view;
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
    // lin_right and lin_color are bound only for clicks, and the activity keeps no field for
    // either. The separately stored tvEdit gets no listener of its own in this binding.
    view = Utils.findRequiredView(source, R.id.lin_right, "method 'onEdit'");
    view2131429505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_color, "method 'onColor'");
    view2131427958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColor();
      }
    });
  }

  /**
   * Rejects a second call and clears target first. It then nulls every activity field so the
   * activity stops holding views, and removes each listener, since each anonymous listener
   * captures the activity.
   */
  @Override
  public void unbind() {
    FacilityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.mapView = null;
    target.tvColor = null;
    target.pointColor = null;
    target.pointAmount = null;
    target.etAmount = null;
    target.imgColor = null;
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

    // Each listener is removed while its view reference is still set. The field is nulled
    // afterwards so this binding drops the view.
    view2131428007.setOnClickListener(null);
    view2131428007 = null;
    view2131428069.setOnClickListener(null);
    view2131428069 = null;
    view2131427974.setOnClickListener(null);
    view2131427974 = null;
    view2131428433.setOnClickListener(null);
    view2131428433 = null;
    view2131429505.setOnClickListener(null);
    view2131429505 = null;
    view2131427958.setOnClickListener(null);
    view2131427958 = null;
  }
}
