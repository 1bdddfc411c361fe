/*
 * Binds the tab RadioGroup of the abnormal analysis fragment and routes check changes from three
 * radio buttons to the fragment's onRadioCheck. The constructor looks up each view under the given
 * root and attaches a listener to each button. Unbind drops the fragment reference, nulls rgTab
 * and detaches the three listeners. The radio views are kept in fields so that unbind can reach
 * them, and unbind may run only once.
 */
package com.obravik.home_module.ui.analyze.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AbnormalAnalyzeFragment_ViewBinding implements Unbinder {
  private AbnormalAnalyzeFragment target;

  /**
   * Held as plain View and cast to CompoundButton when listeners are set or removed, so the layout
   * views must be CompoundButton subclasses or the cast throws ClassCastException.
   */
  private View radio1View;
  private View radio2View;
  private View radio3View;

  public AbnormalAnalyzeFragment_ViewBinding(final AbnormalAnalyzeFragment target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    radio1View = Utils.findRequiredView(source, R.id.radio1, "method 'onRadioCheck'");
    ((CompoundButton) radio1View).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires when a button is unchecked as well as when it is checked, so a switch inside the
        // group reaches onRadioCheck twice, once with false for the old button and once with true
        // for the new one.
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
    AbnormalAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;

    ((CompoundButton) radio1View).setOnCheckedChangeListener(null);
    radio1View = null;
    ((CompoundButton) radio2View).setOnCheckedChangeListener(null);
    radio2View = null;
    ((CompoundButton) radio3View).setOnCheckedChangeListener(null);
    radio3View = null;
  }
}
