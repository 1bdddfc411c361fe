/*
 * Connects the seal-appeal detail screen's layout to its activity. The constructor assigns 42
 * required views by id to the activity's fields and attaches debounced click listeners to eleven
 * views. Nine of those listeners forward the tapped view to onViewClicked(View); the close-people
 * icon calls the no-argument onViewClicked(), and the close-filing icon calls
 * onViewClickedFilingClose(). Each view with a listener is also kept in this class, so that unbind
 * can clear the activity's fields, detach every listener and drop its own references, after which
 * the binding cannot be used again.
 */
package com.obravik.home_module.ui.process.view;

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

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class SealAppealDetailActivity_ViewBinding implements Unbinder {
  private SealAppealDetailActivity target;

  /**
   * One field for each view that got a listener, eleven in all; imgAddFilingView is the only one
   * with no matching activity field.
   */
  private View linOpinionView;

  private View btnAbnormalView;

  private View imgAddPeopleView;

  private View btnAddView;

  private View imgClosePeopleView;

  private View linRightView;

  private View linRightsView;

  private View linDepartmentView;

  private View imgCloseFilingView;

  private View tvWithdrawView;

  private View imgAddFilingView;

  /**
   * Searches the decor view, so it must run after the activity's content view is set; called
   * earlier, it throws on the first required id.
   */
  public SealAppealDetailActivity_ViewBinding(SealAppealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first missing id or wrong view class throws, and the
   * message quotes the field or method description. Fields assigned before that point stay set on
   * the activity.
   */
  public SealAppealDetailActivity_ViewBinding(final SealAppealDetailActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar and the text and list views up to textOpinion are looked up for their fields
    // only and get no listener.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textOrgan = Utils.findRequiredViewAsType(source, R.id.text_organ, "field 'textOrgan'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
    target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
    target.textSealName = Utils.findRequiredViewAsType(source, R.id.text_seal_name, "field 'textSealName'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    target.textOpinion = Utils.findRequiredViewAsType(source, R.id.text_opinion, "field 'textOpinion'", TextView.class);
    // A view that is both a field and a click target is fetched once with findRequiredView, cast
    // for the field with castView, remembered here and then given its listener; each later block
    // of this shape does the same.
    view = Utils.findRequiredView(source, R.id.lin_opinion, "field 'linOpinion' and method 'onViewClicked'");
    target.linOpinion = Utils.castView(view, R.id.lin_opinion, "field 'linOpinion'", FrameLayout.class);
    linOpinionView = view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances, so a tap on any
    // bound view is ignored while an earlier tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnAbnormal, btnAdd, tvWithdraw and the other onViewClicked(v) targets all reach one
    // handler, which can tell them apart only by the View argument.
    view = Utils.findRequiredView(source, R.id.btn_abnormal, "field 'btnAbnormal' and method 'onViewClicked'");
    target.btnAbnormal = Utils.castView(view, R.id.btn_abnormal, "field 'btnAbnormal'", Button.class);
    btnAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linOpinions = Utils.findRequiredViewAsType(source, R.id.lin_opinions, "field 'linOpinions'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add_people, "field 'imgAddPeople' and method 'onViewClicked'");
    target.imgAddPeople = Utils.castView(view, R.id.img_add_people, "field 'imgAddPeople'", ImageView.class);
    imgAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textPeopleName = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'textPeopleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_people, "field 'imgClosePeople' and method 'onViewClicked'");
    target.imgClosePeople = Utils.castView(view, R.id.img_close_people, "field 'imgClosePeople'", ImageView.class);
    imgClosePeopleView = view;
    // Calls the no-argument onViewClicked() overload, so that handler receives no view; in this
    // binding only img_close_people reaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.linPeopleName = Utils.findRequiredViewAsType(source, R.id.lin_people_name, "field 'linPeopleName'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_rights is a separate id from lin_right above, with its own field, listener and stored
    // view, although both route to onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.lin_rights, "field 'linRights' and method 'onViewClicked'");
    target.linRights = Utils.castView(view, R.id.lin_rights, "field 'linRights'", LinearLayout.class);
    linRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRight is only a field, with no listener, even though the lin_right container around it in
    // the list above is clickable.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_department, "field 'linDepartment' and method 'onViewClicked'");
    target.linDepartment = Utils.castView(view, R.id.lin_department, "field 'linDepartment'", FrameLayout.class);
    linDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linDepartments = Utils.findRequiredViewAsType(source, R.id.lin_departments, "field 'linDepartments'", LinearLayout.class);
    target.textDepartment = Utils.findRequiredViewAsType(source, R.id.text_department, "field 'textDepartment'", TextView.class);
    target.linEtRemark = Utils.findRequiredViewAsType(source, R.id.lin_et_remark, "field 'linEtRemark'", LinearLayout.class);
    target.linAddPeople = Utils.findRequiredViewAsType(source, R.id.lin_add_people, "field 'linAddPeople'", LinearLayout.class);
    target.textDepartmentName = Utils.findRequiredViewAsType(source, R.id.text_department_name, "field 'textDepartmentName'", TextView.class);
    target.linAddFiling = Utils.findRequiredViewAsType(source, R.id.lin_add_filing, "field 'linAddFiling'", LinearLayout.class);
    target.linFilingName = Utils.findRequiredViewAsType(source, R.id.lin_filing_name, "field 'linFilingName'", FrameLayout.class);
    target.textFilingName = Utils.findRequiredViewAsType(source, R.id.text_filing_name, "field 'textFilingName'", TextView.class);
    // The filing close icon goes to its own handler, onViewClickedFilingClose(), not to the shared
    // one.
    view = Utils.findRequiredView(source, R.id.img_close_filing, "field 'imgCloseFiling' and method 'onViewClickedFilingClose'");
    target.imgCloseFiling = Utils.castView(view, R.id.img_close_filing, "field 'imgCloseFiling'", ImageView.class);
    imgCloseFilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedFilingClose();
      }
    });
    target.linAppeal = Utils.findRequiredViewAsType(source, R.id.lin_appeal, "field 'linAppeal'", LinearLayout.class);
    target.linNumbers = Utils.findRequiredViewAsType(source, R.id.lin_numbers, "field 'linNumbers'", LinearLayout.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvLists = Utils.findRequiredViewAsType(source, R.id.rv_lists, "field 'rvLists'", RecyclerView.class);
    // img_add_filing is wired for clicks only; the activity never gets a reference to it, so
    // imgAddFilingView is the only handle unbind can use.
    view = Utils.findRequiredView(source, R.id.img_add_filing, "method 'onViewClicked'");
    imgAddFilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads this.target and nulls it before any clearing, so a repeated call throws
   * IllegalStateException instead of clearing the fields a second time; it then nulls all 42
   * activity fields.
   */
  @Override
  public void unbind() {
    SealAppealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.textTitle = null;
    target.textStatus = null;
    target.textOrgan = null;
    target.textType = null;
    target.textContent = null;
    target.textAccount = null;
    target.textGold = null;
    target.textSealName = null;
    target.textNumber = null;
    target.rvPhoto = null;
    target.rvPhotos = null;
    target.rvLog = null;
    target.textOpinion = null;
    target.linOpinion = null;
    target.btnAbnormal = null;
    target.linOpinions = null;
    target.etRemark = null;
    target.imgAddPeople = null;
    target.textPeopleName = null;
    target.btnAdd = null;
    target.imgClosePeople = null;
    target.linPeopleName = null;
    target.linRight = null;
    target.linRights = null;
    target.tvRight = null;
    target.linDepartment = null;
    target.linDepartments = null;
    target.textDepartment = null;
    target.linEtRemark = null;
    target.linAddPeople = null;
    target.textDepartmentName = null;
    target.linAddFiling = null;
    target.linFilingName = null;
    target.textFilingName = null;
    target.imgCloseFiling = null;
    target.linAppeal = null;
    target.linNumbers = null;
    target.tvNumbers = null;
    target.tvWithdraw = null;
    target.rvList = null;
    target.rvLists = null;

    // Each of the eleven listeners is an anonymous class that holds the activity, so detaching it
    // keeps the views from referencing the activity after unbind. Each stored view is then nulled,
    // so this binding no longer holds any views.
    linOpinionView.setOnClickListener(null);
    linOpinionView = null;
    btnAbnormalView.setOnClickListener(null);
    btnAbnormalView = null;
    imgAddPeopleView.setOnClickListener(null);
    imgAddPeopleView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    imgClosePeopleView.setOnClickListener(null);
    imgClosePeopleView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
    linRightsView.setOnClickListener(null);
    linRightsView = null;
    linDepartmentView.setOnClickListener(null);
    linDepartmentView = null;
    imgCloseFilingView.setOnClickListener(null);
    imgCloseFilingView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    imgAddFilingView.setOnClickListener(null);
    imgAddFilingView = null;
  }
}
