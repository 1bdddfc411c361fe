/*
 * Binds MaintenanceOrderDetailActivity's order detail layout. Section headers, recycler lists,
 * cost totals, photo lists, action bars and buttons are found in one root view and stored in the
 * activity's fields. Nineteen views get click listeners that forward to six handler methods. Ten
 * views share onDetailClick and five share onBtnClick; both handlers receive the clicked view, so
 * they must tell callers apart by that view. Every clickable view is also kept in a view1 to
 * view19 field, because unbind needs it to remove the listener. This includes seven views that
 * this binding puts in no activity field.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class MaintenanceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which marks the binding as cleared.
   */
  private MaintenanceOrderDetailActivity target;

  /**
   * One field for each click listener, in the order the listeners are set. view13 to view19 are
   * the only references this binding keeps to their views.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;
  private View view14;
  private View view15;
  private View view16;
  private View view17;
  private View view18;
  private View view19;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set.
   */
  public MaintenanceOrderDetailActivity_ViewBinding(MaintenanceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in layout order with no rollback. If a required view is missing, the exception leaves
   * earlier fields and listeners set and later ones unset.
   */
  public MaintenanceOrderDetailActivity_ViewBinding(final MaintenanceOrderDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each value is copied into its numbered field
    // before the next lookup replaces it.
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not in the
    // layout; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_maintain_history, "field 'tv_maintain_history' and method 'onMaintainHistory'");
    target.tv_maintain_history = Utils.castView(view, R.id.tv_maintain_history, "field 'tv_maintain_history'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener drops clicks that come before the main thread has run its queued
    // re-enable, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaintainHistory();
      }
    });
    // tvBaseMessage is the first of ten views whose clicks go to onDetailClick; the handler gets
    // the tapped view as p0 to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_base_message, "field 'tvBaseMessage' and method 'onDetailClick'");
    target.tvBaseMessage = Utils.castView(view, R.id.tv_base_message, "field 'tvBaseMessage'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    // A plain lookup like this binds a field with no listener, so it needs no numbered field.
    target.rvListBase = Utils.findRequiredViewAsType(source, R.id.rv_list_base, "field 'rvListBase'", RecyclerView.class);
    // tvTitle0 to tvTitle3 follow the same pattern: a clickable title, then its RelativeLayout,
    // RecyclerView and total TextView. Each title's clicks reach onDetailClick with the title as
    // p0.
    view = Utils.findRequiredView(source, R.id.tv_title0, "field 'tvTitle0' and method 'onDetailClick'");
    target.tvTitle0 = Utils.castView(view, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.keepProjectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.keepProjectRelativeLayout, "field 'keepProjectRelativeLayout'", RelativeLayout.class);
    target.rvList0 = Utils.findRequiredViewAsType(source, R.id.rv_list0, "field 'rvList0'", RecyclerView.class);
    target.keepProjectTotalTextView = Utils.findRequiredViewAsType(source, R.id.keepProjectTotalTextView, "field 'keepProjectTotalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onDetailClick'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.keepMaterialRelativeLayout = Utils.findRequiredViewAsType(source, R.id.keepMaterialRelativeLayout, "field 'keepMaterialRelativeLayout'", RelativeLayout.class);
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", RecyclerView.class);
    target.keepMaterialTotalTextView = Utils.findRequiredViewAsType(source, R.id.keepMaterialTotalTextView, "field 'keepMaterialTotalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onDetailClick'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.fixProjectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fixProjectRelativeLayout, "field 'fixProjectRelativeLayout'", RelativeLayout.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    target.fixProjectTotalTextView = Utils.findRequiredViewAsType(source, R.id.fixProjectTotalTextView, "field 'fixProjectTotalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onDetailClick'");
    target.tvTitle3 = Utils.castView(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.fixMaterialRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fixMaterialRelativeLayout, "field 'fixMaterialRelativeLayout'", RelativeLayout.class);
    target.rvList3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rvList3'", RecyclerView.class);
    target.fixMaterialTotalTextView = Utils.findRequiredViewAsType(source, R.id.fixMaterialTotalTextView, "field 'fixMaterialTotalTextView'", TextView.class);
    // The additional cost header is clickable too; its LinearLayout and the four money TextViews
    // are bound after it.
    view = Utils.findRequiredView(source, R.id.tv_additional_cost, "field 'tvAdditionalCost' and method 'onDetailClick'");
    target.tvAdditionalCost = Utils.castView(view, R.id.tv_additional_cost, "field 'tvAdditionalCost'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.linAdditionalCost = Utils.findRequiredViewAsType(source, R.id.lin_additional_cost, "field 'linAdditionalCost'", LinearLayout.class);
    target.tvMoney0 = Utils.findRequiredViewAsType(source, R.id.tv_money0, "field 'tvMoney0'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    // tvPhoto, tvPhotoOpen and tvPhotoRepair each pair with a RecyclerView bound right after them
    // and send clicks to onDetailClick.
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onDetailClick'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_open, "field 'tvPhotoOpen' and method 'onDetailClick'");
    target.tvPhotoOpen = Utils.castView(view, R.id.tv_photo_open, "field 'tvPhotoOpen'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.rvPhotoOpen = Utils.findRequiredViewAsType(source, R.id.rv_photo_open, "field 'rvPhotoOpen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_repair, "field 'tvPhotoRepair' and method 'onDetailClick'");
    target.tvPhotoRepair = Utils.castView(view, R.id.tv_photo_repair, "field 'tvPhotoRepair'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.rvPhotoRepair = Utils.findRequiredViewAsType(source, R.id.rv_photo_repair, "field 'rvPhotoRepair'", RecyclerView.class);
    // These seven views are bound for display only; none gets a listener.
    target.tvIsModify = Utils.findRequiredViewAsType(source, R.id.tv_isModify, "field 'tvIsModify'", TextView.class);
    target.tvModifyHistory = Utils.findRequiredViewAsType(source, R.id.tv_modify_history, "field 'tvModifyHistory'", TextView.class);
    target.contractTipsTextView = Utils.findRequiredViewAsType(source, R.id.contractTipsTextView, "field 'contractTipsTextView'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.linActionManage = Utils.findRequiredViewAsType(source, R.id.lin_action_manage, "field 'linActionManage'", LinearLayout.class);
    target.linActionDriver = Utils.findRequiredViewAsType(source, R.id.lin_action_driver, "field 'linActionDriver'", LinearLayout.class);
    target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
    // linTop calls onLintop with no argument, so that handler cannot see which view was tapped.
    view = Utils.findRequiredView(source, R.id.lin_top, "field 'linTop' and method 'onLintop'");
    target.linTop = Utils.castView(view, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLintop();
      }
    });
    // totalPassTextView is the first of five views sent to onBtnClick, with tv_transfer,
    // tv_reject, tv_pass and tv_pick_car; the handler has to branch on p0.
    view = Utils.findRequiredView(source, R.id.totalPassTextView, "field 'totalPassTextView' and method 'onBtnClick'");
    target.totalPassTextView = Utils.castView(view, R.id.totalPassTextView, "field 'totalPassTextView'", TextView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // From here the description names only a method. The view is needed for its click but goes
    // into no activity field, so view13 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.seeMoreLinearLayout, "method 'onDetailClick'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    // tv_modify_record and tv_process_desc each have their own no-argument handler.
    view = Utils.findRequiredView(source, R.id.tv_modify_record, "method 'onModifyRecord'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_process_desc, "method 'onProcessDesc'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessDesc();
      }
    });
    // tv_transfer, tv_reject, tv_pass and tv_pick_car all share onBtnClick with totalPassTextView.
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onBtnClick'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onBtnClick'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onBtnClick'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_car, "method 'onBtnClick'");
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Clears the binding once: nulls the forty activity fields, then removes all nineteen listeners.
   */
  @Override
  public void unbind() {
    MaintenanceOrderDetailActivity target = this.target;
    // A second call fails here, since the first call sets target to null before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws NullPointerException.
    target.tv_maintain_history = null;
    target.tvBaseMessage = null;
    target.rvListBase = null;
    target.tvTitle0 = null;
    target.keepProjectRelativeLayout = null;
    target.rvList0 = null;
    target.keepProjectTotalTextView = null;
    target.tvTitle1 = null;
    target.keepMaterialRelativeLayout = null;
    target.rvList1 = null;
    target.keepMaterialTotalTextView = null;
    target.tvTitle2 = null;
    target.fixProjectRelativeLayout = null;
    target.rvList2 = null;
    target.fixProjectTotalTextView = null;
    target.tvTitle3 = null;
    target.fixMaterialRelativeLayout = null;
    target.rvList3 = null;
    target.fixMaterialTotalTextView = null;
    target.tvAdditionalCost = null;
    target.linAdditionalCost = null;
    target.tvMoney0 = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvPhoto = null;
    target.rvPhoto = null;
    target.tvPhotoOpen = null;
    target.rvPhotoOpen = null;
    target.tvPhotoRepair = null;
    target.rvPhotoRepair = null;
    target.tvIsModify = null;
    target.tvModifyHistory = null;
    target.contractTipsTextView = null;
    target.tvTotalMoney = null;
    target.linActionManage = null;
    target.linActionDriver = null;
    target.textTop = null;
    target.linTop = null;
    target.totalPassTextView = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding no longer calls into it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
    // view19 is the last. A new clickable view needs its own numbered field, a listener in the
    // constructor and a matching pair of lines here.
    view19.setOnClickListener(null);
    view19 = null;
  }
}
