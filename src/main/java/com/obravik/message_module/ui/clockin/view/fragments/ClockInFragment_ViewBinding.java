/*
 * Binds the views of a ClockInFragment: pairs of fields, one named plainly and one with a grid
 * prefix (RecyclerView, clickable container, type and time text), plus user details, time
 * readouts, an address row and an AMap TextureMapView. Four views take clicks. The two clock-in
 * containers call onViewClickedClockIn, and the statistics text and abnormal row call
 * onViewClicked; each passes the tapped view so the fragment can branch on its id. Those four
 * views are kept in private fields so unbind can detach their listeners after nulling the
 * fragment's fields.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.message_module.R;

public class ClockInFragment_ViewBinding implements Unbinder {
  private ClockInFragment target;

  /**
   * Clickable views retained for unbind. Each listener captures the fragment, so these must be
   * detached to stop the views referencing it.
   */
  private View clockInView;
  private View gridClockInView;
  private View tvStatisticsView;
  private View linAbnormalView;

  /**
   * There is no single-argument constructor. The caller passes the fragment's inflated root as
   * source, so binding can happen only after the view is created, and every id below must exist in
   * it.
   */
  public ClockInFragment_ViewBinding(final ClockInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is of another class. The bind therefore stops at the first mismatch, leaving the
    // fields assigned before it set.
    target.rvClockIn = Utils.findRequiredViewAsType(source, R.id.rv_clock_in, "field 'rvClockIn'", RecyclerView.class);
    target.gridRvClockIn = Utils.findRequiredViewAsType(source, R.id.grid_rv_clock_in, "field 'gridRvClockIn'", RecyclerView.class);
    // Both clock-in containers share onViewClickedClockIn. The handler receives p0, the tapped
    // container, which lets it tell the plain layout from the grid one.
    view = Utils.findRequiredView(source, R.id.clock_in, "field 'clockIn' and method 'onViewClickedClockIn'");
    target.clockIn = Utils.castView(view, R.id.clock_in, "field 'clockIn'", RelativeLayout.class);
    clockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedClockIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_clock_in, "field 'gridClockIn' and method 'onViewClickedClockIn'");
    target.gridClockIn = Utils.castView(view, R.id.grid_clock_in, "field 'gridClockIn'", RelativeLayout.class);
    gridClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedClockIn(p0);
      }
    });
    target.tvClockInOk = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_ok, "field 'tvClockInOk'", TextView.class);
    target.tvClockInNumber = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_number, "field 'tvClockInNumber'", TextView.class);
    target.tvLack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'tvLack'", TextView.class);
    target.tvLackNumber = Utils.findRequiredViewAsType(source, R.id.tv_lack_number, "field 'tvLackNumber'", TextView.class);
    target.linClockIns = Utils.findRequiredViewAsType(source, R.id.lin_clock_ins, "field 'linClockIns'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTimeGroupName = Utils.findRequiredViewAsType(source, R.id.tv_timeGroupName, "field 'tvTimeGroupName'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", HeadImageView.class);
    target.tvUnusualCount = Utils.findRequiredViewAsType(source, R.id.tv_unusualCount, "field 'tvUnusualCount'", TextView.class);
    target.linClockInTo = Utils.findRequiredViewAsType(source, R.id.lin_clock_in_to, "field 'linClockInTo'", LinearLayout.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_time, "field 'tvSysTime'", TextView.class);
    target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tv_my_time, "field 'tvMyTime'", TextView.class);
    // The statistics text, and the abnormal row further down, share onViewClicked with the same
    // view argument.
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onViewClicked'");
    target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    tvStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linClockIn = Utils.findRequiredViewAsType(source, R.id.lin_clock_in, "field 'linClockIn'", FrameLayout.class);
    target.linGridClockIn = Utils.findRequiredViewAsType(source, R.id.lin_grid_clock_in, "field 'linGridClockIn'", FrameLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGridType = Utils.findRequiredViewAsType(source, R.id.tv_grid_type, "field 'tvGridType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGridTime = Utils.findRequiredViewAsType(source, R.id.tv_grid_time, "field 'tvGridTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgMyClockIn = Utils.findRequiredViewAsType(source, R.id.img_my_clock_in, "field 'imgMyClockIn'", ImageView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
    // viewLine is stored as a plain View, so no cast check happens and any view class with this id
    // is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.lin_abnormal, "field 'linAbnormal' and method 'onViewClicked'");
    target.linAbnormal = Utils.castView(view, R.id.lin_abnormal, "field 'linAbnormal'", LinearLayout.class);
    linAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linInf = Utils.findRequiredViewAsType(source, R.id.lin_inf, "field 'linInf'", LinearLayout.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    ClockInFragment target = this.target;
    // A second unbind throws here rather than failing later on the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order. After this the fragment must not touch any of these
    // views until a new binding is made.
    target.rvClockIn = null;
    target.gridRvClockIn = null;
    target.clockIn = null;
    target.gridClockIn = null;
    target.tvClockInOk = null;
    target.tvClockInNumber = null;
    target.tvLack = null;
    target.tvLackNumber = null;
    target.linClockIns = null;
    target.tvUsername = null;
    target.tvTimeGroupName = null;
    target.headImageView = null;
    target.tvUnusualCount = null;
    target.linClockInTo = null;
    target.linTime = null;
    target.tvSysTime = null;
    target.tvMyTime = null;
    target.tvStatistics = null;
    target.linClockIn = null;
    target.linGridClockIn = null;
    target.tvType = null;
    target.tvGridType = null;
    target.tvTime = null;
    target.tvGridTime = null;
    target.tvAddress = null;
    target.imgMyClockIn = null;
    target.imgAddress = null;
    target.viewLine = null;
    target.linAbnormal = null;
    target.linInf = null;
    target.linAddress = null;
    target.mapView = null;

    // Listeners are detached through the retained copies because the fragment's fields were nulled
    // above. A click arriving after this no longer reaches either handler.
    clockInView.setOnClickListener(null);
    clockInView = null;
    gridClockInView.setOnClickListener(null);
    gridClockInView = null;
    tvStatisticsView.setOnClickListener(null);
    tvStatisticsView = null;
    linAbnormalView.setOnClickListener(null);
    linAbnormalView = null;
  }
}
