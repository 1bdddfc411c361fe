/*
 * Connects the views of an AppraisalActivity layout to the activity's fields and sends clicks on
 * five of them to its handler methods, then undoes all of that in unbind. The constructor looks up
 * each view by resource id, stores it on the activity, and keeps its own reference to every
 * clickable view. unbind later uses those references to detach listeners after clearing the
 * activity's fields, and may run only once.
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;

public class AppraisalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value as a sign that it has
   * already run.
   */
  private AppraisalActivity target;

  private View tvTypeClick;
  private View tvAreaClick;
  private View tvPlaceClick;
  private View tvSetClick;
  private View btnNullClick;

  /**
   * Searches the window's decor view, so this must run after the activity has set its content
   * view; otherwise the first required lookup throws IllegalStateException naming the missing
   * field.
   */
  public AppraisalActivity_ViewBinding(AppraisalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalActivity_ViewBinding(final AppraisalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", MySwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'tv_type_OnClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables
    // clicking. That flag is shared by every such listener, so near-simultaneous taps on two bound
    // views run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'tv_area_OnClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_area_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'tv_place_OnClick'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    tvPlaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_place_OnClick();
      }
    });
    // Clicks on tv_set go to lin_input_clean_OnClick, the handler named in the lookup description.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'lin_input_clean_OnClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_input_clean_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_null, "field 'btnNull' and method 'btn_null_OnClick'");
    target.btnNull = Utils.castView(view, R.id.btn_null, "field 'btnNull'", Button.class);
    btnNullClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_null_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second unbind throw above instead of
    // dereferencing the already nulled click fields below.
    this.target = null;

    target.swipeLayout = null;
    target.rvList = null;
    target.tvType = null;
    target.tvArea = null;
    target.tvPlace = null;
    target.tvSet = null;
    target.btnNull = null;

    // Each anonymous listener captures the activity, so a listener left attached would keep the
    // activity reachable from its view.
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvPlaceClick.setOnClickListener(null);
    tvPlaceClick = null;
    tvSetClick.setOnClickListener(null);
    tvSetClick = null;
    btnNullClick.setOnClickListener(null);
    btnNullClick = null;
  }
}
