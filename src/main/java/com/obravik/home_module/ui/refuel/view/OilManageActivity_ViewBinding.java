/*
 * Wires the refuel management screen. It fills thirteen activity fields: the watermark view,
 * search input, month picker, totals and filter labels, the list and refresh layout, two layouts,
 * the sort label and the close icon. It sends taps on three views to onViewClicked, onLinSort and
 * onAddOil. Lookups run in a fixed order under the given root, and the first missing or mistyped
 * view throws and stops construction. unbind nulls all thirteen fields, detaches the three
 * listeners and rejects a second call.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;

/**
 * 加油管理
 *
 */
public class OilManageActivity_ViewBinding implements Unbinder {
  private OilManageActivity target;

  /**
   * Same object as target.imgClose; kept so the listener can still be removed after that field is
   * nulled.
   */
  private View viewImgClose;

  /**
   * lin_sort is clickable but has no activity field, so this reference is the only one that
   * reaches it.
   */
  private View viewLinSort;

  /**
   * Kept only for detaching the add button's listener in unbind.
   */
  private View viewBtnAddOil;

  public OilManageActivity_ViewBinding(OilManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilManageActivity_ViewBinding(final OilManageActivity target, View source) {
    this.target = target;

    View view;
    // Left as an untyped View, so any view class is accepted under this id.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.customMonth = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonth'", CustomMonthsView.class);
    target.totalOilAddVolumeTextView = Utils.findRequiredViewAsType(source, R.id.totalOilAddVolumeTextView, "field 'totalOilAddVolumeTextView'", TextView.class);
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.filterTextView, "field 'filterTextView'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // lin_oil_sort is a different id from the clickable lin_sort bound below. This one is stored
    // as a field and gets no listener.
    target.linOilSort = Utils.findRequiredViewAsType(source, R.id.lin_oil_sort, "field 'linOilSort'", LinearLayout.class);
    target.tvTotalOilAddCost = Utils.findRequiredViewAsType(source, R.id.tv_totalOilAddCost, "field 'tvTotalOilAddCost'", TextView.class);
    target.tvTotalOilCostDiscount = Utils.findRequiredViewAsType(source, R.id.tv_totalOilCostDiscount, "field 'tvTotalOilCostDiscount'", TextView.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sortType, "field 'tvSortType'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click. castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    // Tapping the sort row calls onLinSort with no arguments, so the handler does not receive
    // which view was tapped.
    view = Utils.findRequiredView(source, R.id.lin_sort, "method 'onLinSort'");
    viewLinSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinSort();
      }
    });
    // btn_add_oil is looked up only for its click, like on the driver record screen.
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
    OilManageActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterMark = null;
    target.etInput = null;
    target.customMonth = null;
    target.totalOilAddVolumeTextView = null;
    target.filterTextView = null;
    target.rvList = null;
    target.linOilSort = null;
    target.tvTotalOilAddCost = null;
    target.tvTotalOilCostDiscount = null;
    target.tvSortType = null;
    target.mSwipeRefreshLayout = null;
    target.imgClose = null;
    target.bottomLinearLayout = null;

    // Each of the three anonymous listeners holds target. Clearing them lets the views stop
    // keeping the activity alive.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    viewLinSort.setOnClickListener(null);
    viewLinSort = null;

    viewBtnAddOil.setOnClickListener(null);
    viewBtnAddOil = null;
  }
}
