/*
 * Binds the text fields and two lists of a maintenance-detail screen onto its activity. There are
 * no click handlers, so binding is pure lookup, and unbind() only nulls the eleven fields it
 * assigned. The one-argument constructor searches the window's decor view, so the content view
 * must be set first.
 */
package com.obravik.home_module.ui.upkeep.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class MaintainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can find the fields to clear; it becomes null once unbind() has run.
   */
  private MaintainDetailActivity target;

  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so the constructor either fills all eleven fields or fails partway
    // with the earlier ones already assigned.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvFactoryNum = Utils.findRequiredViewAsType(source, R.id.tv_factory_num, "field 'tvFactoryNum'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDateNow = Utils.findRequiredViewAsType(source, R.id.tv_date_now, "field 'tvDateNow'", TextView.class);
    target.tvMileNow = Utils.findRequiredViewAsType(source, R.id.tv_mile_now, "field 'tvMileNow'", TextView.class);
    target.tvMaintainCount = Utils.findRequiredViewAsType(source, R.id.tv_maintain_count, "field 'tvMaintainCount'", TextView.class);
    // rvList and rvPhoto are two separate RecyclerViews; the binding only finds them and sets no
    // adapter or layout manager.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintainDetailActivity target = this.target;
    // The guard makes a repeated unbind() fail fast instead of quietly returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlate = null;
    target.tvType = null;
    target.tvModel = null;
    target.tvTeam = null;
    target.tvFactoryNum = null;
    target.tvCarNum = null;
    target.tvDateNow = null;
    target.tvMileNow = null;
    target.tvMaintainCount = null;
    target.rvList = null;
    target.rvPhoto = null;
  }
}
