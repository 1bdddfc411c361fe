/*
 * Binds ReportFormFragment's tab group, tip text, list, line and diffuse layouts and its
 * swipe-refresh layout to fields. Clicks on the diffuse layout go to onDiffuse along with the
 * clicked view. There is no one-argument constructor here, so the caller supplies the root view to
 * search. Unbind clears every field and the one listener.
 */
package com.obravik.home_module.ui.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ReportFormFragment_ViewBinding implements Unbinder {
  private ReportFormFragment target;

  private View viewLinDiffuse;

  /**
   * Source is the root searched for each id, and any id missing below it throws during
   * construction.
   */
  public ReportFormFragment_ViewBinding(final ReportFormFragment target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.linLine = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linLine'", LinearLayout.class);
    View view;
    // Found once, then cast to LinearLayout for the field and kept as a plain View in
    // viewLinDiffuse for unbind.
    view = Utils.findRequiredView(source, R.id.lin_diffuse, "field 'linDiffuse' and method 'onDiffuse'");
    target.linDiffuse = Utils.castView(view, R.id.lin_diffuse, "field 'linDiffuse'", LinearLayout.class);
    viewLinDiffuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiffuse(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReportFormFragment target = this.target;
    // Reading into a local lets the fields be cleared after this.target is nulled, and a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.tvTip = null;
    target.rvList = null;
    target.linLine = null;
    target.linDiffuse = null;
    target.mSwipeRefreshLayout = null;

    viewLinDiffuse.setOnClickListener(null);
    viewLinDiffuse = null;
  }
}
