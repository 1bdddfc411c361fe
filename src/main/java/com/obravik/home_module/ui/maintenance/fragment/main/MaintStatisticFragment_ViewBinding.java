/*
 * Looks up fifteen views from the statistics layout into MaintStatisticFragment's fields. It also
 * hooks two click-only views, layout_project and btn_submit, to onCarTeam and onCarTeams. Data
 * flows one way: the layout supplies views, the fragment reads them, and taps call back into the
 * fragment through debounced listeners. unbind undoes all of this and must follow the constructor
 * exactly once.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.home_module.R;

public class MaintStatisticFragment_ViewBinding implements Unbinder {
  private MaintStatisticFragment target;

  /**
   * Views bound only to a method have no fragment field, so this and btnSubmitView are the only
   * handles unbind has for removing their listeners.
   */
  private View layoutProjectView;

  private View btnSubmitView;

  /**
   * target is final because the anonymous listeners below capture it and call its methods on each
   * tap.
   */
  public MaintStatisticFragment_ViewBinding(final MaintStatisticFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // A missing id or a wrong type throws, so the layout and these classes must stay in step.
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.tvFms1 = Utils.findRequiredViewAsType(source, R.id.tv_fms1, "field 'tvFms1'", TextView.class);
    target.tvFms2 = Utils.findRequiredViewAsType(source, R.id.tv_fms2, "field 'tvFms2'", TextView.class);
    target.tvFms3 = Utils.findRequiredViewAsType(source, R.id.tv_fms3, "field 'tvFms3'", TextView.class);
    target.tvFms4 = Utils.findRequiredViewAsType(source, R.id.tv_fms4, "field 'tvFms4'", TextView.class);
    target.tvFms5 = Utils.findRequiredViewAsType(source, R.id.tv_fms5, "field 'tvFms5'", TextView.class);
    target.tvFms6 = Utils.findRequiredViewAsType(source, R.id.tv_fms6, "field 'tvFms6'", TextView.class);
    target.tvFms7 = Utils.findRequiredViewAsType(source, R.id.tv_fms7, "field 'tvFms7'", TextView.class);
    target.tvFms9 = Utils.findRequiredViewAsType(source, R.id.tv_fms9, "field 'tvFms9'", TextView.class);
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    // Three custom views from the common library, each bound to its own field.
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    target.customWeekView = Utils.findRequiredViewAsType(source, R.id.custom_week, "field 'customWeekView'", CustomWeekView.class);
    target.customMonthView = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'CustomMonthsView'", CustomMonthsView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.text_project = Utils.findRequiredViewAsType(source, R.id.text_project, "field 'textProject'", TextView.class);
    // No field is set here; only the click target is needed, hence the "method" description.
    view = Utils.findRequiredView(source, R.id.layout_project, "method 'onCarTeam'");
    layoutProjectView = view;
    // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a quick
    // double tap calls onCarTeam once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onCarTeams'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarTeams();
      }
    });
  }

  @Override
  public void unbind() {
    MaintStatisticFragment target = this.target;
    // Nulling this.target before the fields makes a repeated call throw here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_tab = null;
    target.tvFms1 = null;
    target.tvFms2 = null;
    target.tvFms3 = null;
    target.tvFms4 = null;
    target.tvFms5 = null;
    target.tvFms6 = null;
    target.tvFms7 = null;
    target.tvFms9 = null;
    target.linTable = null;
    target.customDayView = null;
    target.customWeekView = null;
    target.customMonthView = null;
    target.et_input = null;
    target.text_project = null;

    // The listeners are removed after the fields are cleared; otherwise the captured target would
    // stay reachable from these views.
    layoutProjectView.setOnClickListener(null);
    layoutProjectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
