/*
 * Fills the view fields of a DeputyBoxDriverFragment from an inflated layout and attaches four
 * click handlers, then undoes both in unbind. The constructor looks up each id in source, checks
 * its type, stores it on the target, and keeps each clickable view in a private field. unbind uses
 * those private fields to detach the listeners after nulling the target's fields. The binding is
 * single use: a second unbind throws.
 */
package com.obravik.home_module.ui.refuel.fragment.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class DeputyBoxDriverFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DeputyBoxDriverFragment target;

  /**
   * The four private view fields exist only so unbind can remove listeners, including on
   * image_example, which has no field on the target.
   */
  private View costInputView;

  private View imgOilMoneyView;

  private View imgOilMoneyDiscountsView;

  private View imageExampleView;

  public DeputyBoxDriverFragment_ViewBinding(final DeputyBoxDriverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent from source, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.et_unit_cost, "field 'etUnitCost' and method 'onCostInput'");
    // castView throws if the found view is not an EditText, so a layout type change fails here
    // rather than later in the fragment.
    target.etUnitCost = Utils.castView(view, R.id.et_unit_cost, "field 'etUnitCost'", EditText.class);
    costInputView = view;
    // A debounced listener lets a quick double tap reach onCostInput once instead of twice.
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
    // This listener and the one on img_oil_money_discounts both call getImgClose with the clicked
    // view, so that method has to tell the two apart by the view it receives.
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
    // Only a click handler is bound here, so imageExampleView holds the sole reference unbind uses
    // to detach it.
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
    DeputyBoxDriverFragment target = this.target;
    // Guard against double release: the first unbind nulls this.target, so a repeated call fails
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Clearing each listener drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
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
