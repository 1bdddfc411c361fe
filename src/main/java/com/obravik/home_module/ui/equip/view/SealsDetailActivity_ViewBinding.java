/*
 * Connects the seals detail layout to SealsDetailActivity. The constructor looks up each required
 * view under a root and stores it in the activity's fields. It also gives ten views a debounced
 * click listener that forwards to the activity's single onViewClicked(View). Those clickable views
 * are kept in this object's own fields so that unbind can later detach their listeners. unbind
 * clears the activity's view fields and the listeners, and may run only once per binding.
 */
package com.obravik.home_module.ui.equip.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

/**
 * Implements Unbinder so the activity can hold this object and release every binding through one
 * unbind call.
 */
public class SealsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SealsDetailActivity target;

  /**
   * Each View field here keeps one view that was given a click listener, so unbind can remove that
   * listener later. Views bound only as activity fields need no entry here.
   */
  private View view2131430171;

  private View view2131430172;

  private View view2131430173;

  private View view2131428094;

  private View view2131428089;

  private View view2131428091;

  private View view2131428118;

  private View view2131428114;

  private View view2131428099;

  private View view2131427970;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity's
   * layout has been set; otherwise the required lookups find nothing and throw.
   */
  public SealsDetailActivity_ViewBinding(SealsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each lookup is required: a missing id, or a view of the wrong
   * type, throws an IllegalStateException naming the quoted field. The layout and these fields
   * must therefore stay in step.
   */
  public SealsDetailActivity_ViewBinding(final SealsDetailActivity target, View source) {
    this.target = target;

    // Temporary reused for each view that needs both a field and a listener, so the same found
    // instance is cast for the field and wired for clicks.
    View view;
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textOrgan = Utils.findRequiredViewAsType(source, R.id.text_organ, "field 'textOrgan'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
    target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textOpinion = Utils.findRequiredViewAsType(source, R.id.text_opinion, "field 'textOpinion'", TextView.class);
    // text11, text22 and text33 each become both a field and a click source. All three call the
    // same onViewClicked with the tapped view, so the activity must tell them apart by that view,
    // for example by its id.
    view = Utils.findRequiredView(source, R.id.text_11, "field 'text11' and method 'onViewClicked'");
    target.text11 = Utils.castView(view, R.id.text_11, "field 'text11'", TextView.class);
    view2131430171 = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_22, "field 'text22' and method 'onViewClicked'");
    target.text22 = Utils.castView(view, R.id.text_22, "field 'text22'", TextView.class);
    view2131430172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_33, "field 'text33' and method 'onViewClicked'");
    target.text33 = Utils.castView(view, R.id.text_33, "field 'text33'", TextView.class);
    view2131430173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textNames = Utils.findRequiredViewAsType(source, R.id.text_names, "field 'textNames'", TextView.class);
    target.textSealcontentname = Utils.findRequiredViewAsType(source, R.id.text_sealcontentname, "field 'textSealcontentname'", TextView.class);
    target.iconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'iconSelect'", ImageView.class);
    // linOpinion is cast to FrameLayout, while the lin_opinions, lin_transfers and lin_users
    // fields below are LinearLayouts. The lin_opinion element in the layout must therefore be a
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.lin_opinion, "field 'linOpinion' and method 'onViewClicked'");
    target.linOpinion = Utils.castView(view, R.id.lin_opinion, "field 'linOpinion'", FrameLayout.class);
    view2131428094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTransfers = Utils.findRequiredViewAsType(source, R.id.lin_transfers, "field 'linTransfers'", LinearLayout.class);
    target.linOpinions = Utils.findRequiredViewAsType(source, R.id.lin_opinions, "field 'linOpinions'", LinearLayout.class);
    target.linUsers = Utils.findRequiredViewAsType(source, R.id.lin_users, "field 'linUsers'", LinearLayout.class);
    target.textTransfer = Utils.findRequiredViewAsType(source, R.id.text_transfer, "field 'textTransfer'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.linBottoms = Utils.findRequiredViewAsType(source, R.id.lin_bottoms, "field 'linBottoms'", LinearLayout.class);
    // btnAdd and btnSms are stored as Button fields and also route to the shared click handler,
    // like the text views above.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131428089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
    target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
    view2131428091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linCheck = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    target.tvGroup0 = Utils.findRequiredViewAsType(source, R.id.tv_group0, "field 'tvGroup0'", TextView.class);
    target.tvGroup1 = Utils.findRequiredViewAsType(source, R.id.tv_group1, "field 'tvGroup1'", TextView.class);
    target.tvGroup2 = Utils.findRequiredViewAsType(source, R.id.tv_group2, "field 'tvGroup2'", TextView.class);
    // The rv_names id fills the field rvName. The id and the field name differ, so renaming either
    // one must keep this pairing.
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_names, "field 'rvName'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.textReasons = Utils.findRequiredViewAsType(source, R.id.text_reasons, "field 'textReasons'", TextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", TextView.class);
    target.textNumberTo = Utils.findRequiredViewAsType(source, R.id.text_number_to, "field 'textNumberTo'", TextView.class);
    target.textAcceptorg = Utils.findRequiredViewAsType(source, R.id.text_acceptorg, "field 'textAcceptorg'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textWorks = Utils.findRequiredViewAsType(source, R.id.text_works, "field 'textWorks'", TextView.class);
    target.textS = Utils.findRequiredViewAsType(source, R.id.text_s, "field 'textS'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // From here on, four views are looked up only to receive clicks. The activity gets no field
    // for them, so the reference stored in this object is the only one kept.
    view = Utils.findRequiredView(source, R.id.lin_transfer, "method 'onViewClicked'");
    view2131428118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onViewClicked'");
    view2131428114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_icon_select, "method 'onViewClicked'");
    view2131428099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_down, "method 'onViewClicked'");
    view2131427970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps. It first guards against a repeat call, then clears the
   * activity's view fields so the activity stops holding the view tree. Finally it detaches each
   * click listener, because each listener holds the activity.
   */
  @Override
  public void unbind() {
    SealsDetailActivity target = this.target;
    // A second call finds target already null and throws here. This happens before the view
    // fields, which the first call nulled, are touched; without the guard that access would fail
    // with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even if a step below throws.
    this.target = null;

    target.textStatus = null;
    target.textOrgan = null;
    target.textType = null;
    target.textContent = null;
    target.textAccount = null;
    target.textGold = null;
    target.textNumber = null;
    target.textOpinion = null;
    target.text11 = null;
    target.text22 = null;
    target.text33 = null;
    target.textNames = null;
    target.textSealcontentname = null;
    target.iconSelect = null;
    target.linOpinion = null;
    target.linTransfers = null;
    target.linOpinions = null;
    target.linUsers = null;
    target.textTransfer = null;
    target.etRemark = null;
    target.linBottoms = null;
    target.btnAdd = null;
    target.btnSms = null;
    target.linCheck = null;
    target.tvGroup0 = null;
    target.tvGroup1 = null;
    target.tvGroup2 = null;
    target.rvName = null;
    target.rvPhoto = null;
    target.imgDown = null;
    target.textReasons = null;
    target.textRemark = null;
    target.textNumberTo = null;
    target.textAcceptorg = null;
    target.textPhone = null;
    target.textWorks = null;
    target.textS = null;
    target.rvList = null;

    // Removing the listener breaks the link from the view back to the activity captured by the
    // anonymous listener. Nulling the field afterwards lets this binding drop the view too.
    view2131430171.setOnClickListener(null);
    view2131430171 = null;
    view2131430172.setOnClickListener(null);
    view2131430172 = null;
    view2131430173.setOnClickListener(null);
    view2131430173 = null;
    view2131428094.setOnClickListener(null);
    view2131428094 = null;
    view2131428089.setOnClickListener(null);
    view2131428089 = null;
    view2131428091.setOnClickListener(null);
    view2131428091 = null;
    view2131428118.setOnClickListener(null);
    view2131428118 = null;
    view2131428114.setOnClickListener(null);
    view2131428114 = null;
    view2131428099.setOnClickListener(null);
    view2131428099 = null;
    view2131427970.setOnClickListener(null);
    view2131427970 = null;
  }
}
