/*
 * Connects the driver's refuel record list screen to its layout. It fills the search input, the
 * list, the refresh layout, a month picker and three total labels. It sends taps on the close icon
 * to onViewClicked and taps on the add button to onAddOil. Views are resolved under the decor view
 * unless another root is given, and a missing id or wrong class throws during construction. unbind
 * nulls every filled field, detaches both listeners and may run only once.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;

public class DriverOilRecordListActivity_ViewBinding implements Unbinder {
  private DriverOilRecordListActivity target;

  /**
   * Remembered so unbind can clear this listener.
   */
  private View viewImgClose;

  /**
   * Remembered for the same reason; the add button has no activity field.
   */
  private View viewBtnAddOil;

  public DriverOilRecordListActivity_ViewBinding(DriverOilRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverOilRecordListActivity_ViewBinding(final DriverOilRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A single lookup serves both the imgClose field and its click handler. castView then checks
    // that the found view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // The click listener is attached before the remaining fields are resolved. If a later lookup
    // throws, construction fails and no binding object is returned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.customMonth = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonth'", CustomMonthsView.class);
    target.tvTotalOilAddCost = Utils.findRequiredViewAsType(source, R.id.tv_totalOilAddCost, "field 'tvTotalOilAddCost'", TextView.class);
    target.tvTotalOilCostDiscount = Utils.findRequiredViewAsType(source, R.id.tv_totalOilCostDiscount, "field 'tvTotalOilCostDiscount'", TextView.class);
    target.totalOilAddVolumeTextView = Utils.findRequiredViewAsType(source, R.id.totalOilAddVolumeTextView, "field 'totalOilAddVolumeTextView'", TextView.class);
    // The description mentions only a method, so this view is used only for its click and is never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_add_oil, "method 'onAddOil'");
    viewBtnAddOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddOil();
      }
    });
  }

  @Override
  public void unbind() {
    DriverOilRecordListActivity target = this.target;
    // Clearing target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;
    target.imgClose = null;
    target.customMonth = null;
    target.tvTotalOilAddCost = null;
    target.tvTotalOilCostDiscount = null;
    target.totalOilAddVolumeTextView = null;

    // The close icon is detached after its field is nulled. This works because viewImgClose is a
    // separate reference to the same view.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    viewBtnAddOil.setOnClickListener(null);
    viewBtnAddOil = null;
  }
}
