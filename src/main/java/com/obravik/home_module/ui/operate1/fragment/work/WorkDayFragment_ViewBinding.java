/*
 * Connects a WorkDayFragment to its inflated layout. The constructor finds each required view
 * under source by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward to the fragment's handler methods. The four clickable views are kept in
 * this object's own fields, because unbind needs them to detach the listeners after it has cleared
 * the fragment's fields.
 */
package com.obravik.home_module.ui.operate1.fragment.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;

public class WorkDayFragment_ViewBinding implements Unbinder {
  private WorkDayFragment target;

  private View carTypeClick;
  private View checkWorkDayClick;
  private View submitClick;
  private View shareClick;

  /**
   * Each lookup throws if source has no view with that id, and the typed lookups also throw if the
   * view is of another class. The fragment's layout must therefore contain every id used here. The
   * quoted text only names the field or method in that error message.
   */
  public WorkDayFragment_ViewBinding(final WorkDayFragment target, View source) {
    this.target = target;

    View view;
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    target.ivCheckWorkDay = Utils.findRequiredViewAsType(source, R.id.iv_check_work_day, "field 'ivCheckWorkDay'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The car-type view is looked up once and serves two roles: it is cast into the tvCarType
    // field and it is also the click source for onCarType.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    carTypeClick = view;
    // DebouncingOnClickListener drops further clicks that arrive while a click is still being
    // handled, so a quick double tap calls onCarType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarType();
      }
    });
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    // This view is bound only for its click. No fragment field holds it, so checkWorkDayClick is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.lin_check_work_day, "method 'onCheckWork'");
    checkWorkDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    WorkDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDayView = null;
    target.ivCheckWorkDay = null;
    target.etInput = null;
    target.tvCarType = null;
    target.linTable = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners stops
    // these views from keeping the fragment reachable after unbind.
    carTypeClick.setOnClickListener(null);
    carTypeClick = null;
    checkWorkDayClick.setOnClickListener(null);
    checkWorkDayClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
