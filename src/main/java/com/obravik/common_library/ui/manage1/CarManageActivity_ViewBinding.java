/*
 * Connects CarManageActivity to its layout. The two-argument constructor looks up every required
 * view under the source root, stores them in the activity's fields, and sets click listeners that
 * call the activity's handler methods. Views that carry a listener are also kept in this object's
 * own fields, so unbind can detach those listeners after it clears the activity's fields.
 * Construction must come before unbind, and unbind may run only once per instance.
 */
package com.obravik.common_library.ui.manage1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

/**
 * Holds the bound activity until unbind runs; unbind then sets it to null, which is how a second
 * call is detected.
 */
public class CarManageActivity_ViewBinding implements Unbinder {
  private CarManageActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view. Each View field below follows
   * the same pattern, one per clickable view.
   */
  private View linRightView;

  private View linTypeCarAllView;

  private View linTypeCarOfflineView;

  private View linTypeCarWorkView;

  private View linTypeCarTerminalView;

  private View linTypeCarOnlineView;

  private View linTypeCarRepairView;

  private View btnAddCarView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must exist
   * somewhere in the activity's window content. It must be called after the content view is set,
   * or the required lookups throw.
   */
  public CarManageActivity_ViewBinding(CarManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field or method when the id
    // is absent. A layout that drops any of these ids therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
    // castView checks that the same view is a LinearLayout and throws if the layout declares
    // another type. This one view is both stored in the activity and given a click handler.
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    // DebouncingOnClickListener uses a flag shared by all debounced listeners and sets it again on
    // the main thread after a click. A second tap on any bound view in that gap is dropped, so a
    // quick double tap calls onTypeSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeSelect();
      }
    });
    // findRequiredViewAsType does the lookup and the type check together. The fields ending in
    // Nums are cast to FrameLayout, unlike their TextView neighbours, so the field types declared
    // in the activity must match these classes.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.tvTypeCarAll = Utils.findRequiredViewAsType(source, R.id.tv_type_car_all, "field 'tvTypeCarAll'", TextView.class);
    target.tvTypeCarAllNum = Utils.findRequiredViewAsType(source, R.id.tv_type_car_all_num, "field 'tvTypeCarAllNum'", TextView.class);
    target.tvTypeCarAllNums = Utils.findRequiredViewAsType(source, R.id.tv_type_car_all_nums, "field 'tvTypeCarAllNums'", FrameLayout.class);
    // These view* fields are bound as plain View with no cast, so any widget type under that id is
    // accepted.
    target.viewTypeCarAll = Utils.findRequiredView(source, R.id.view_type_car_all, "field 'viewTypeCarAll'");
    target.tvTypeCarOnline = Utils.findRequiredViewAsType(source, R.id.tv_type_car_online, "field 'tvTypeCarOnline'", TextView.class);
    target.tvTypeCarOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_type_car_online_num, "field 'tvTypeCarOnlineNum'", TextView.class);
    target.tvTypeCarOnlineNums = Utils.findRequiredViewAsType(source, R.id.tv_type_car_online_nums, "field 'tvTypeCarOnlineNums'", FrameLayout.class);
    target.viewTypeCarOnline = Utils.findRequiredView(source, R.id.view_type_car_online, "field 'viewTypeCarOnline'");
    target.tvTypeCarWork = Utils.findRequiredViewAsType(source, R.id.tv_type_car_work, "field 'tvTypeCarWork'", TextView.class);
    target.tvTypeCarWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_type_car_work_num, "field 'tvTypeCarWorkNum'", TextView.class);
    target.tvTypeCarWorkNums = Utils.findRequiredViewAsType(source, R.id.tv_type_car_work_nums, "field 'tvTypeCarWorkNums'", FrameLayout.class);
    target.viewTypeCarWork = Utils.findRequiredView(source, R.id.view_type_car_work, "field 'viewTypeCarWork'");
    target.tvTypeCarOffline = Utils.findRequiredViewAsType(source, R.id.tv_type_car_offline, "field 'tvTypeCarOffline'", TextView.class);
    target.tvTypeCarOfflineNum = Utils.findRequiredViewAsType(source, R.id.tv_type_car_offline_num, "field 'tvTypeCarOfflineNum'", TextView.class);
    target.tvTypeCarOfflineNums = Utils.findRequiredViewAsType(source, R.id.tv_type_car_offline_nums, "field 'tvTypeCarOfflineNums'", FrameLayout.class);
    target.viewTypeCarOffline = Utils.findRequiredView(source, R.id.view_type_car_offline, "field 'viewTypeCarOffline'");
    target.tvTypeCarRepair = Utils.findRequiredViewAsType(source, R.id.tv_type_car_repair, "field 'tvTypeCarRepair'", TextView.class);
    target.tvTypeCarRepairNum = Utils.findRequiredViewAsType(source, R.id.tv_type_car_repair_num, "field 'tvTypeCarRepairNum'", TextView.class);
    target.tvTypeCarRepairNums = Utils.findRequiredViewAsType(source, R.id.tv_type_car_repair_nums, "field 'tvTypeCarRepairNums'", FrameLayout.class);
    target.viewTypeCarRepair = Utils.findRequiredView(source, R.id.view_type_car_repair, "field 'viewTypeCarRepair'");
    target.tvTypeCarTerminal = Utils.findRequiredViewAsType(source, R.id.tv_type_car_terminal, "field 'tvTypeCarTerminal'", TextView.class);
    target.tvTypeCarTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_type_car_terminal_num, "field 'tvTypeCarTerminalNum'", TextView.class);
    target.tvTypeCarTerminalNums = Utils.findRequiredViewAsType(source, R.id.tv_type_car_terminal_nums, "field 'tvTypeCarTerminalNums'", FrameLayout.class);
    target.viewTypeCarTerminal = Utils.findRequiredView(source, R.id.view_type_car_terminal, "field 'viewTypeCarTerminal'");
    target.vpCar = Utils.findRequiredViewAsType(source, R.id.vp_car, "field 'vpCar'", ViewPager.class);
    target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    // From here on the clickable rows are looked up only to attach listeners. The activity gets no
    // field for them, so this object's View fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.lin_type_car_all, "method 'lin_type_car_all_OnClick'");
    linTypeCarAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_car_all_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_online, "method 'lin_type_car_online_OnClick'");
    linTypeCarOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_car_online_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_work, "method 'lin_type_car_work_OnClick'");
    linTypeCarWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_car_work_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_offline, "method 'lin_type_car_offline_OnClick'");
    linTypeCarOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_car_offline_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_repair, "method 'lin_type_car_repair_OnClick'");
    linTypeCarRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_car_repair_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_terminal, "method 'lin_type_car_terminal_OnClick'");
    linTypeCarTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_car_terminal_OnClick();
      }
    });
    // The add button follows the same pattern. Its listener forwards to onAddCar and is removed
    // again in unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_car, "method 'onAddCar'");
    btnAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCar();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before anything else. A second unbind then
    // hits the null check and throws instead of clearing twice.
    CarManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the activity is null, so any activity code that runs
    // after unbind must not touch these views.
    target.linRight = null;
    target.tvRight = null;
    target.linTab = null;
    target.tvTypeCarAll = null;
    target.tvTypeCarAllNum = null;
    target.tvTypeCarAllNums = null;
    target.viewTypeCarAll = null;
    target.tvTypeCarOnline = null;
    target.tvTypeCarOnlineNum = null;
    target.tvTypeCarOnlineNums = null;
    target.viewTypeCarOnline = null;
    target.tvTypeCarWork = null;
    target.tvTypeCarWorkNum = null;
    target.tvTypeCarWorkNums = null;
    target.viewTypeCarWork = null;
    target.tvTypeCarOffline = null;
    target.tvTypeCarOfflineNum = null;
    target.tvTypeCarOfflineNums = null;
    target.viewTypeCarOffline = null;
    target.tvTypeCarRepair = null;
    target.tvTypeCarRepairNum = null;
    target.tvTypeCarRepairNums = null;
    target.viewTypeCarRepair = null;
    target.tvTypeCarTerminal = null;
    target.tvTypeCarTerminalNum = null;
    target.tvTypeCarTerminalNums = null;
    target.viewTypeCarTerminal = null;
    target.vpCar = null;
    target.linAdd = null;

    // Each anonymous listener captures the activity. Removing the listeners means a view that
    // outlives the activity no longer keeps it reachable.
    linRightView.setOnClickListener(null);
    linRightView = null;
    linTypeCarAllView.setOnClickListener(null);
    linTypeCarAllView = null;
    linTypeCarOnlineView.setOnClickListener(null);
    linTypeCarOnlineView = null;
    linTypeCarWorkView.setOnClickListener(null);
    linTypeCarWorkView = null;
    linTypeCarOfflineView.setOnClickListener(null);
    linTypeCarOfflineView = null;
    linTypeCarRepairView.setOnClickListener(null);
    linTypeCarRepairView = null;
    linTypeCarTerminalView.setOnClickListener(null);
    linTypeCarTerminalView = null;
    btnAddCarView.setOnClickListener(null);
    btnAddCarView = null;
  }
}
