/*
 * Binds the views of an enclosure management layout into fields of EnclosureManageActivity and
 * wires eleven of them to click handlers, then reverses both in unbind(). The constructor resolves
 * each id under a root view and casts it to the field's type. For clickable views it installs a
 * debouncing listener that calls back into the activity and holds the view in this binding's own
 * fields. Eight clickable views share onAlarmNotice and two share onViewClicked, so those handlers
 * receive the clicked view to tell them apart. unbind() may run only once.
 */
package com.obravik.home_module.ui.enclosure.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

/**
 * Holds the bound activity; a null target means the bindings have been cleared.
 */
public class EnclosureManageActivity_ViewBinding implements Unbinder {
  private EnclosureManageActivity target;

  /**
   * Views carrying listeners, kept so unbind() can detach them. Here every one also has a matching
   * activity field.
   */
  private View view1569;

  private View view1948;

  private View view1949;

  private View view1394;

  private View view1385;

  private View viewff3;

  private View view1022;

  private View viewffc;

  private View view130e;

  private View view130f;

  private View view1378;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before this
   * runs or the required lookups throw.
   */
  public EnclosureManageActivity_ViewBinding(EnclosureManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, and each cast must match the layout. For example, img_rf and
   * img_loaction are cast to FrameLayout, so if the layout made either of them an ImageView,
   * castView would throw here.
   */
  public EnclosureManageActivity_ViewBinding(final EnclosureManageActivity target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    // lin_search is looked up once untyped and then cast; the same instance becomes the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onTypeSelect'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    view1569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTypeSelect takes no argument, so this handler cannot learn which view was clicked.
        target.onTypeSelect();
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWarmEnter = Utils.findRequiredViewAsType(source, R.id.tv_warm_enter, "field 'tvWarmEnter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_btn1, "field 'textBtn1' and method 'onViewClicked'");
    target.textBtn1 = Utils.castView(view, R.id.text_btn1, "field 'textBtn1'", TextView.class);
    view1948 = view;
    // Debouncing is shared by all debounced listeners. Tapping textBtn1 and textBtn2 together
    // therefore runs only the first handler until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // textBtn1 and textBtn2 both call onViewClicked with the clicked view, which is the only
        // way that handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_btn2, "field 'textBtn2' and method 'onViewClicked'");
    target.textBtn2 = Utils.castView(view, R.id.text_btn2, "field 'textBtn2'", TextView.class);
    view1949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rf, "field 'imgRf' and method 'onAlarmNotice'");
    target.imgRf = Utils.castView(view, R.id.img_rf, "field 'imgRf'", FrameLayout.class);
    view1394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This and seven more views call onAlarmNotice with themselves: imgLoaction, btnCompare,
        // btnTask, btnFacilities, iconAlarmEnter, iconAlarmOut and imgClose. The handler must
        // distinguish them by the view passed in.
        target.onAlarmNotice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_loaction, "field 'imgLoaction' and method 'onAlarmNotice'");
    target.imgLoaction = Utils.castView(view, R.id.img_loaction, "field 'imgLoaction'", FrameLayout.class);
    view1385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    // textRound and textPolygon are bound for display only; the clickable parents btnCompare and
    // btnTask carry the listeners instead.
    target.textRound = Utils.findRequiredViewAsType(source, R.id.text_round, "field 'textRound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_compare, "field 'btnCompare' and method 'onAlarmNotice'");
    target.btnCompare = Utils.castView(view, R.id.btn_compare, "field 'btnCompare'", LinearLayout.class);
    viewff3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    target.textPolygon = Utils.findRequiredViewAsType(source, R.id.text_polygon, "field 'textPolygon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'btnTask' and method 'onAlarmNotice'");
    target.btnTask = Utils.castView(view, R.id.btn_task, "field 'btnTask'", LinearLayout.class);
    view1022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    target.imgFacilities = Utils.findRequiredViewAsType(source, R.id.img_facilities, "field 'imgFacilities'", ImageView.class);
    target.textFacilities = Utils.findRequiredViewAsType(source, R.id.text_facilities, "field 'textFacilities'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_facilities, "field 'btnFacilities' and method 'onAlarmNotice'");
    target.btnFacilities = Utils.castView(view, R.id.btn_facilities, "field 'btnFacilities'", LinearLayout.class);
    viewffc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_alarm_enter, "field 'iconAlarmEnter' and method 'onAlarmNotice'");
    target.iconAlarmEnter = Utils.castView(view, R.id.icon_alarm_enter, "field 'iconAlarmEnter'", ImageView.class);
    view130e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_alarm_out, "field 'iconAlarmOut' and method 'onAlarmNotice'");
    target.iconAlarmOut = Utils.castView(view, R.id.icon_alarm_out, "field 'iconAlarmOut'", ImageView.class);
    view130f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onAlarmNotice'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view1378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmNotice(p0);
      }
    });
    // The views from here to the end are bound for display and input only and get no listener, so
    // unbind() only nulls them.
    target.linView = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'linView'", FrameLayout.class);
    target.imgPolygonBgTo = Utils.findRequiredViewAsType(source, R.id.img_polygon_bg_to, "field 'imgPolygonBgTo'", ImageView.class);
    target.imgRoundBg = Utils.findRequiredViewAsType(source, R.id.img_round_bg, "field 'imgRoundBg'", ImageView.class);
    target.layoutRegion = Utils.findRequiredViewAsType(source, R.id.layout_region, "field 'layoutRegion'", LinearLayout.class);
    target.edtEmName = Utils.findRequiredViewAsType(source, R.id.edt_em_name, "field 'edtEmName'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies and clears the target first, so a repeated unbind() throws at the null check rather
    // than running the clearing twice.
    EnclosureManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 28 activity fields set by the constructor, so the activity no longer holds the
    // view tree through them.
    target.seekBar = null;
    target.tvRange = null;
    target.linSearch = null;
    target.tvSearch = null;
    target.autoToolbar = null;
    target.tvName = null;
    target.tvWarmEnter = null;
    target.textBtn1 = null;
    target.textBtn2 = null;
    target.imgRf = null;
    target.imgLoaction = null;
    target.textRound = null;
    target.btnCompare = null;
    target.textPolygon = null;
    target.btnTask = null;
    target.imgFacilities = null;
    target.textFacilities = null;
    target.btnFacilities = null;
    target.iconAlarmEnter = null;
    target.iconAlarmOut = null;
    target.layoutContent = null;
    target.tvAddress = null;
    target.imgClose = null;
    target.linView = null;
    target.imgPolygonBgTo = null;
    target.imgRoundBg = null;
    target.layoutRegion = null;
    target.edtEmName = null;

    // Detaches the eleven listeners in the order they were set and clears each stored view, so
    // this binding releases its views as well.
    view1569.setOnClickListener(null);
    view1569 = null;
    view1948.setOnClickListener(null);
    view1948 = null;
    view1949.setOnClickListener(null);
    view1949 = null;
    view1394.setOnClickListener(null);
    view1394 = null;
    view1385.setOnClickListener(null);
    view1385 = null;
    viewff3.setOnClickListener(null);
    viewff3 = null;
    view1022.setOnClickListener(null);
    view1022 = null;
    viewffc.setOnClickListener(null);
    viewffc = null;
    view130e.setOnClickListener(null);
    view130e = null;
    view130f.setOnClickListener(null);
    view130f = null;
    view1378.setOnClickListener(null);
    view1378 = null;
  }
}
