/*
 * Connects an AbnormalDayFragment to its inflated layout. The constructor finds each required
 * child of source, stores it in the fragment's fields, and attaches debounced click listeners to
 * four views that call the fragment's handlers. The binding keeps its own references to those four
 * clickable views so that unbind can detach their listeners. Bound fields are usable only after
 * construction, and unbind may run only once; after it runs they are null.
 */
package com.obravik.home_module.ui.operate1.fragment.abnormal;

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

public class AbnormalDayFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. Unbind sets it to null, and that null also marks
   * the binding as already cleared.
   */
  private AbnormalDayFragment target;

  private View tvCarTypeView;

  private View linCheckAlarmDayView;

  private View btnSubmitView;

  private View tvShareView;

  public AbnormalDayFragment_ViewBinding(final AbnormalDayFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view is not of the given class. A layout mismatch therefore fails
    // here, not at first use.
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    target.ivCheckAlarmDay = Utils.findRequiredViewAsType(source, R.id.iv_check_alarm_day, "field 'ivCheckAlarmDay'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // This one view serves both as a field and as a click target, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // fragment until unbind removes the listener. The debouncing base drops repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarType();
      }
    });
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_check_alarm_day, "method 'onCheckAlarm'");
    linCheckAlarmDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here onCheckAlarm receives the clicked view, unlike the other handlers in this class.
        target.onCheckAlarm(p0);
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
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalDayFragment target = this.target;
    // A second unbind fails at once instead of dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDayView = null;
    target.ivCheckAlarmDay = null;
    target.etInput = null;
    target.tvCarType = null;
    target.linTable = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Detaching each listener breaks the reference from the view back to the fragment.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    linCheckAlarmDayView.setOnClickListener(null);
    linCheckAlarmDayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
