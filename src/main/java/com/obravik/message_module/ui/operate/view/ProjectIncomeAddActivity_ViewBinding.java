/*
 * Binds a form activity's views: four clickable check rows, each bound alongside two text views,
 * several input fields, a remarks input, a toolbar, a bottom button bar and a time view. The four
 * rows share one handler, target.onViewClicked, which receives the tapped view so it can tell the
 * rows apart by id. References to the four rows are also kept here so that unbind can remove their
 * listeners after it nulls every field in the activity. Binding runs once per instance, and unbind
 * must be called at most once.
 */
package com.obravik.message_module.ui.operate.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.message_module.R;

public class ProjectIncomeAddActivity_ViewBinding implements Unbinder {
  private ProjectIncomeAddActivity target;

  /**
   * One stored row view per clickable row, paired with target.check1 to check4. These copies let
   * unbind detach the listeners after the activity's fields are gone.
   */
  private View check1ClickView;

  private View check2ClickView;

  private View check3ClickView;

  private View check4ClickView;

  /**
   * Convenience form for an activity: the search root is the window's decor view, so the content
   * view must already be set or the first required lookup throws.
   */
  public ProjectIncomeAddActivity_ViewBinding(ProjectIncomeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectIncomeAddActivity_ViewBinding(final ProjectIncomeAddActivity target, View source) {
    this.target = target;

    // A single local holds each clickable row from its lookup until its listener is set, and is
    // then reused for the next row.
    View view;
    target.checkTv1 = Utils.findRequiredViewAsType(source, R.id.check_tv1, "field 'checkTv1'", TextView.class);
    target.checkTvs1 = Utils.findRequiredViewAsType(source, R.id.check_tvs1, "field 'checkTvs1'", TextView.class);
    // Fetched first as a plain View and then cast, because the same view serves both the check1
    // field and the click listener. A view with this id that is not a LinearLayout makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", LinearLayout.class);
    check1ClickView = view;
    // p0 is the tapped row, so the shared handler receives check1 here and, for example, check3
    // when the third row is tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCs = Utils.findRequiredViewAsType(source, R.id.edt_cs, "field 'edtCs'", EditText.class);
    target.checkTv2 = Utils.findRequiredViewAsType(source, R.id.check_tv2, "field 'checkTv2'", TextView.class);
    target.checkTvs2 = Utils.findRequiredViewAsType(source, R.id.check_tvs2, "field 'checkTvs2'", TextView.class);
    // Same lookup, cast and listener pattern as check1, repeated for the second row; check3 and
    // check4 follow it too.
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", LinearLayout.class);
    check2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDcv = Utils.findRequiredViewAsType(source, R.id.edt_dcv, "field 'edtDcv'", EditText.class);
    target.checkTv3 = Utils.findRequiredViewAsType(source, R.id.check_tv3, "field 'checkTv3'", TextView.class);
    target.checkTvs3 = Utils.findRequiredViewAsType(source, R.id.check_tvs3, "field 'checkTvs3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onViewClicked'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", LinearLayout.class);
    check3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtGrp = Utils.findRequiredViewAsType(source, R.id.edt_grp, "field 'edtGrp'", EditText.class);
    target.checkTv4 = Utils.findRequiredViewAsType(source, R.id.check_tv4, "field 'checkTv4'", TextView.class);
    target.checkTvs4 = Utils.findRequiredViewAsType(source, R.id.check_tvs4, "field 'checkTvs4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onViewClicked'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", LinearLayout.class);
    check4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOc = Utils.findRequiredViewAsType(source, R.id.edt_oc, "field 'edtOc'", EditText.class);
    target.tvMa = Utils.findRequiredViewAsType(source, R.id.tv_ma, "field 'tvMa'", TextView.class);
    target.tvMt = Utils.findRequiredViewAsType(source, R.id.tv_mt, "field 'tvMt'", TextView.class);
    target.edtNt = Utils.findRequiredViewAsType(source, R.id.edt_nt, "field 'edtNt'", EditText.class);
    target.edtNrt = Utils.findRequiredViewAsType(source, R.id.edt_nrt, "field 'edtNrt'", EditText.class);
    target.remarksEdit = Utils.findRequiredViewAsType(source, R.id.remarksEdit, "field 'remarksEdit'", EditText.class);
    // This activity's toolbar id is auto_toolbar, not the autoToolbar id the fragments use, so the
    // layout must match it.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    target.startFilletRelativeLayout = Utils.findRequiredViewAsType(source, R.id.startFilletRelativeLayout, "field 'startFilletRelativeLayout'", FilletRelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectIncomeAddActivity target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind throw rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkTv1 = null;
    target.checkTvs1 = null;
    target.check1 = null;
    target.edtCs = null;
    target.checkTv2 = null;
    target.checkTvs2 = null;
    target.check2 = null;
    target.edtDcv = null;
    target.checkTv3 = null;
    target.checkTvs3 = null;
    target.check3 = null;
    target.edtGrp = null;
    target.checkTv4 = null;
    target.checkTvs4 = null;
    target.check4 = null;
    target.edtOc = null;
    target.tvMa = null;
    target.tvMt = null;
    target.edtNt = null;
    target.edtNrt = null;
    target.remarksEdit = null;
    target.autoToolbar = null;
    target.bottomLinearLayout = null;
    target.transferButton = null;
    target.bottomSpace = null;
    target.submitButton = null;
    target.startFilletRelativeLayout = null;
    target.timeTextView = null;

    // Listeners are removed through the copies held here because the activity's check fields were
    // nulled just above. Skipping this would leave the rows able to call back into the activity.
    check1ClickView.setOnClickListener(null);
    check1ClickView = null;
    check2ClickView.setOnClickListener(null);
    check2ClickView = null;
    check3ClickView.setOnClickListener(null);
    check3ClickView = null;
    check4ClickView.setOnClickListener(null);
    check4ClickView = null;
  }
}
