/*
 * Connects the add-seal screen's layout to its activity. The constructor finds each required view
 * by id, assigns it to the matching activity field, and attaches debounced click listeners that
 * forward to the activity's handlers. Most clickable views share onViewClicked(View), which
 * receives the tapped view so it can tell them apart; the project selector and the seal-contents
 * row each have a handler of their own. Every view that gets a listener is also kept in this
 * class, so that unbind can remove the listener after clearing the activity's fields.
 */
package com.obravik.home_module.ui.process.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class AddSealActivity_ViewBinding implements Unbinder {
  private AddSealActivity target;

  /**
   * Views that received a click listener, held so that unbind can detach it; imgAddPhotoView and
   * tvTypeContentView have no matching field on the activity.
   */
  private View linRightView;

  private View linTypeView;

  private View linContentView;

  private View linSealContentView;

  private View btnAddView;

  private View linSealContentsView;

  private View imgAddPhotoView;

  private View tvTypeContentView;

  /**
   * Uses the window's decor view as the search root, so it succeeds only after the activity has
   * set its content view; before that, the first required lookup throws.
   */
  public AddSealActivity_ViewBinding(AddSealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when the id is absent from source, and findRequiredViewAsType or
   * castView throws when the view is not the requested class. A layout change therefore fails
   * here, not later as a null field.
   */
  public AddSealActivity_ViewBinding(final AddSealActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored in
    // the binding and then given its listener; every such block below follows the same steps.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onProjectSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap on any debounced
    // view is still being handled, so a quick double tap here calls onProjectSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProjectSelect();
      }
    });
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'onViewClicked'");
    target.linType = Utils.castView(view, R.id.lin_type, "field 'linType'", FrameLayout.class);
    linTypeView = view;
    // lin_type, lin_content, lin_seal_content, btn_add, img_add_photo and tv_type_content all
    // forward to onViewClicked(v), which gets the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_content, "field 'linContent' and method 'onViewClicked'");
    target.linContent = Utils.castView(view, R.id.lin_content, "field 'linContent'", FrameLayout.class);
    linContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.textMy = Utils.findRequiredViewAsType(source, R.id.text_my, "field 'textMy'", TextView.class);
    target.textOrgan = Utils.findRequiredViewAsType(source, R.id.text_organ, "field 'textOrgan'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.textSealContent = Utils.findRequiredViewAsType(source, R.id.text_seal_content, "field 'textSealContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_seal_content, "field 'linSealContent' and method 'onViewClicked'");
    target.linSealContent = Utils.castView(view, R.id.lin_seal_content, "field 'linSealContent'", FrameLayout.class);
    linSealContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seal-contents row has its own no-argument handler, onLinSealContents(), instead of the
    // shared one.
    view = Utils.findRequiredView(source, R.id.lin_seal_contents, "field 'linSealContents' and method 'onLinSealContents'");
    target.linSealContents = Utils.castView(view, R.id.lin_seal_contents, "field 'linSealContents'", FrameLayout.class);
    linSealContentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinSealContents();
      }
    });
    target.textSealContents = Utils.findRequiredViewAsType(source, R.id.text_seal_contents, "field 'textSealContents'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.addContract = Utils.findRequiredViewAsType(source, R.id.add_contract, "field 'addContract'", TextView.class);
    target.linContract = Utils.findRequiredViewAsType(source, R.id.lin_contract, "field 'linContract'", LinearLayout.class);
    // Bound only for its click: the activity has no field for img_add_photo, so the view is
    // reachable only through imgAddPhotoView.
    view = Utils.findRequiredView(source, R.id.img_add_photo, "method 'onViewClicked'");
    imgAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_content, "method 'onViewClicked'");
    tvTypeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads this.target and nulls it first, so a second call throws IllegalStateException. It then
   * clears all 21 activity fields and detaches all eight listeners. Each anonymous listener holds
   * the activity, so removing it stops the views from keeping the activity reachable.
   */
  @Override
  public void unbind() {
    AddSealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.linRight = null;
    target.autoToolbar = null;
    target.linType = null;
    target.linContent = null;
    target.etTheme = null;
    target.etAccount = null;
    target.textMy = null;
    target.textOrgan = null;
    target.etNumber = null;
    target.textSealContent = null;
    target.linSealContent = null;
    target.rvPhoto = null;
    target.btnAdd = null;
    target.linSealContents = null;
    target.textSealContents = null;
    target.textType = null;
    target.textContent = null;
    target.rvContract = null;
    target.addContract = null;
    target.linContract = null;

    // Listeners are removed through the views held in this class, not through the activity fields
    // cleared above, because two of these views never had an activity field.
    linRightView.setOnClickListener(null);
    linRightView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    linContentView.setOnClickListener(null);
    linContentView = null;
    linSealContentView.setOnClickListener(null);
    linSealContentView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    linSealContentsView.setOnClickListener(null);
    linSealContentsView = null;
    imgAddPhotoView.setOnClickListener(null);
    imgAddPhotoView = null;
    tvTypeContentView.setOnClickListener(null);
    tvTypeContentView = null;
  }
}
