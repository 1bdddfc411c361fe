/*
 * Connects an AbnormalListActivity to its list, search input, refresh layout and four clickable
 * views, all found by id under the activity's decor view. The start date, end date, restText and
 * close views each call their own handler on the activity, and the rest are plain field bindings.
 * unbind nulls all seven activity fields, then strips the four listeners through the private view
 * fields, so the views no longer hold references to the activity.
 */
package com.obravik.contacts_module.ui.abnormal.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class AbnormalListActivity_ViewBinding implements Unbinder {
  private AbnormalListActivity target;

  private View view1027;

  private View view546;

  private View view1406;

  private View view1074;

  public AbnormalListActivity_ViewBinding(AbnormalListActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalListActivity_ViewBinding(final AbnormalListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // One local is reused for all four clickable views, and each private field captures its view
    // before the local is overwritten.
    View view1;
    view1 = Utils.findRequiredView(source, R.id.startDate, "field 'startDate' and method 'startDate_OnClick'");
    target.startDate = Utils.castView(view1, R.id.startDate, "field 'startDate'", TextView.class);
    view1027 = view1;
    // A DebouncingOnClickListener drops a tap that arrives before it re-enables itself, so a quick
    // double tap on startDate calls startDate_OnClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate_OnClick();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.endDate, "field 'endDate' and method 'endDate_OnClick'");
    target.endDate = Utils.castView(view1, R.id.endDate, "field 'endDate'", TextView.class);
    view546 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate_OnClick();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.restText, "field 'restText' and method 'restText_OnClick'");
    target.restText = Utils.castView(view1, R.id.restText, "field 'restText'", TextView.class);
    view1406 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restText_OnClick();
      }
    });
    // The refresh layout gets no listener in this class and is bound only as a field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // img_close is tied to the activity's generic onViewClicked handler rather than a handler
    // named after the view.
    view1 = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view1, R.id.img_close, "field 'imgClose'", ImageView.class);
    view1074 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of working on
    // fields that are already null.
    this.target = null;

    target.rvList = null;
    target.etInput = null;
    target.startDate = null;
    target.endDate = null;
    target.restText = null;
    target.mSwipeRefreshLayout = null;
    target.imgClose = null;

    // The listeners are removed in the same order the views were bound; each field is dereferenced
    // without a null check.
    view1027.setOnClickListener(null);
    view1027 = null;
    view546.setOnClickListener(null);
    view546 = null;
    view1406.setOnClickListener(null);
    view1406 = null;
    view1074.setOnClickListener(null);
    view1074 = null;
  }
}
