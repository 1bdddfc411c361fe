/*
 * Binds a MainBoxManageFragment to its form layout, covering cost, oil amount, money, photo and
 * image-button views plus a mileage group made of flMile, etNowMile, tvMileMust and the clickable
 * iconMileCheck. The constructor fills seventeen fragment fields and attaches six click listeners.
 * Three of those listeners call getImgClose with the clicked view: img_now_mile, img_oil_money and
 * img_oil_money_discounts. unbind runs once, nulls the fields, then detaches all six listeners
 * through the views kept in this object.
 */
package com.obravik.home_module.ui.refuel.fragment.manage;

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

public class MainBoxManageFragment_ViewBinding implements Unbinder {
  private MainBoxManageFragment target;

  /**
   * One field per clickable view; unbind clears each of them, so adding a listener needs a
   * matching field and matching cleanup lines.
   */
  private View view2131427906;

  private View view2131428019;

  private View view2131427892;

  private View view2131427886;

  private View view2131427884;

  private View view2131427908;

  public MainBoxManageFragment_ViewBinding(final MainBoxManageFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first missing or mistyped view, leaving the
    // fragment's later fields unset.
    target.flMile = Utils.findRequiredViewAsType(source, R.id.fl_mile, "field 'flMile'", FrameLayout.class);
    target.etNowMile = Utils.findRequiredViewAsType(source, R.id.et_now_mile, "field 'etNowMile'", EditText.class);
    target.tvMileMust = Utils.findRequiredViewAsType(source, R.id.tv_mile_must, "field 'tvMileMust'", TextView.class);
    // onMileCheck takes no argument, unlike getImgClose, so the tapped icon is not passed to it.
    view = Utils.findRequiredView(source, R.id.icon_mile_check, "field 'iconMileCheck' and method 'onMileCheck'");
    target.iconMileCheck = Utils.castView(view, R.id.icon_mile_check, "field 'iconMileCheck'", ImageView.class);
    view2131427906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMileCheck();
      }
    });
    // Tapping the unit cost field calls onCostInput; this is a click listener, so text entry alone
    // does not reach that method.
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
    view = Utils.findRequiredView(source, R.id.image_example, "field 'imageExample' and method 'onImageExample'");
    target.imageExample = Utils.castView(view, R.id.image_example, "field 'imageExample'", ImageView.class);
    view2131427892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageExample();
      }
    });
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
    target.tvOilQuantity = Utils.findRequiredViewAsType(source, R.id.tv_oil_quantity, "field 'tvOilQuantity'", TextView.class);
    target.oilStationRedStarTextView = Utils.findRequiredViewAsType(source, R.id.oilStationRedStarTextView, "field 'oilStationRedStarTextView'", TextView.class);
    target.oilStationTextView = Utils.findRequiredViewAsType(source, R.id.oilStationTextView, "field 'oilStationTextView'", TextView.class);
    target.etOilMoney = Utils.findRequiredViewAsType(source, R.id.et_oil_money, "field 'etOilMoney'", EditText.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.etOilMoneyDiscounts = Utils.findRequiredViewAsType(source, R.id.et_oil_money_discounts, "field 'etOilMoneyDiscounts'", EditText.class);
    target.tvMoneyTipDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_money_tip_discounts, "field 'tvMoneyTipDiscounts'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // First of three views sharing getImgClose.
    view = Utils.findRequiredView(source, R.id.img_oil_money, "method 'getImgClose'");
    view2131427886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_oil_money_discounts, "method 'getImgClose'");
    view2131427884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
    // A third view on getImgClose; only the view passed in separates img_now_mile from the two
    // money images.
    view = Utils.findRequiredView(source, R.id.img_now_mile, "method 'getImgClose'");
    view2131427908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainBoxManageFragment target = this.target;
    // Throws on a repeat call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMile = null;
    target.etNowMile = null;
    target.tvMileMust = null;
    target.iconMileCheck = null;
    target.etUnitCost = null;
    target.tvCostTip = null;
    target.imageExample = null;
    target.tipsTextView = null;
    target.tvOilQuantity = null;
    target.oilStationRedStarTextView = null;
    target.oilStationTextView = null;
    target.etOilMoney = null;
    target.tvMoneyTip = null;
    target.etOilMoneyDiscounts = null;
    target.tvMoneyTipDiscounts = null;
    target.rvPhoto = null;
    target.space = null;

    // Each stored view loses its listener before its reference is cleared; reversing that pair
    // would call setOnClickListener on null.
    view2131427906.setOnClickListener(null);
    view2131427906 = null;
    view2131428019.setOnClickListener(null);
    view2131428019 = null;
    view2131427892.setOnClickListener(null);
    view2131427892 = null;
    view2131427886.setOnClickListener(null);
    view2131427886 = null;
    view2131427884.setOnClickListener(null);
    view2131427884 = null;
    view2131427908.setOnClickListener(null);
    view2131427908 = null;
  }
}
