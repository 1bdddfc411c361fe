/*
 * Binds the JoinSelectActivity layout: the create, join and submit buttons are stored on the
 * activity and all routed to its onViewClicked with the clicked view, while two containers and a
 * toolbar are only stored. unbind, callable once, nulls the fields and then removes the listeners
 * through references this object keeps.
 */
package com.obravik.home_module.ui.demo.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class JoinSelectActivity_ViewBinding implements Unbinder {
  private JoinSelectActivity target;

  private View btnCreateView;
  private View btnJoinView;
  private View btnSubmitView;

  public JoinSelectActivity_ViewBinding(JoinSelectActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public JoinSelectActivity_ViewBinding(final JoinSelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field and method listed in the string.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    // The debouncing listener ignores repeat clicks until it re-arms on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons use the same handler; the argument is the button that was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", LinearLayout.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    JoinSelectActivity target = this.target;
    // Throws if unbind already ran, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreate = null;
    target.btnJoin = null;
    target.linSelect = null;
    target.btnSubmit = null;
    target.linShow = null;
    target.autoToolbar = null;

    // Listeners are detached last, through this object's fields rather than the activity fields
    // that are now null.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
