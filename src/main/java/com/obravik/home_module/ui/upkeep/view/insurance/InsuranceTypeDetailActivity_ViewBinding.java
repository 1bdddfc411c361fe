/*
 * Binds the insurance type detail activity's form, which holds vehicle labels, photo views, date
 * pickers, company and buyer inputs, an add row, a list and edit and submit controls. Each view is
 * looked up by id under the given root, cast to its declared type and stored in the activity's
 * field. Six of them also get debounced click listeners that call the matching handlers. unbind
 * must come after construction and run only once; it nulls every bound field and then detaches
 * each of the six listeners.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class InsuranceTypeDetailActivity_ViewBinding implements Unbinder {
  private InsuranceTypeDetailActivity target;

  /**
   * Each clickable view has one saved reference here, and unbind uses it only to remove that
   * view's listener.
   */
  private View linExampleView;

  private View tvStartDateView;

  private View tvFinishDateView;

  private View linAddView;

  private View tvEditCancelView;

  private View btnSubmitView;

  /**
   * This searches the window's decor view, so the activity's layout must already be set; if any id
   * is missing from it, construction throws at the first absent one.
   */
  public InsuranceTypeDetailActivity_ViewBinding(InsuranceTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so a missing or wrongly typed view stops binding partway, leaving
   * earlier fields set and later ones null.
   */
  public InsuranceTypeDetailActivity_ViewBinding(final InsuranceTypeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvFactoryNum = Utils.findRequiredViewAsType(source, R.id.tv_factory_num, "field 'tvFactoryNum'", TextView.class);
    target.linPhotoTip = Utils.findRequiredViewAsType(source, R.id.lin_photo_tip, "field 'linPhotoTip'", LinearLayout.class);
    target.tvPhotoDesc = Utils.findRequiredViewAsType(source, R.id.tv_photo_desc, "field 'tvPhotoDesc'", TextView.class);
    // The date, add, edit and submit views follow the same pattern: look the view up once, cast it
    // into the field, keep the View for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.lin_example, "field 'linExample' and method 'onExample'");
    target.linExample = Utils.castView(view, R.id.lin_example, "field 'linExample'", LinearLayout.class);
    linExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExample();
      }
    });
    // Views without handlers, like this image, need only the typed lookup and are not kept for
    // unbind.
    target.iconPhotoExample = Utils.findRequiredViewAsType(source, R.id.icon_photo_example, "field 'iconPhotoExample'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvStartDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_date_desc, "field 'tvStartDateDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onstartDate'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onstartDate();
      }
    });
    target.tvFinishDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_finish_date_desc, "field 'tvFinishDateDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onFinishTime'");
    target.tvFinishDate = Utils.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    tvFinishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishTime();
      }
    });
    target.tvInsuranceCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company_desc, "field 'tvInsuranceCompanyDesc'", TextView.class);
    target.etInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.et_insurance_company, "field 'etInsuranceCompany'", EditText.class);
    target.tvBuyerDesc = Utils.findRequiredViewAsType(source, R.id.tv_buyer_desc, "field 'tvBuyerDesc'", TextView.class);
    target.etBuyer = Utils.findRequiredViewAsType(source, R.id.et_buyer, "field 'etBuyer'", EditText.class);
    // The field is filled through a TextView cast, so the layout view may be any TextView
    // subclass, an EditText included.
    target.etHandlePeople = Utils.findRequiredViewAsType(source, R.id.et_handle_people, "field 'etHandlePeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onAdd'");
    target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    linAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // onEditModel is bound to the edit/cancel label, and btnSubmit below is typed as TextView, so
    // the submit control need not be a Button.
    view = Utils.findRequiredView(source, R.id.tv_edit_cancel, "field 'tvEditCancel' and method 'onEditModel'");
    target.tvEditCancel = Utils.castView(view, R.id.tv_edit_cancel, "field 'tvEditCancel'", TextView.class);
    tvEditCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // Debouncing drops clicks that arrive in quick succession, which keeps a double tap from
    // calling onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceTypeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails at the check above instead of reaching views
    // that are already nulled.
    this.target = null;

    target.tvChangeTip = null;
    target.tvPlate = null;
    target.tvType = null;
    target.tvModel = null;
    target.tvTeam = null;
    target.tvFactoryNum = null;
    target.linPhotoTip = null;
    target.tvPhotoDesc = null;
    target.linExample = null;
    target.iconPhotoExample = null;
    target.rvPhoto = null;
    target.tvStartDateDesc = null;
    target.tvStartDate = null;
    target.tvFinishDateDesc = null;
    target.tvFinishDate = null;
    target.tvInsuranceCompanyDesc = null;
    target.etInsuranceCompany = null;
    target.tvBuyerDesc = null;
    target.etBuyer = null;
    target.etHandlePeople = null;
    target.linAdd = null;
    target.rvList = null;
    target.tvEditCancel = null;
    target.btnSubmit = null;

    // Each anonymous listener captured the final target, so removing the listeners cuts the links
    // from these views back to the activity after its fields are nulled.
    linExampleView.setOnClickListener(null);
    linExampleView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvFinishDateView.setOnClickListener(null);
    tvFinishDateView = null;
    linAddView.setOnClickListener(null);
    linAddView = null;
    tvEditCancelView.setOnClickListener(null);
    tvEditCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
