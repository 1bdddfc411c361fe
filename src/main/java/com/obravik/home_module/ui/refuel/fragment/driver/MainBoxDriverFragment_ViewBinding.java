/*
 * Fills the view fields of a MainBoxDriverFragment from an inflated layout and attaches six click
 * handlers, then undoes both in unbind. Before the cost, oil-money and photo views, it adds a mile
 * block: a frame, a mile input, a required-mark label, a tip view, a clear icon and a check icon.
 * Each clickable view is also kept in a private field, which unbind uses to detach listeners after
 * nulling the target's fields. unbind may run only once.
 */
package com.obravik.home_module.ui.refuel.fragment.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class MainBoxDriverFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it first and treats null as an already
   * released binding.
   */
  private MainBoxDriverFragment target;

  /**
   * These six private fields mirror the clickable views; imageExampleView is the only one with no
   * matching field on the target, so it is reachable here alone.
   */
  private View imgNowMileView;

  private View iconMileCheckView;

  private View costInputView;

  private View imgOilMoneyView;

  private View imgOilMoneyDiscountsView;

  private View imageExampleView;

  public MainBoxDriverFragment_ViewBinding(final MainBoxDriverFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in its description, if the id is
    // missing from source or the view has another type, so the constructor either binds everything
    // or fails.
    target.flMile = Utils.findRequiredViewAsType(source, R.id.fl_mile, "field 'flMile'", FrameLayout.class);
    target.etNowMile = Utils.findRequiredViewAsType(source, R.id.et_now_mile, "field 'etNowMile'", EditText.class);
    target.tvMileMust = Utils.findRequiredViewAsType(source, R.id.tv_mile_must, "field 'tvMileMust'", TextView.class);
    target.viewMileTip = Utils.findRequiredView(source, R.id.view_mile_tip, "field 'viewMileTip'");
    view = Utils.findRequiredView(source, R.id.img_now_mile, "field 'imgNowMile' and method 'getImgClose'");
    target.imgNowMile = Utils.castView(view, R.id.img_now_mile, "field 'imgNowMile'", ImageView.class);
    imgNowMileView = view;
    // imgNowMile, imgOilMoney and imgOilMoneyDiscounts all route to getImgClose with the clicked
    // view, so that method must branch on which view it receives to know which input to clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getImgClose(clickedView);
      }
    });
    // The check icon is bound both as a field and to onMileCheck, so the fragment can change the
    // icon and react to its taps.
    view = Utils.findRequiredView(source, R.id.icon_mile_check, "field 'iconMileCheck' and method 'onMileCheck'");
    target.iconMileCheck = Utils.castView(view, R.id.icon_mile_check, "field 'iconMileCheck'", ImageView.class);
    iconMileCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMileCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_unit_cost, "field 'etUnitCost' and method 'onCostInput'");
    target.etUnitCost = Utils.castView(view, R.id.et_unit_cost, "field 'etUnitCost'", EditText.class);
    costInputView = view;
    // A tap on the unit-cost EditText calls onCostInput; the debounced listener lets a quick
    // double tap trigger it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCostInput();
      }
    });
    target.tvCostTip = Utils.findRequiredViewAsType(source, R.id.tv_cost_tip, "field 'tvCostTip'", TextView.class);
    target.viewCostTip = Utils.findRequiredView(source, R.id.view_cost_tip, "field 'viewCostTip'");
    target.tvOilQuantity = Utils.findRequiredViewAsType(source, R.id.tv_oil_quantity, "field 'tvOilQuantity'", TextView.class);
    target.oilStationTextView = Utils.findRequiredViewAsType(source, R.id.oilStationTextView, "field 'oilStationTextView'", TextView.class);
    target.etOilMoney = Utils.findRequiredViewAsType(source, R.id.et_oil_money, "field 'etOilMoney'", EditText.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.viewOilMoney = Utils.findRequiredView(source, R.id.view_oil_money, "field 'viewOilMoney'");
    view = Utils.findRequiredView(source, R.id.img_oil_money, "field 'imgOilMoney' and method 'getImgClose'");
    target.imgOilMoney = Utils.castView(view, R.id.img_oil_money, "field 'imgOilMoney'", ImageView.class);
    imgOilMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getImgClose(clickedView);
      }
    });
    target.etOilMoneyDiscounts = Utils.findRequiredViewAsType(source, R.id.et_oil_money_discounts, "field 'etOilMoneyDiscounts'", EditText.class);
    target.tvMoneyTipDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_money_tip_discounts, "field 'tvMoneyTipDiscounts'", TextView.class);
    target.viewOilMoneyDiscounts = Utils.findRequiredView(source, R.id.view_oil_money_discounts, "field 'viewOilMoneyDiscounts'");
    view = Utils.findRequiredView(source, R.id.img_oil_money_discounts, "field 'imgOilMoneyDiscounts' and method 'getImgClose'");
    target.imgOilMoneyDiscounts = Utils.castView(view, R.id.img_oil_money_discounts, "field 'imgOilMoneyDiscounts'", ImageView.class);
    imgOilMoneyDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getImgClose(clickedView);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // The image_example lookup binds only a handler, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.image_example, "method 'onImageExample'");
    imageExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageExample();
      }
    });
  }

  @Override
  public void unbind() {
    MainBoxDriverFragment target = this.target;
    // The first unbind sets this.target to null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so after unbind the fragment holds no view
    // references.
    target.flMile = null;
    target.etNowMile = null;
    target.tvMileMust = null;
    target.viewMileTip = null;
    target.imgNowMile = null;
    target.iconMileCheck = null;
    target.etUnitCost = null;
    target.tvCostTip = null;
    target.viewCostTip = null;
    target.tvOilQuantity = null;
    target.oilStationTextView = null;
    target.etOilMoney = null;
    target.tvMoneyTip = null;
    target.viewOilMoney = null;
    target.imgOilMoney = null;
    target.etOilMoneyDiscounts = null;
    target.tvMoneyTipDiscounts = null;
    target.viewOilMoneyDiscounts = null;
    target.imgOilMoneyDiscounts = null;
    target.rvPhoto = null;
    target.space = null;

    // Listeners are removed after the fields are cleared; each anonymous listener captures target,
    // and clearing it stops the views from keeping the fragment reachable.
    imgNowMileView.setOnClickListener(null);
    imgNowMileView = null;
    iconMileCheckView.setOnClickListener(null);
    iconMileCheckView = null;
    costInputView.setOnClickListener(null);
    costInputView = null;
    imgOilMoneyView.setOnClickListener(null);
    imgOilMoneyView = null;
    imgOilMoneyDiscountsView.setOnClickListener(null);
    imgOilMoneyDiscountsView = null;
    imageExampleView.setOnClickListener(null);
    imageExampleView = null;
  }
}
