/*
 * Connects CertificateInfoOutsideActivity's layout to the activity's view fields and click
 * handlers through Butterknife, and later undoes that connection. The constructor finds each view
 * by resource id inside a source view and stores it on the activity. Some views also get a
 * debounced click listener that calls a handler method on the activity. Views that carry a
 * listener are also kept in private fields of this binding, so unbind can detach their listeners.
 * unbind nulls the activity's view fields, then removes and drops those listeners, and it may run
 * only once per binding.
 */
package com.obravik.contacts_module.ui.personnel.outside.entry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class CertificateInfoOutsideActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a null value is how a second
   * unbind call is detected.
   */
  private CertificateInfoOutsideActivity target;

  /**
   * Each ...ClickView field holds a view that received a click listener, 13 in all. unbind needs
   * these references to remove listeners, including from views that have no field on the activity.
   */
  private View tvShowClickView;

  private View tvBirthTimeClickView;

  private View tvEffectiveDateClickView;

  private View tvExpirationDateClickView;

  private View tvDriverModelClickView;

  private View tvDriverTimeClickView;

  private View tvBankClickView;

  private View tvDriverClickView;

  private View iconOrcIdcard0ClickView;

  private View iconOrcIdcard1ClickView;

  private View iconOrcBankClickView;

  private View iconOrcDriverClickView;

  private View tvSubmitClickView;

  /**
   * Looks up views in the activity's whole window decor view. The layout must already be set,
   * because every required lookup below throws IllegalStateException when its id cannot be found.
   */
  public CertificateInfoOutsideActivity_ViewBinding(CertificateInfoOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If one id is missing or has the wrong type, the call throws at that
   * point, its message names the field or method from the description string, and the fields after
   * it stay unset.
   */
  public CertificateInfoOutsideActivity_ViewBinding(final CertificateInfoOutsideActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, then castView checks that it
    // is a TextView before storing it. That same instance is then recorded and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'tvShow'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowClickView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first click has been
    // handled, so a double tap does not call tvShow() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShow();
      }
    });
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", LinearLayout.class);
    target.etIdcardNo = Utils.findRequiredViewAsType(source, R.id.et_idcard_no, "field 'etIdcardNo'", EditText.class);
    // Plain View fields such as viewIdcardNo are stored as found, with no type check, because any
    // view matches the declared type.
    target.viewIdcardNo = Utils.findRequiredView(source, R.id.view_idcard_no, "field 'viewIdcardNo'");
    view = Utils.findRequiredView(source, R.id.tv_birth_time, "field 'tvBirthTime' and method 'onBirthTime'");
    target.tvBirthTime = Utils.castView(view, R.id.tv_birth_time, "field 'tvBirthTime'", TextView.class);
    tvBirthTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthTime();
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etIdcardAddress = Utils.findRequiredViewAsType(source, R.id.et_idcard_address, "field 'etIdcardAddress'", EditText.class);
    target.viewIdcardAddress = Utils.findRequiredView(source, R.id.view_idcard_address, "field 'viewIdcardAddress'");
    target.etIdCardRacial = Utils.findRequiredViewAsType(source, R.id.et_idcard_racial, "field 'etIdCardRacial'", EditText.class);
    target.viewIdcardRacial = Utils.findRequiredView(source, R.id.view_idcard_racial, "field 'viewIdcardRacial'");
    target.rgCertificate = Utils.findRequiredViewAsType(source, R.id.rg_certificate, "field 'rgCertificate'", RadioGroup.class);
    // onEffectiveTime and onExpirationTime are attached to two different views, so each date field
    // opens its own handler.
    view = Utils.findRequiredView(source, R.id.tv_effective_date, "field 'tvEffectiveDate' and method 'onEffectiveTime'");
    target.tvEffectiveDate = Utils.castView(view, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    tvEffectiveDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEffectiveTime();
      }
    });
    target.linExpirationTime = Utils.findRequiredViewAsType(source, R.id.lin_expiration_time, "field 'linExpirationTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_expiration_date, "field 'tvExpirationDate' and method 'onExpirationTime'");
    target.tvExpirationDate = Utils.castView(view, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    tvExpirationDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationTime();
      }
    });
    target.etIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.et_issuing_authority, "field 'etIssuingAuthority'", EditText.class);
    target.viewIssuingAuthority = Utils.findRequiredView(source, R.id.view_issuing_authority, "field 'viewIssuingAuthority'");
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.viewBankNo = Utils.findRequiredView(source, R.id.view_bank_no, "field 'viewBankNo'");
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
    target.viewBankAddress = Utils.findRequiredView(source, R.id.view_bank_address, "field 'viewBankAddress'");
    target.etDriverNo = Utils.findRequiredViewAsType(source, R.id.et_driver_no, "field 'etDriverNo'", EditText.class);
    target.viewDriverNo = Utils.findRequiredView(source, R.id.view_driver_no, "field 'viewDriverNo'");
    view = Utils.findRequiredView(source, R.id.tv_driver_model, "field 'tvDriverModel' and method 'onDriverModel'");
    target.tvDriverModel = Utils.castView(view, R.id.tv_driver_model, "field 'tvDriverModel'", TextView.class);
    tvDriverModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_time, "field 'tvDriverTime' and method 'onDriverTime'");
    target.tvDriverTime = Utils.castView(view, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    tvDriverTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverTime();
      }
    });
    target.linBank = Utils.findRequiredViewAsType(source, R.id.lin_bank, "field 'linBank'", LinearLayout.class);
    // The field and the handler are both named tvBank. The field receives the TextView, and the
    // listener calls the method of the same name.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'tvBank'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBank();
      }
    });
    target.linDriver = Utils.findRequiredViewAsType(source, R.id.lin_driver, "field 'linDriver'", LinearLayout.class);
    // tv_driver only gets a listener and no activity field refers to it, so tvDriverClickView is
    // the only reference that lets unbind clear it.
    view = Utils.findRequiredView(source, R.id.tv_driver, "method 'tvDriver'");
    tvDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDriver();
      }
    });
    // The four icons map to handlers in this order: idcard0 to onOcr0, idcard1 to onOcr1, the bank
    // icon to onOcr2, and the driver icon to onOcr3. The handler numbers follow this order, not
    // the numbers in the ids.
    view = Utils.findRequiredView(source, R.id.icon_orc_idcard0, "method 'onOcr0'");
    iconOrcIdcard0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOcr0();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_orc_idcard1, "method 'onOcr1'");
    iconOrcIdcard1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOcr1();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_orc_bank, "method 'onOcr2'");
    iconOrcBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOcr2();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_orc_driver, "method 'onOcr3'");
    iconOrcDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOcr3();
      }
    });
    // tv_submit is bound only to onSubmit, so the activity holds no field for the submit view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  /**
   * Copies target to a local and clears the field before any other step. A repeated call then
   * fails at the null check with "Bindings already cleared." instead of clearing the fields a
   * second time.
   */
  @Override
  public void unbind() {
    CertificateInfoOutsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity no longer holds
    // views after this point.
    target.tvShow = null;
    target.linShow = null;
    target.etIdcardNo = null;
    target.viewIdcardNo = null;
    target.tvBirthTime = null;
    target.tvAge = null;
    target.rgSex = null;
    target.etIdcardAddress = null;
    target.viewIdcardAddress = null;
    target.etIdCardRacial = null;
    target.viewIdcardRacial = null;
    target.rgCertificate = null;
    target.tvEffectiveDate = null;
    target.linExpirationTime = null;
    target.tvExpirationDate = null;
    target.etIssuingAuthority = null;
    target.viewIssuingAuthority = null;
    target.etBankNo = null;
    target.viewBankNo = null;
    target.etBankAddress = null;
    target.viewBankAddress = null;
    target.etDriverNo = null;
    target.viewDriverNo = null;
    target.tvDriverModel = null;
    target.tvDriverTime = null;
    target.linBank = null;
    target.tvBank = null;
    target.linDriver = null;

    // Each anonymous listener captures target, so removing it from its view means the view no
    // longer reaches the activity. The private reference is dropped afterwards.
    tvShowClickView.setOnClickListener(null);
    tvShowClickView = null;
    tvBirthTimeClickView.setOnClickListener(null);
    tvBirthTimeClickView = null;
    tvEffectiveDateClickView.setOnClickListener(null);
    tvEffectiveDateClickView = null;
    tvExpirationDateClickView.setOnClickListener(null);
    tvExpirationDateClickView = null;
    tvDriverModelClickView.setOnClickListener(null);
    tvDriverModelClickView = null;
    tvDriverTimeClickView.setOnClickListener(null);
    tvDriverTimeClickView = null;
    tvBankClickView.setOnClickListener(null);
    tvBankClickView = null;
    tvDriverClickView.setOnClickListener(null);
    tvDriverClickView = null;
    iconOrcIdcard0ClickView.setOnClickListener(null);
    iconOrcIdcard0ClickView = null;
    iconOrcIdcard1ClickView.setOnClickListener(null);
    iconOrcIdcard1ClickView = null;
    iconOrcBankClickView.setOnClickListener(null);
    iconOrcBankClickView = null;
    iconOrcDriverClickView.setOnClickListener(null);
    iconOrcDriverClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

  }
}
