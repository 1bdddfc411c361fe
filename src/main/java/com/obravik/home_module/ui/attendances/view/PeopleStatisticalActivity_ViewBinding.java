/*
 * Binds the statistics screen. Fifteen views, among them a map view, a toolbar, a day view, a
 * search bar and a filter layout, are looked up under the source view and written into the
 * activity's fields. Four views get click listeners: three call onExample with the clicked view
 * passed through, and one calls linImg with no argument. unbind clears every field and listener,
 * and it throws if the bindings were already cleared.
 */
package com.obravik.home_module.ui.attendances.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.home_module.R;

public class PeopleStatisticalActivity_ViewBinding implements Unbinder {
  private PeopleStatisticalActivity target;

  /**
   * Each view that has a click handler is held in its own field here, so that unbind can remove
   * its listener later.
   */
  private View tvTextView;

  private View imgSearchView;

  private View linPeopleView;

  private View linImgView;

  public PeopleStatisticalActivity_ViewBinding(PeopleStatisticalActivity target) {
    // The single-argument form searches from the decor view, which needs the activity's layout in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleStatisticalActivity_ViewBinding(final PeopleStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    // The type check requires the map_view id to resolve to the map library's MapView. Any other
    // widget under that id makes the lookup throw IllegalStateException.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.tvCAll = Utils.findRequiredViewAsType(source, R.id.tv_c_all, "field 'tvCAll'", TextView.class);
    target.tvCOther = Utils.findRequiredViewAsType(source, R.id.tv_c_other, "field 'tvCOther'", TextView.class);
    target.tvState0 = Utils.findRequiredViewAsType(source, R.id.tv_state0, "field 'tvState0'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    // tv_text is looked up once and then serves both as the tvText field and as a click source.
    // The description mentions both uses so that a missing view is reported against each of them.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onExample'");
    // castView checks the view found above against TextView and throws IllegalStateException on a
    // mismatch.
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onExample can tell tv_text, img_search and lin_people
        // apart by the view it receives.
        target.onExample(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    // linType2 must be a LinearLayout and linType1 a FrameLayout. A layout that swaps these
    // containers fails here.
    target.linType2 = Utils.findRequiredViewAsType(source, R.id.lin_type2, "field 'linType2'", LinearLayout.class);
    target.linType1 = Utils.findRequiredViewAsType(source, R.id.lin_type1, "field 'linType1'", FrameLayout.class);
    target.commonSearchBar = Utils.findRequiredViewAsType(source, R.id.commonSearchBar, "field 'commonSearchBar'", CommonSearchBar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterLayout.class);
    // img_search has a handler but no activity field, so it is stored only in imgSearchView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onExample'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExample(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_people, "method 'onExample'");
    linPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExample(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_img, "method 'linImg'");
    linImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the three onExample views, lin_img calls a method that takes no argument.
        target.linImg();
      }
    });
  }

  @Override
  public void unbind() {
    PeopleStatisticalActivity target = this.target;
    // A second unbind ends here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.autoToolbar = null;
    target.tvCAll = null;
    target.tvCOther = null;
    target.tvState0 = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    // The activity's tvText field is cleared with the others here. The listener on the same view
    // is removed further down through tvTextView.
    target.tvText = null;
    target.img = null;
    target.customDayView = null;
    target.linType2 = null;
    target.linType1 = null;
    target.commonSearchBar = null;
    target.filterLayout = null;

    // Removing the listeners releases the activity captured by each anonymous listener.
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    linPeopleView.setOnClickListener(null);
    linPeopleView = null;
    linImgView.setOnClickListener(null);
    linImgView = null;
  }
}
