/*
 * Connects an AddOilDriverActivity3 screen to its layout. The constructor finds each view by
 * resource id under a root view, stores it in the activity's fields, and attaches click listeners
 * that call the activity's handler methods; unbind later undoes all of this. The form has two
 * parallel halves, a deputy set (ids ending in _deputy) and a main set, each with unit cost, oil
 * quantity, station, money, discount money and a photo list, plus mileage, plate, type and OCR
 * controls. Each view that gets a listener is also kept in this object's own fields so unbind can
 * detach it. Binding must run on the UI thread before the activity reads those fields, and unbind
 * may run only once.
 */
package com.obravik.home_module.ui.refuel.view.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AddOilDriverActivity3_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddOilDriverActivity3 target;

  /**
   * Each view that receives a click listener is referenced here only so unbind can clear that
   * listener.
   */
  private View etUnitCostDeputyView;

  private View imgOilMoneyDeputyView;

  private View imgOilMoneyDiscountsDeputyView;

  private View imgNowMileView;

  private View iconMileCheckView;

  private View etUnitCostView;

  private View imgOilMoneyView;

  private View imgOilMoneyDiscountsView;

  private View linPlateView;

  private View tvTypeCarView;

  private View tvTypeDeputyView;

  /**
   * From here down, the views are bound only for a click handler (OCR, appearance OCR, keep,
   * submit and the two example images). The activity has no field for them, so these references
   * are the only handle on them.
   */
  private View iconOcrView;

  private View appearanceOcrView;

  private View tvKeepView;

  private View btnSubmitView;

  private View imageExampleView;

  private View imageExampleDeputyView;

  /**
   * Uses the activity window's decor view as the search root, so each id is looked up across the
   * whole window content rather than one sub-tree.
   */
  @UiThread
  public AddOilDriverActivity3_ViewBinding(AddOilDriverActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. If an id is missing under source, Utils.findRequiredView
   * throws IllegalStateException naming the field or method from the description string. If a view
   * has the wrong class, castView throws. A layout change that drops or retypes a view therefore
   * fails at bind time instead of leaving a null field.
   */
  @UiThread
  public AddOilDriverActivity3_ViewBinding(final AddOilDriverActivity3 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast into
    // the field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.et_unit_cost_deputy, "field 'etUnitCostDeputy' and method 'onCostInputs'");
    target.etUnitCostDeputy = Utils.castView(view, R.id.et_unit_cost_deputy, "field 'etUnitCostDeputy'", EditText.class);
    etUnitCostDeputyView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCostInputs();
      }
    });
    target.tvCostTipDeputy = Utils.findRequiredViewAsType(source, R.id.tv_cost_tip_deputy, "field 'tvCostTipDeputy'", TextView.class);
    target.deputyDescTextView = Utils.findRequiredViewAsType(source, R.id.deputyDescTextView, "field 'deputyDescTextView'", TextView.class);
    // Plain View fields, such as these tip views, use findRequiredView with no cast, since any
    // View subclass is accepted.
    target.viewCostTipDeputy = Utils.findRequiredView(source, R.id.view_cost_tip_deputy, "field 'viewCostTipDeputy'");
    target.tvOilQuantityDeputy = Utils.findRequiredViewAsType(source, R.id.tv_oil_quantity_deputy, "field 'tvOilQuantityDeputy'", TextView.class);
    target.oilStationTextViewDeputy = Utils.findRequiredViewAsType(source, R.id.oilStationTextView_deputy, "field 'oilStationTextViewDeputy'", TextView.class);
    target.etOilMoneyDeputy = Utils.findRequiredViewAsType(source, R.id.et_oil_money_deputy, "field 'etOilMoneyDeputy'", EditText.class);
    target.tvMoneyTipDeputy = Utils.findRequiredViewAsType(source, R.id.tv_money_tip_deputy, "field 'tvMoneyTipDeputy'", TextView.class);
    target.viewOilMoneyDeputy = Utils.findRequiredView(source, R.id.view_oil_money_deputy, "field 'viewOilMoneyDeputy'");
    // Both deputy clear icons, for money and for discount money, call the same getImgCloses. The
    // clicked view passed in is the only argument that tells them apart.
    view = Utils.findRequiredView(source, R.id.img_oil_money_deputy, "field 'imgOilMoneyDeputy' and method 'getImgCloses'");
    target.imgOilMoneyDeputy = Utils.castView(view, R.id.img_oil_money_deputy, "field 'imgOilMoneyDeputy'", ImageView.class);
    imgOilMoneyDeputyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgCloses(p0);
      }
    });
    target.etOilMoneyDiscountsDeputy = Utils.findRequiredViewAsType(source, R.id.et_oil_money_discounts_deputy, "field 'etOilMoneyDiscountsDeputy'", EditText.class);
    target.tvMoneyTipDiscountsDeputy = Utils.findRequiredViewAsType(source, R.id.tv_money_tip_discounts_deputy, "field 'tvMoneyTipDiscountsDeputy'", TextView.class);
    target.viewOilMoneyDiscountsDeputy = Utils.findRequiredView(source, R.id.view_oil_money_discounts_deputy, "field 'viewOilMoneyDiscountsDeputy'");
    view = Utils.findRequiredView(source, R.id.img_oil_money_discounts_deputy, "field 'imgOilMoneyDiscountsDeputy' and method 'getImgCloses'");
    target.imgOilMoneyDiscountsDeputy = Utils.castView(view, R.id.img_oil_money_discounts_deputy, "field 'imgOilMoneyDiscountsDeputy'", ImageView.class);
    imgOilMoneyDiscountsDeputyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgCloses(p0);
      }
    });
    // The photo list is bound only as a RecyclerView field. Its adapter and items are not set up
    // here.
    target.rvPhotoDeputy = Utils.findRequiredViewAsType(source, R.id.rv_photo_deputy, "field 'rvPhotoDeputy'", RecyclerView.class);
    target.spaceDeputy = Utils.findRequiredViewAsType(source, R.id.space_deputy, "field 'spaceDeputy'", Space.class);
    target.flMile = Utils.findRequiredViewAsType(source, R.id.fl_mile, "field 'flMile'", FrameLayout.class);
    target.etNowMile = Utils.findRequiredViewAsType(source, R.id.et_now_mile, "field 'etNowMile'", EditText.class);
    target.tvMileMust = Utils.findRequiredViewAsType(source, R.id.tv_mile_must, "field 'tvMileMust'", TextView.class);
    target.viewMileTip = Utils.findRequiredView(source, R.id.view_mile_tip, "field 'viewMileTip'");
    // The mileage icon and the main money and discount money icons share getImgClose, again told
    // apart only by the view passed in. The deputy icons use the separate getImgCloses.
    view = Utils.findRequiredView(source, R.id.img_now_mile, "field 'imgNowMile' and method 'getImgClose'");
    target.imgNowMile = Utils.castView(view, R.id.img_now_mile, "field 'imgNowMile'", ImageView.class);
    imgNowMileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
    // onMileCheck takes no arguments, so this listener ignores which view was clicked.
    view = Utils.findRequiredView(source, R.id.icon_mile_check, "field 'iconMileCheck' and method 'onMileCheck'");
    target.iconMileCheck = Utils.castView(view, R.id.icon_mile_check, "field 'iconMileCheck'", ImageView.class);
    iconMileCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMileCheck();
      }
    });
    // Taps on the main unit cost field go to onCostInput, while the deputy field above goes to
    // onCostInputs, a different method.
    view = Utils.findRequiredView(source, R.id.et_unit_cost, "field 'etUnitCost' and method 'onCostInput'");
    target.etUnitCost = Utils.castView(view, R.id.et_unit_cost, "field 'etUnitCost'", EditText.class);
    etUnitCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCostInput();
      }
    });
    target.tvCostTip = Utils.findRequiredViewAsType(source, R.id.tv_cost_tip, "field 'tvCostTip'", TextView.class);
    target.mainDescTextView = Utils.findRequiredViewAsType(source, R.id.mainDescTextView, "field 'mainDescTextView'", TextView.class);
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
      public void doClick(View p0) {
        target.getImgClose(p0);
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
      public void doClick(View p0) {
        target.getImgClose(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    // The whole plate row carries the onCar listener. iconPlate and tvPlate inside it are bound
    // below as fields only, with no listener of their own here.
    view = Utils.findRequiredView(source, R.id.lin_plate, "field 'linPlate' and method 'onCar'");
    target.linPlate = Utils.castView(view, R.id.lin_plate, "field 'linPlate'", LinearLayout.class);
    linPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCar();
      }
    });
    target.iconPlate = Utils.findRequiredViewAsType(source, R.id.icon_plate, "field 'iconPlate'", ImageView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_car, "field 'tvTypeCar' and method 'onTypeCar'");
    target.tvTypeCar = Utils.castView(view, R.id.tv_type_car, "field 'tvTypeCar'", TextView.class);
    tvTypeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeCar();
      }
    });
    // The description and the activity field keep the spelling tvTypedeputy with a lower-case d,
    // so the activity's field must be declared with exactly that name.
    view = Utils.findRequiredView(source, R.id.tv_type_deputy, "field 'tvTypedeputy' and method 'onTypeDeputy'");
    target.tvTypedeputy = Utils.castView(view, R.id.tv_type_deputy, "field 'tvTypedeputy'", TextView.class);
    tvTypeDeputyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeDeputy();
      }
    });
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", LinearLayout.class);
    // mainBoxLayout and deputyBoxLayout are bound as plain View, so the activity can change
    // visibility or layout but gets no subclass methods.
    target.mainBoxLayout = Utils.findRequiredView(source, R.id.main_box_layout, "field 'mainBoxLayout'");
    target.deputyBoxLayout = Utils.findRequiredView(source, R.id.deputy_box_layout, "field 'deputyBoxLayout'");
    // The description names only the method because this view has no activity field; a missing id
    // still throws at bind time.
    view = Utils.findRequiredView(source, R.id.icon_ocr, "method 'onOCR'");
    iconOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOCR();
      }
    });
    view = Utils.findRequiredView(source, R.id.appearance_ocr, "method 'appearanceOcr'");
    appearanceOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appearanceOcr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep, "method 'onKeepClick'");
    tvKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeepClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example, "method 'onImageExample'");
    imageExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example_deputy, "method 'onImageExamples'");
    imageExampleDeputyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageExamples();
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's fields, then detaches each listener and
   * drops this object's view references, so neither the activity nor the listeners keep views
   * alive after the layout goes. target is copied to a local and this.target is nulled first, so a
   * repeated call throws IllegalStateException before it touches any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOilDriverActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, and code in the activity that
    // reads them after unbind gets a NullPointerException.
    target.etUnitCostDeputy = null;
    target.tvCostTipDeputy = null;
    target.deputyDescTextView = null;
    target.viewCostTipDeputy = null;
    target.tvOilQuantityDeputy = null;
    target.oilStationTextViewDeputy = null;
    target.etOilMoneyDeputy = null;
    target.tvMoneyTipDeputy = null;
    target.viewOilMoneyDeputy = null;
    target.imgOilMoneyDeputy = null;
    target.etOilMoneyDiscountsDeputy = null;
    target.tvMoneyTipDiscountsDeputy = null;
    target.viewOilMoneyDiscountsDeputy = null;
    target.imgOilMoneyDiscountsDeputy = null;
    target.rvPhotoDeputy = null;
    target.spaceDeputy = null;
    target.flMile = null;
    target.etNowMile = null;
    target.tvMileMust = null;
    target.viewMileTip = null;
    target.imgNowMile = null;
    target.iconMileCheck = null;
    target.etUnitCost = null;
    target.tvCostTip = null;
    target.mainDescTextView = null;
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
    target.tvOperator = null;
    target.linPlate = null;
    target.iconPlate = null;
    target.tvPlate = null;
    target.tvTypeCar = null;
    target.tvTypedeputy = null;
    target.flLayout = null;
    target.mainBoxLayout = null;
    target.deputyBoxLayout = null;

    // Removing each listener also drops the anonymous listener's captured reference to target,
    // which the view would otherwise keep. These references were all set by the constructor, so
    // they are non-null on the first unbind.
    etUnitCostDeputyView.setOnClickListener(null);
    etUnitCostDeputyView = null;
    imgOilMoneyDeputyView.setOnClickListener(null);
    imgOilMoneyDeputyView = null;
    imgOilMoneyDiscountsDeputyView.setOnClickListener(null);
    imgOilMoneyDiscountsDeputyView = null;
    imgNowMileView.setOnClickListener(null);
    imgNowMileView = null;
    iconMileCheckView.setOnClickListener(null);
    iconMileCheckView = null;
    etUnitCostView.setOnClickListener(null);
    etUnitCostView = null;
    imgOilMoneyView.setOnClickListener(null);
    imgOilMoneyView = null;
    imgOilMoneyDiscountsView.setOnClickListener(null);
    imgOilMoneyDiscountsView = null;
    linPlateView.setOnClickListener(null);
    linPlateView = null;
    tvTypeCarView.setOnClickListener(null);
    tvTypeCarView = null;
    tvTypeDeputyView.setOnClickListener(null);
    tvTypeDeputyView = null;
    iconOcrView.setOnClickListener(null);
    iconOcrView = null;
    appearanceOcrView.setOnClickListener(null);
    appearanceOcrView = null;
    tvKeepView.setOnClickListener(null);
    tvKeepView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imageExampleView.setOnClickListener(null);
    imageExampleView = null;
    imageExampleDeputyView.setOnClickListener(null);
    imageExampleDeputyView = null;
  }
}
