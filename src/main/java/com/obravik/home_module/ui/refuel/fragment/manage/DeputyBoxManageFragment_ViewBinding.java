/*
 * Binds a DeputyBoxManageFragment to its form layout: the constructor stores thirteen views in the
 * fragment's fields and attaches click handlers to four views. Two of those views, et_unit_cost
 * and image_example, are also fragment fields. The other two, img_oil_money and
 * img_oil_money_discounts, are wired only to getImgClose. Each clicked view is kept here so
 * unbind, which may run once, can remove its listener after nulling the fragment's fields.
 */
package com.obravik.home_module.ui.refuel.fragment.manage;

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

public class DeputyBoxManageFragment_ViewBinding implements Unbinder {
  private DeputyBoxManageFragment target;

  private View view2131428019;

  private View view2131427892;

  private View view2131427886;

  private View view2131427884;

  public DeputyBoxManageFragment_ViewBinding(final DeputyBoxManageFragment target, View source) {
    this.target = target;

    View view;
    // The unit cost EditText gets a click listener, so onCostInput runs on a tap, not on typing;
    // the fragment field and view2131428019 hold the same view.
    view = Utils.findRequiredView(source, R.id.et_unit_cost, "field 'etUnitCost' and method 'onCostInput'");
    target.etUnitCost = Utils.castView(view, R.id.et_unit_cost, "field 'etUnitCost'", EditText.class);
    view2131428019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCostInput();
      }
    });
    target.tvCostTip = Utils.findRequiredViewAsType(source, R.id.tv_cost_tip, "field 'tvCostTip'", TextView.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
    target.tvOilQuantity = Utils.findRequiredViewAsType(source, R.id.tv_oil_quantity, "field 'tvOilQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_example, "field 'imageExample' and method 'onImageExample'");
    target.imageExample = Utils.castView(view, R.id.image_example, "field 'imageExample'", ImageView.class);
    view2131427892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageExample();
      }
    });
    target.oilStationRedStarTextView = Utils.findRequiredViewAsType(source, R.id.oilStationRedStarTextView, "field 'oilStationRedStarTextView'", TextView.class);
    target.oilStationTextView = Utils.findRequiredViewAsType(source, R.id.oilStationTextView, "field 'oilStationTextView'", TextView.class);
    target.etOilMoney = Utils.findRequiredViewAsType(source, R.id.et_oil_money, "field 'etOilMoney'", EditText.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.etOilMoneyDiscounts = Utils.findRequiredViewAsType(source, R.id.et_oil_money_discounts, "field 'etOilMoneyDiscounts'", EditText.class);
    target.tvMoneyTipDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_money_tip_discounts, "field 'tvMoneyTipDiscounts'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // getImgClose receives the clicked view, so one method can serve both image buttons and tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.img_oil_money, "method 'getImgClose'");
    view2131427886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
    // The second image button reuses the same handler but needs its own stored field so its
    // listener can be removed separately in unbind.
    view = Utils.findRequiredView(source, R.id.img_oil_money_discounts, "method 'getImgClose'");
    view2131427884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeputyBoxManageFragment target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUnitCost = null;
    target.tvCostTip = null;
    target.tipsTextView = null;
    target.tvOilQuantity = null;
    target.imageExample = null;
    target.oilStationRedStarTextView = null;
    target.oilStationTextView = null;
    target.etOilMoney = null;
    target.tvMoneyTip = null;
    target.etOilMoneyDiscounts = null;
    target.tvMoneyTipDiscounts = null;
    target.rvPhoto = null;
    target.space = null;

    // Listeners are cleared through the stored views because the two image buttons have no
    // fragment field to reach them by.
    view2131428019.setOnClickListener(null);
    view2131428019 = null;
    view2131427892.setOnClickListener(null);
    view2131427892 = null;
    view2131427886.setOnClickListener(null);
    view2131427886 = null;
    view2131427884.setOnClickListener(null);
    view2131427884 = null;
  }
}
