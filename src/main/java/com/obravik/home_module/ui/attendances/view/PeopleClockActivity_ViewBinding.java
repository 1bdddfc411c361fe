/*
 * Finds the clock screen's views under one root view and stores seven of them in the activity's
 * fields. Clicks on two further views are routed to the activity's onSearch and onNext. The
 * constructor does all of the binding at once, and unbind undoes it. unbind can run only once,
 * because it throws when the stored activity is already null.
 */
package com.obravik.home_module.ui.attendances.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PeopleClockActivity_ViewBinding implements Unbinder {
  private PeopleClockActivity target;

  /**
   * Kept only so unbind can detach the click listener. Views that only fill activity fields are
   * reached through the activity instead.
   */
  private View linPeopleView;

  private View btnNextView;

  public PeopleClockActivity_ViewBinding(PeopleClockActivity target) {
    // The search starts at the window's decor view, so the activity's layout must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleClockActivity_ViewBinding(final PeopleClockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view is not
    // of the requested type. The quoted description names the field in that message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvState0 = Utils.findRequiredViewAsType(source, R.id.tv_state0, "field 'tvState0'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.filterTextView, "field 'filterTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_people, "method 'onSearch'");
    linPeopleView = view;
    // The anonymous listener captures target and so holds the activity until unbind removes it.
    // Repeat taps in quick succession are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    PeopleClockActivity target = this.target;
    // target doubles as the bound flag. Nulling it before anything else makes a second unbind
    // throw here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etRemark = null;
    target.tvState0 = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.filterTextView = null;

    // Detaching the listeners drops their captured references to the activity. Only views with
    // handlers need this step.
    linPeopleView.setOnClickListener(null);
    linPeopleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
