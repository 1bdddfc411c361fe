/*
 * Binds the views of a PunchClockInFragment: name, duty and company text, an image, several row
 * layouts, two RecyclerViews and three tappable controls. Unlike the other click bindings here,
 * the three handlers onDuty, offDuty and onPunchDetail take no argument. Each control therefore
 * has its own method, and the tapped view is not passed on. The tappable views are retained
 * privately so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.message_module.R;

public class PunchClockInFragment_ViewBinding implements Unbinder {
  private PunchClockInFragment target;

  /**
   * Kept for unbind. Each listener holds the fragment, so leaving them attached would keep it
   * reachable from these views.
   */
  private View linPunchOnView;
  private View linPunchOffView;
  private View btnPunchDetailView;

  /**
   * The caller supplies the fragment's inflated root. Any id below that is missing from it makes
   * the constructor throw IllegalStateException naming the field.
   */
  public PunchClockInFragment_ViewBinding(final PunchClockInFragment target, View source) {
    this.target = target;

    View view;
    // The field name tv_punch_statistics matches the id literally, unlike the camel-case fields
    // below.
    target.tv_punch_statistics = Utils.findRequiredViewAsType(source, R.id.tv_punch_statistics, "field 'tv_punch_statistics'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_punch_on, "field 'linPunchOn' and method 'onDuty'");
    target.linPunchOn = Utils.castView(view, R.id.lin_punch_on, "field 'linPunchOn'", LinearLayout.class);
    linPunchOnView = view;
    // p0 is ignored because onDuty takes no view. The debouncing listener still drops a repeat tap
    // that arrives before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_punch_off, "field 'linPunchOff' and method 'offDuty'");
    target.linPunchOff = Utils.castView(view, R.id.lin_punch_off, "field 'linPunchOff'", LinearLayout.class);
    linPunchOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_punch_detail, "field 'btnPunchDetail' and method 'onPunchDetail'");
    target.btnPunchDetail = Utils.castView(view, R.id.btn_punch_detail, "field 'btnPunchDetail'", Button.class);
    btnPunchDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPunchDetail();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    target.linDuty = Utils.findRequiredViewAsType(source, R.id.lin_duty, "field 'linDuty'", LinearLayout.class);
    target.linPunch = Utils.findRequiredViewAsType(source, R.id.lin_punch, "field 'linPunch'", LinearLayout.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so a second call throws here.
    PunchClockInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_punch_statistics = null;
    target.tvName = null;
    target.tvDuty = null;
    target.tvCompany = null;
    target.linPunchOn = null;
    target.linPunchOff = null;
    target.btnPunchDetail = null;
    target.img = null;
    target.linName = null;
    target.linDuty = null;
    target.linPunch = null;
    target.rvPlan = null;
    target.rvList = null;

    // Listeners are removed after the fields are cleared, using the retained copies. Afterwards a
    // tap on these controls no longer calls onDuty, offDuty or onPunchDetail.
    linPunchOnView.setOnClickListener(null);
    linPunchOnView = null;
    linPunchOffView.setOnClickListener(null);
    linPunchOffView = null;
    btnPunchDetailView.setOnClickListener(null);
    btnPunchDetailView = null;
  }
}
