/*
 * Binds the work analysis fragment's tab RadioGroup and forwards check changes from three radio
 * buttons to its onRadioCheck method. Views are resolved under the root view passed to the
 * constructor, and any missing id throws. The three button references stay in fields because
 * unbind must remove their listeners. Unbind then nulls rgTab and the fragment reference, and a
 * second unbind throws.
 */
package com.obravik.home_module.ui.analyze.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class WorkAnalyzeFragment_ViewBinding implements Unbinder {
  private WorkAnalyzeFragment target;

  /**
   * Typed as View; each one is cast to CompoundButton both when its listener is attached and when
   * it is removed, so these ids must name CompoundButton subclasses.
   */
  private View radio1View;
  private View radio2View;
  private View radio3View;

  public WorkAnalyzeFragment_ViewBinding(final WorkAnalyzeFragment target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    radio1View = Utils.findRequiredView(source, R.id.radio1, "method 'onRadioCheck'");
    ((CompoundButton) radio1View).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    radio2View = Utils.findRequiredView(source, R.id.radio2, "method 'onRadioCheck'");
    ((CompoundButton) radio2View).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    radio3View = Utils.findRequiredView(source, R.id.radio3, "method 'onRadioCheck'");
    ((CompoundButton) radio3View).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared first, then each listener is removed before its view reference is
    // dropped; without that removal the buttons would keep calling into the fragment after unbind.
    target.rgTab = null;

    ((CompoundButton) radio1View).setOnCheckedChangeListener(null);
    radio1View = null;
    ((CompoundButton) radio2View).setOnCheckedChangeListener(null);
    radio2View = null;
    ((CompoundButton) radio3View).setOnCheckedChangeListener(null);
    radio3View = null;
  }
}
