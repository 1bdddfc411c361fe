/*
 * Looks up the views of a to-do screen layout, stores them in the activity's fields, and sends
 * clicks on three row containers to the activity's single onViewClicked(View) handler. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * be set before it runs. unbind() reverses the binding: it nulls every field it assigned and
 * detaches the three listeners, and it may run only once per binding.
 */
package com.obravik.home_module.ui.todo.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.home_module.R;

public class ToDoModuleActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields; nulling it in unbind() marks this binding as
   * spent.
   */
  private ToDoModuleActivity target;

  /**
   * Each of the three rows keeps its own reference here because unbind() nulls the activity's
   * field before it removes the listener.
   */
  private View viewLinApply;
  private View viewLinCenter;
  private View viewLinRead;

  public ToDoModuleActivity_ViewBinding(ToDoModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToDoModuleActivity_ViewBinding(final ToDoModuleActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout missing any of these ids fails inside
    // the constructor.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.imgApply = Utils.findRequiredViewAsType(source, R.id.img_apply, "field 'imgApply'", ImageView.class);
    target.textApply = Utils.findRequiredViewAsType(source, R.id.text_apply, "field 'textApply'", TextView.class);
    // The row is looked up once as a plain View and cast separately, so the same object becomes
    // both the field value and the stored click source.
    view = Utils.findRequiredView(source, R.id.lin_apply, "field 'linApply' and method 'onViewClicked'");
    target.linApply = Utils.castView(view, R.id.lin_apply, "field 'linApply'", LinearLayout.class);
    viewLinApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same handler, and the clicked row passed in is the only thing
        // that differs between the listeners.
        target.onViewClicked(p0);
      }
    });
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.textCenter = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'textCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_center, "field 'linCenter' and method 'onViewClicked'");
    target.linCenter = Utils.castView(view, R.id.lin_center, "field 'linCenter'", LinearLayout.class);
    viewLinCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRead = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'imgRead'", ImageView.class);
    target.textRead = Utils.findRequiredViewAsType(source, R.id.text_read, "field 'textRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_read, "field 'linRead' and method 'onViewClicked'");
    target.linRead = Utils.castView(view, R.id.lin_read, "field 'linRead'", LinearLayout.class);
    viewLinRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPointView  = Utils.findRequiredViewAsType(source, R.id.redPointView, "field 'redPointView'",TextView.class);
    target.redPointTextView  = Utils.findRequiredViewAsType(source, R.id.redPointTextView, "field 'redPointTextView'", RedPointTextView.class);
  }

  @Override
  public void unbind() {
    ToDoModuleActivity target = this.target;
    // A second unbind() finds target already null and fails here, before any field or view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.imgApply = null;
    target.textApply = null;
    target.linApply = null;
    target.imgCenter = null;
    target.textCenter = null;
    target.linCenter = null;
    target.imgRead = null;
    target.textRead = null;
    target.linRead = null;
    target.redPointView  =null;
    target.redPointTextView  =null;

    // The anonymous listeners capture the activity, so removing them drops the reference each row
    // holds back to it.
    viewLinApply.setOnClickListener(null);
    viewLinApply = null;
    viewLinCenter.setOnClickListener(null);
    viewLinCenter = null;
    viewLinRead.setOnClickListener(null);
    viewLinRead = null;
  }
}
