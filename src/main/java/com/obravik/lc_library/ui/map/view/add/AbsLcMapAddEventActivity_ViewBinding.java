/*
 * Wires the map add-event screen. The constructor looks up each required view by id under source,
 * assigns it to the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods. Eight clickable views are kept in private fields here only so unbind
 * can detach their listeners later. unbind reverses both steps, nulling the activity's view fields
 * and then removing the listeners, and may run only once. Any missing id or wrong view type aborts
 * construction.
 */
package com.obravik.lc_library.ui.map.view.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.lc_library.R;

public class AbsLcMapAddEventActivity_ViewBinding implements Unbinder {
  private AbsLcMapAddEventActivity target;

  /**
   * Held only for unbind; the listener on it captures target, so it must be detached to drop that
   * reference.
   */
  private View relSampleMsgView;

  private View tvSampleDutyPersonView;

  private View linReturnView;

  private View relPhotoView;

  private View linMenuLocationView;

  private View linMenuSampleView;

  private View tvSubmitView;

  private View linSampleNavView;

  public AbsLcMapAddEventActivity_ViewBinding(AbsLcMapAddEventActivity target) {
    // The decor view spans the whole window, so the content view must already be set before this
    // constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AbsLcMapAddEventActivity_ViewBinding(final AbsLcMapAddEventActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound view: it is found once, optionally cast into a field, stored,
    // then given its listener.
    View view;
    // These lookups run in this order but none depends on another; only the click-bound ones below
    // also keep the view here.
    target.linSearchType = Utils.findRequiredViewAsType(source, R.id.lin_search_type, "field 'linSearchType'", LinearLayout.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.iconSearchType = Utils.findRequiredViewAsType(source, R.id.icon_search_type, "field 'iconSearchType'", ImageView.class);
    target.linSearchTypePop = Utils.findRequiredViewAsType(source, R.id.lin_search_type_pop, "field 'linSearchTypePop'", LinearLayout.class);
    target.tvSearchTypeSample = Utils.findRequiredViewAsType(source, R.id.tv_search_type_sample, "field 'tvSearchTypeSample'", TextView.class);
    target.tvSearchTypeAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_type_address, "field 'tvSearchTypeAddress'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.linDeleteSearch = Utils.findRequiredViewAsType(source, R.id.lin_delete_search, "field 'linDeleteSearch'", LinearLayout.class);
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    target.searchFilletRelativeLayout = Utils.findRequiredViewAsType(source, R.id.searchFilletRelativeLayout, "field 'searchFilletRelativeLayout'", FilletRelativeLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    // mapView is a TextureMapView from the AMap SDK; the binding only assigns it and leaves its
    // lifecycle to the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.tvSelectSample = Utils.findRequiredViewAsType(source, R.id.tv_select_sample, "field 'tvSelectSample'", TextView.class);
    target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
    // One lookup serves both the msgSample field and the click binding, so the same FrameLayout
    // gets both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.rel_sample_msg, "field 'msgSample' and method 'onRelSampleMsg'");
    target.msgSample = Utils.castView(view, R.id.rel_sample_msg, "field 'msgSample'", FrameLayout.class);
    relSampleMsgView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onRelSampleMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelSampleMsg();
      }
    });
    target.linSampleSiteType = Utils.findRequiredViewAsType(source, R.id.lin_sample_site_type, "field 'linSampleSiteType'", LinearLayout.class);
    target.tvSampleSiteType = Utils.findRequiredViewAsType(source, R.id.tv_sample_site_type, "field 'tvSampleSiteType'", TextView.class);
    target.tvSampleName = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tvSampleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sample_duty_person, "field 'tvSampleDutyPerson' and method 'onSampleMsgClick'");
    target.tvSampleDutyPerson = Utils.castView(view, R.id.tv_sample_duty_person, "field 'tvSampleDutyPerson'", TextView.class);
    tvSampleDutyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onSampleMsgClick receives either this TextView or the
        // lin_sample_nav view bound below.
        target.onSampleMsgClick(p0);
      }
    });
    target.tvSampleAddress = Utils.findRequiredViewAsType(source, R.id.tv_sample_address, "field 'tvSampleAddress'", TextView.class);
    target.tvSampleTime = Utils.findRequiredViewAsType(source, R.id.tv_sample_time, "field 'tvSampleTime'", TextView.class);
    target.tvSampleDate = Utils.findRequiredViewAsType(source, R.id.tv_sample_date, "field 'tvSampleDate'", TextView.class);
    // Bound for the click only: the activity has no field for lin_return, so the view is kept only
    // in linReturnView.
    view = Utils.findRequiredView(source, R.id.lin_return, "method 'onFinish'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_photo, "method 'onTakePhoto'");
    relPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_menu_location, "method 'onMenuLocation'");
    linMenuLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_menu_sample, "method 'onMenuSample'");
    linMenuSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSample();
      }
    });
    // A repeated tap on tv_submit before the posted re-enable runs does not call onSubmit twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // This is the second binding to onSampleMsgClick; together with tv_sample_duty_person, two
    // views share one handler.
    view = Utils.findRequiredView(source, R.id.lin_sample_nav, "method 'onSampleMsgClick'");
    linSampleNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSampleMsgClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbsLcMapAddEventActivity target = this.target;
    // Clearing this.target first means a repeat call throws here, before it could dereference the
    // already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the layout from the activity after unbinding.
    target.linSearchType = null;
    target.tvSearchType = null;
    target.iconSearchType = null;
    target.linSearchTypePop = null;
    target.tvSearchTypeSample = null;
    target.tvSearchTypeAddress = null;
    target.etKeyword = null;
    target.linDeleteSearch = null;
    target.searchImageView = null;
    target.searchFilletRelativeLayout = null;
    target.searchRecyclerView = null;
    target.mapView = null;
    target.rvPhoto = null;
    target.tvPhotoCount = null;
    target.tvSelectSample = null;
    target.tvCheckAddress = null;
    target.msgSample = null;
    target.linSampleSiteType = null;
    target.tvSampleSiteType = null;
    target.tvSampleName = null;
    target.tvSampleDutyPerson = null;
    target.tvSampleAddress = null;
    target.tvSampleTime = null;
    target.tvSampleDate = null;

    // Each listener closes over target, so it is removed before the holder field is dropped;
    // nulling only the field would leave the view still calling into the activity.
    relSampleMsgView.setOnClickListener(null);
    relSampleMsgView = null;
    tvSampleDutyPersonView.setOnClickListener(null);
    tvSampleDutyPersonView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    relPhotoView.setOnClickListener(null);
    relPhotoView = null;
    linMenuLocationView.setOnClickListener(null);
    linMenuLocationView = null;
    linMenuSampleView.setOnClickListener(null);
    linMenuSampleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    linSampleNavView.setOnClickListener(null);
    linSampleNavView = null;
  }
}
