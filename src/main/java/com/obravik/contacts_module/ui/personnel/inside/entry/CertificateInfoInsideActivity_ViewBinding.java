/*
 * Connects a CertificateInfoInsideActivity to the views of its layout. The constructor looks up
 * each required view by id, stores it in the matching activity field, and attaches click listeners
 * that call the activity's handler methods. Every view that gets a listener is also kept in one of
 * the view2131755... fields, because unbind needs it to detach that listener. unbind may run only
 * once; it nulls the 22 activity fields set here and removes all nine listeners.
 */
package com.obravik.contacts_module.ui.personnel.inside.entry;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class CertificateInfoInsideActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private CertificateInfoInsideActivity target;
    /**
     * These nine fields hold the views that received click listeners in the constructor. They are
     * read only by unbind, to clear those listeners.
     */
    private View view2131755225;
    private View view2131755228;
    private View view2131755232;
    private View view2131755344;
    private View view2131755370;
    private View view2131755355;
    private View view2131755357;
    private View view2131755360;
    private View view2131755375;

    /**
     * Searches the whole window through its decor view, so the activity's content must already be
     * set when this runs, or the required lookups throw.
     */
    public CertificateInfoInsideActivity_ViewBinding(CertificateInfoInsideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom and the first missing or wrongly typed id throws, leaving the
     * fields assigned before it already set on the target. The quoted descriptions only feed that
     * error message.
     */
    public CertificateInfoInsideActivity_ViewBinding(final CertificateInfoInsideActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is found once as a plain
        // View, cast for the field, then kept for unbind.
        View view;
        target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", LinearLayout.class);
        target.etIdcardNo = Utils.findRequiredViewAsType(source, R.id.et_idcard_no, "field 'etIdcardNo'", EditText.class);
        target.viewIdcardNo = Utils.findRequiredView(source, R.id.view_idcard_no, "field 'viewIdcardNo'");
        target.etIdcardAddress = Utils.findRequiredViewAsType(source, R.id.et_idcard_address, "field 'etIdcardAddress'", EditText.class);
        target.viewIdcardAddress = Utils.findRequiredView(source, R.id.view_idcard_address, "field 'viewIdcardAddress'");
        view = Utils.findRequiredView(source, R.id.tv_birth_time, "field 'tvBirthTime' and method 'onBirthTime'");
        // castView throws if the view is not a TextView. The same object ends up in both
        // tvBirthTime and view2131755344.
        target.tvBirthTime = Utils.castView(view, R.id.tv_birth_time, "field 'tvBirthTime'", TextView.class);
        view2131755344 = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
        // reset posted to the main thread has run, so a quick double tap calls onBirthTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBirthTime();
            }
        });
        target.ageEditText = Utils.findRequiredViewAsType(source, R.id.ageEditText, "field 'ageEditText'", EditText.class);
        target.ageView = Utils.findRequiredView(source, R.id.ageView, "field 'ageView'");
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.etIdCardRacial = Utils.findRequiredViewAsType(source, R.id.et_idcard_racial, "field 'etIdCardRacial'", EditText.class);
        target.viewIdcardRacial = Utils.findRequiredView(source, R.id.view_idcard_racial, "field 'viewIdcardRacial'");
        target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
        target.viewBankNo = Utils.findRequiredView(source, R.id.view_bank_no, "field 'viewBankNo'");
        target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
        target.viewBankAddress = Utils.findRequiredView(source, R.id.view_bank_address, "field 'viewBankAddress'");
        target.rgDriver = Utils.findRequiredViewAsType(source, R.id.rgDriver, "field 'rgDriver'", RadioGroup.class);
        target.viewDriverNo = Utils.findRequiredView(source, R.id.view_driver_no, "field 'viewDriverNo'");
        // Here the field linDriver and the handler tvDriver share one view even though their names
        // differ.
        view = Utils.findRequiredView(source, R.id.lin_driver, "field 'linDriver' and method 'tvDriver'");
        target.linDriver = Utils.castView(view, R.id.lin_driver, "field 'linDriver'", LinearLayout.class);
        view2131755370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvDriver();
            }
        });
        target.tvDriverType = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'tvDriverType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_driver_model, "field 'tvDriverModel' and method 'onDriverModel'");
        target.tvDriverModel = Utils.castView(view, R.id.tv_driver_model, "field 'tvDriverModel'", TextView.class);
        view2131755357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriverModel();
            }
        });
        target.linBank = Utils.findRequiredViewAsType(source, R.id.lin_bank, "field 'linBank'", LinearLayout.class);
        // The field tvBank and the click handler tvBank share a name; one is the TextView, the
        // other the method it triggers.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'tvBank'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        view2131755360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvBank();
            }
        });
        // From here on, views are bound only for their clicks; the activity gets no field for
        // them, so the view2131755... field is the only reference this class keeps.
        view = Utils.findRequiredView(source, R.id.tv_show, "method 'tvShow'");
        view2131755225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_orc_idcard0, "method 'onOcr0'");
        view2131755228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOcr0();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_orc_bank, "method 'onOcr2'");
        view2131755232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOcr2();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_orc_drivercard0, "method 'onOcr3'");
        view2131755355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOcr3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
        view2131755375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field cleared before any view is touched, so a
        // repeat call fails at the check below instead of nulling fields twice.
        CertificateInfoInsideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer refers to these views; code that reads these fields
        // after unbind gets null.
        target.linShow = null;
        target.etIdcardNo = null;
        target.viewIdcardNo = null;
        target.etIdcardAddress = null;
        target.viewIdcardAddress = null;
        target.tvBirthTime = null;
        target.ageEditText = null;
        target.ageView = null;
        target.rgSex = null;
        target.etIdCardRacial = null;
        target.viewIdcardRacial = null;
        target.etBankNo = null;
        target.viewBankNo = null;
        target.etBankAddress = null;
        target.viewBankAddress = null;
        target.rgDriver = null;
        target.viewDriverNo = null;
        target.linDriver = null;
        target.tvDriverType = null;
        target.tvDriverModel = null;
        target.linBank = null;
        target.tvBank = null;

        // Each anonymous listener holds the final target, so leaving it on the view would keep the
        // activity reachable from the view. Every listener view is cleared in turn.
        view2131755344.setOnClickListener(null);
        view2131755344 = null;
        view2131755370.setOnClickListener(null);
        view2131755370 = null;
        view2131755357.setOnClickListener(null);
        view2131755357 = null;
        view2131755360.setOnClickListener(null);
        view2131755360 = null;
        view2131755225.setOnClickListener(null);
        view2131755225 = null;
        view2131755228.setOnClickListener(null);
        view2131755228 = null;
        view2131755232.setOnClickListener(null);
        view2131755232 = null;
        view2131755355.setOnClickListener(null);
        view2131755355 = null;
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
    }
}
