/*
 * Binds the refuel record detail screen. It fills the watermark view, about eighteen text labels,
 * an address icon, two LinearLayout sections and a photo list. Taps on the address row go to
 * onAddress. Typed lookups check each view's class, and the first missing or mismatched id throws
 * while construction is still running. unbind nulls every filled field and detaches the address
 * listener. A binding can be unbound once, because a second call finds target null and throws.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

/**
 * 加油记录详情
 *
 */
public class OilMsgDetailActivity_ViewBinding implements Unbinder {
  private OilMsgDetailActivity target;

  /**
   * Stored only so unbind can detach the address row's listener, because the activity has no field
   * for lin_address.
   */
  private View viewLinAddress;

  public OilMsgDetailActivity_ViewBinding(OilMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilMsgDetailActivity_ViewBinding(final OilMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // The watermark is taken as a plain View, so unlike the other lookups it has no class check.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    // Every label from here to tv_oil_money_discounts must be a TextView, or construction stops at
    // the first mismatch.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'tvBigType'", TextView.class);
    target.tvSmallType = Utils.findRequiredViewAsType(source, R.id.tv_small_type, "field 'tvSmallType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOilDate = Utils.findRequiredViewAsType(source, R.id.tv_oil_date, "field 'tvOilDate'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address icon and the lin_address row below are separate ids. The icon is stored but not
    // clickable, and the row is clickable but not stored.
    target.iconAddress = Utils.findRequiredViewAsType(source, R.id.icon_address, "field 'iconAddress'", ImageView.class);
    // linCarOil and linDeputyOil must be LinearLayouts under these ids, so another container class
    // fails the cast check.
    target.linCarOil = Utils.findRequiredViewAsType(source, R.id.lin_car_oil, "field 'linCarOil'", LinearLayout.class);
    target.linDeputyOil = Utils.findRequiredViewAsType(source, R.id.lin_deputy_oil, "field 'linDeputyOil'", LinearLayout.class);
    target.oilStationTextView = Utils.findRequiredViewAsType(source, R.id.oilStationTextView, "field 'oilStationTextView'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
    target.tvUnitCost = Utils.findRequiredViewAsType(source, R.id.tv_unit_cost, "field 'tvUnitCost'", TextView.class);
    target.tvOilQuantity = Utils.findRequiredViewAsType(source, R.id.tv_oil_quantity, "field 'tvOilQuantity'", TextView.class);
    target.tvOilMoney = Utils.findRequiredViewAsType(source, R.id.tv_oil_money, "field 'tvOilMoney'", TextView.class);
    target.tvOilMoneyDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_oil_money_discounts, "field 'tvOilMoneyDiscounts'", TextView.class);
    // The photo RecyclerView is the last field filled before the single listener is attached.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The description names only a method, so only viewLinAddress keeps this row.
    view = Utils.findRequiredView(source, R.id.lin_address, "method 'onAddress'");
    viewLinAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddress();
      }
    });
  }

  @Override
  public void unbind() {
    OilMsgDetailActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is nulled in the same order, so the activity stops
    // holding views from this layout.
    target.waterMark = null;
    target.tvPlate = null;
    target.tvType = null;
    target.tvModel = null;
    target.tvCarModel = null;
    target.tvBigType = null;
    target.tvSmallType = null;
    target.tvCreateTime = null;
    target.tvOilDate = null;
    target.tvOperator = null;
    target.tvAddress = null;
    target.iconAddress = null;
    target.linCarOil = null;
    target.linDeputyOil = null;
    target.oilStationTextView = null;
    target.tvMile = null;
    target.tvUnitCost = null;
    target.tvOilQuantity = null;
    target.tvOilMoney = null;
    target.tvOilMoneyDiscounts = null;
    target.rvPhoto = null;

    // The listener captures target, so it is removed to drop the last link from the layout back to
    // the activity.
    viewLinAddress.setOnClickListener(null);
    viewLinAddress = null;
  }
}
