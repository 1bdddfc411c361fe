/*
 * Links an analysis screen's header, three selectable tabs and a view pager to fields and handlers
 * on its activity. The constructor looks up each view by id, assigns the activity's fields and
 * sets click listeners on four views. All three tab containers share the onOil handler. unbind()
 * can run once: it clears the fields and the listeners.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class SynthesizeAnalyzeActivity_ViewBinding implements Unbinder {
  private SynthesizeAnalyzeActivity target;

  /**
   * These four views are kept only so unbind() can detach the listeners added to them.
   */
  private View linRightView;

  private View linOilView;

  private View linWaterView;

  private View linCostView;

  public SynthesizeAnalyzeActivity_ViewBinding(SynthesizeAnalyzeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SynthesizeAnalyzeActivity_ViewBinding(final SynthesizeAnalyzeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
    // viewOil, viewWater and viewCost are plain View fields, so no type check is done beyond being
    // present.
    target.viewOil = Utils.findRequiredView(source, R.id.view_oil, "field 'viewOil'");
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
    target.viewWater = Utils.findRequiredView(source, R.id.view_water, "field 'viewWater'");
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.viewCost = Utils.findRequiredView(source, R.id.view_cost, "field 'viewCost'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // lin_oil, lin_water and lin_cost all call onOil(p0) with the tapped view. The handler must
    // tell the three tabs apart from that argument, for example by its id.
    view = Utils.findRequiredView(source, R.id.lin_oil, "method 'onOil'");
    linOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOil(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_water, "method 'onOil'");
    linWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOil(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cost, "method 'onOil'");
    linCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOil(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SynthesizeAnalyzeActivity target = this.target;
    // The first unbind() nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRight = null;
    target.tvRight = null;
    target.tvOil = null;
    target.viewOil = null;
    target.tvWater = null;
    target.viewWater = null;
    target.tvCost = null;
    target.viewCost = null;
    target.viewPager = null;

    // Removing the listeners breaks their hold on the activity before the views are dropped.
    linRightView.setOnClickListener(null);
    linRightView = null;
    linOilView.setOnClickListener(null);
    linOilView = null;
    linWaterView.setOnClickListener(null);
    linWaterView = null;
    linCostView.setOnClickListener(null);
    linCostView = null;
  }
}
