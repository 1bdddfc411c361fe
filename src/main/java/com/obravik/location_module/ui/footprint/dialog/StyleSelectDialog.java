/*
 * A generic pick-from-list dialog that shows items of type T in a RecyclerView and picks each
 * row's label by testing the item's runtime type. Setters store their values in fields, which
 * onCreate applies after it inflates the layout and looks up the views. onCreate then builds the
 * adapter over the same list object the caller supplied. In single-choice mode a tap records
 * selectPosition, reports the tapped position to OnItemClickListener and dismisses. In
 * multiple-choice mode a tap flips a flag kept on the item itself, and the confirm button hands
 * the whole list back. Search text changes go to OnSearchListener, and the caller can push a new
 * list back through setData.
 */
package com.obravik.location_module.ui.footprint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FootPrintImageView;
import com.obravik.location_module.R;
import com.obravik.network_library.model.AccidentReasonBean;
import com.obravik.network_library.model.AlarmRecordHandleTypeBean;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.AreaBean;
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.CarModelBean;
import com.obravik.network_library.model.CarSmallTypeBean;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.ClothesSizeBean;
import com.obravik.network_library.model.DriveLevelBean;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.EntryContractBodyBean;
import com.obravik.network_library.model.EntryContractNoBean;
import com.obravik.network_library.model.EntryContractTypeBean;
import com.obravik.network_library.model.FeedbackBean;
import com.obravik.network_library.model.FeedbackHandleTypeListBean;
import com.obravik.network_library.model.InsuranceTypeBean;
import com.obravik.network_library.model.IpBean;
import com.obravik.network_library.model.MaintFacilityListBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.SafeSelfCheckGetAddrBean;
import com.obravik.network_library.model.ShoeSizeBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.equip.AreaToBean;
import com.obravik.network_library.model.equip.DictNameBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.QueryBeforeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDetailPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.manage.ManufactorListBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.message.ReportMsgMethodBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.seal.SealContentBean;
import com.obravik.network_library.model.seal.SealContentTypeBean;
import com.obravik.network_library.model.seal.SealTypeBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.work.QualityAreaInfoTypeBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityGroupProjectBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * T is not bounded, so any object can be listed, but only the types tested in convert get a label.
 * The mutable state lives in the list items (check flags) and in selectPosition.
 */
public class StyleSelectDialog<T> extends Dialog {

    private Context context;
    /**
     * The same object is handed to the adapter, so changes to it show once the adapter is
     * notified. In multiple-choice mode the check flags that confirm reports live on these items.
     */
    private List<T> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Raw type, created in initAdapter during onCreate. It stays null until the dialog is first
     * shown, which is why setSelectPosition and setData test it for null.
     */
    private MyBaseQuickAdapter adapter;

    private TextView titleTextView;
    /**
     * Read at bind time and at click time, so it should be set before the dialog is shown.
     * Switching it later only takes effect as rows are rebound or tapped.
     */
    private boolean multipleChoice;
    private LinearLayout linSearch;
    private EditText etSearch;
    private RecyclerView rvList;
    private LinearLayout linCleanInput;
    /**
     * Public, so callers can restyle or relabel the confirm button once onCreate has assigned it.
     * It is null before that.
     */
    public TextView tvConfirm;
    private boolean showConfirm;
    /**
     * hintText, textSearch and title hold values given before onCreate, because the views they go
     * into do not exist until the layout is inflated.
     */
    private String hintText = "";
    private String textSearch = "";
    private String title = "";
    private boolean isShowSearch;
    public OnSearchListener onSearchListener;
    private boolean layoutTag = true;
    /**
     * A layout position in the adapter. -1 means nothing is chosen. convert compares it with each
     * row's position to show the single-choice mark, and getPositionInfo uses it as a list index.
     */
    private int selectPosition = -1;

    /**
     * Passed unchanged to FootPrintImageView.setImage when a QuerySurveyMapDetailPageBean row is
     * drawn. The other row types ignore it.
     */
    private String categoryType = "";

    /**
     * The list field has no initializer and so is still null here. Each constructor therefore
     * starts it as an empty ArrayList, and onCreate can bind it even if setData was never called.
     */
    public StyleSelectDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        if (list == null)
            list = new ArrayList<>();
    }

    /**
     * Same as the plain constructor but also stores tag in layoutTag.
     */
    public StyleSelectDialog(Context context, boolean tag) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.layoutTag = tag;
        if (list == null)
            list = new ArrayList<>();
    }

    /**
     * Use this constructor for footprint style lists, so that detail rows can draw their preview
     * image with the given category.
     */
    public StyleSelectDialog(Context context, String categoryType) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        if (list == null)
            list = new ArrayList<>();
        this.categoryType = categoryType;
    }


    /**
     * The order matters: the content view must be set before initView can find any view, and
     * initView must run before setTitle, the search setup and initAdapter touch those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_multiple_selects);
        initWindow();
        // Applied to the decor view after the window has its size and gravity but before the child
        // views are looked up.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        // Re-applies a title stored by an earlier setTitle call, now that titleTextView exists.
        setTitle(title);
        // Sets the clear button's first visibility from the text already in the field. The watcher
        // below keeps it in step afterwards.
        if (etSearch.getText().toString().equals("")) {
            linCleanInput.setVisibility(View.GONE);
        } else {
            linCleanInput.setVisibility(View.VISIBLE);
        }
        // Added before the stored search text is written, so that writing it also updates the
        // clear button.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    linCleanInput.setVisibility(View.VISIBLE);
                } else {
                    linCleanInput.setVisibility(View.GONE);
                }
                // The setText calls further down run during onCreate, while isShowing() is still
                // false. So the preset text changes the clear button but is not reported as a
                // search. Only edits made while the dialog is visible reach the listener.
                if (isShowing()) {
                    if (onSearchListener != null) {
                        onSearchListener.onTextChanged(s.toString());
                    }
                }
            }
        });
        // Applies the stored search text, hint, search-row visibility and confirm visibility to
        // the freshly found views.
        etSearch.setText(textSearch);
        etSearch.setHint(hintText);
        linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // The size is given in raw pixels, so it does not scale with the user's font setting. Only
        // a host activity whose simple class name equals "AddOilDriverActivity3" gets it.
        if (context != null && context.getClass() != null && TextUtils.equals(context.getClass().getSimpleName(), "AddOilDriverActivity3")) {
            etSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        }
        // A tap outside the dialog cancels it without calling either listener.
        this.setCanceledOnTouchOutside(true);
        // Needs rvList from initView. After this, adapter is non-null for the rest of the dialog's
        // life.
        initAdapter();
        etSearch.setText(textSearch);
        etSearch.setHint(hintText);
        linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // Binds the list again, so that items set before the dialog was shown are displayed.
        adapter.setNewData(list);
    }

    /**
     * Before onCreate the hint is only stored, and onCreate applies it.
     */
    public void setEtHintText(String hint) {
        this.hintText = hint;
        if (etSearch != null)
            etSearch.setHint(hintText);
    }

    /**
     * After onCreate, this also fires the text watcher. If the dialog is showing, that sends the
     * new text to OnSearchListener.
     */
    public void setEtText(String text) {
        this.textSearch = text;
        if (etSearch != null)
            etSearch.setText(textSearch);
    }

    /**
     * linSearch is non-null only after onCreate. From then on, each call empties the search text
     * before changing the row's visibility. While the dialog is showing, that reports an empty
     * keyword to OnSearchListener.
     */
    public void setSearchShow(boolean show) {
        this.isShowSearch = show;
        if (linSearch != null)
            etSearch.setText("");
        if (linSearch != null)
            linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);

    }

    /**
     * Stored for onCreate if the view does not exist yet, otherwise applied at once.
     */
    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        if (tvConfirm != null)
            tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the dialog as wide as its window and as tall as its content, centered. If there is no
     * window, it keeps the theme's defaults.
     */
    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks up every view the other methods use and wires the clear, cancel and confirm buttons.
     * The setters only reach the views once this has run.
     */
    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        linSearch = (LinearLayout) findViewById(R.id.lin_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        linCleanInput = (LinearLayout) findViewById(R.id.lin_close);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Emptying the text goes through the watcher, which hides this button and, while showing,
        // reports an empty keyword.
        linCleanInput.setOnClickListener(v -> etSearch.setText(""));
        // Cancel only dismisses. No listener is told, and the items keep any check flags already
        // toggled.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // In multiple-choice mode, the listener gets the whole list with position 0, and reads the
        // items' check flags to find the choices. The dialog closes only if a listener is set. In
        // single-choice mode confirm just dismisses, because a tap has already reported the
        // choice.
        tvConfirm.setOnClickListener(v -> {
            if (multipleChoice) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(adapter, list, 0);
                    dismiss();
                }
            } else {
                dismiss();
            }
        });
    }

    /**
     * Changes how taps, confirm and the check icons behave.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    /**
     * Builds the row binder and click handling over the current list. It needs rvList, so it is
     * only called from onCreate.
     */
    private void initAdapter() {
        // A vertical list by default. setGridLayout can swap it for three columns later.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyBaseQuickAdapter<T, MyBaseViewHolder>(R.layout.location_adapter_multiple_selects_to, list) {
            @Override
            public void convert(MyBaseViewHolder helper, T item) {
                TextView tvText = helper.getView(R.id.tv_text);
                ImageView iv = helper.getView(R.id.imageView);
                // Rows are recycled, so the icon is hidden first. Otherwise a reused row could
                // keep the check mark from the position it showed before.
                iv.setVisibility(View.GONE);
                // In single-choice mode the mark follows selectPosition. With selectPosition 2,
                // only the row at layout position 2 shows the icon.
                if (!multipleChoice && selectPosition == helper.getLayoutPosition()) {
                    iv.setVisibility(View.VISIBLE);
                }
                // The first branch whose type test passes sets the label. An item whose type
                // matches none of them gets no text set here.
                if (item instanceof String) {
                    tvText.setText(item.toString());
                } else if (item instanceof PeopleProjectBean) {
                    tvText.setText(((PeopleProjectBean) item).getProjectName());
                } else if (item instanceof CarGroupBean) {
                    CarGroupBean bean = (CarGroupBean) item;
                    tvText.setText(bean.getVehGroupName());
                    // In multiple-choice mode the icon mirrors the bean's own checked flag, which
                    // the click handler toggles.
                    if (multipleChoice) {
                        if (bean.isChecked())
                            iv.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof CarTypeBean.VehClassListBean) {
                    tvText.setText(((CarTypeBean.VehClassListBean) item).getVehClass());
                } else if (item instanceof AreaBean) {
                    tvText.setText(((AreaBean) item).getName());
                } else if (item instanceof PeopleRoleBean) {
                    tvText.setText(((PeopleRoleBean) item).getRoleName());
                } else if (item instanceof PeopleJobBean) {
                    tvText.setText(((PeopleJobBean) item).getEmpWorkName());
                } else if (item instanceof PeopleInfoBean) {
                    PeopleInfoBean bean = (PeopleInfoBean) item;
                    tvText.setText(bean.getEmpName());
                    if (multipleChoice) {
                        if (bean.isChecked())
                            iv.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof AlarmRecordHandleTypeBean) {
                    tvText.setText(((AlarmRecordHandleTypeBean) item).getSdDesc());
                } else if (item instanceof AccidentReasonBean) {
                    tvText.setText(((AccidentReasonBean) item).getSdDesc());
                } else if (item instanceof FacilityTypeBean) {
                    tvText.setText(((FacilityTypeBean) item).getFacilityTypeName());
                } else if (item instanceof FeedbackBean) {
                    tvText.setText(((FeedbackBean) item).getFeedbackTypeName());
                } else if (item instanceof SubsystemBean) {
                    tvText.setText(((SubsystemBean) item).getSubsystemName());
                } else if (item instanceof CarSmallTypeBean) {
                    tvText.setText(((CarSmallTypeBean) item).getVehSecondClassName());
                } else if (item instanceof CarModelBean) {
                    tvText.setText(((CarModelBean) item).getVtiName());
                } else if (item instanceof DriversBean) {
                    // Name and phone number are joined with a full-width space.
                    tvText.setText(((DriversBean) item).getEmpName() + "　" + ((DriversBean) item).getPhoneNum());
                } else if (item instanceof InsuranceTypeBean) {
                    tvText.setText(((InsuranceTypeBean) item).getSdDesc());
                } else if (item instanceof ProjectOrgListBean) {
                    tvText.setText(((ProjectOrgListBean) item).getOrgName());
                } else if (item instanceof RegisterLogListBean) {
                    tvText.setText(((RegisterLogListBean) item).getEmployeeName());
                } else if (item instanceof NormalRegisterDetailViewBean.EmployeeListBean) {
                    tvText.setText(((NormalRegisterDetailViewBean.EmployeeListBean) item).getRealName());
                } else if (item instanceof OvertimeTypeBean) {
                    tvText.setText(((OvertimeTypeBean) item).getOvertimeTypeName());
                } else if (item instanceof ApproverListBean) {
                    tvText.setText(((ApproverListBean) item).getHandlerEmpName());
                } else if (item instanceof RegisterStatusSecondBean) {
                    tvText.setText(((RegisterStatusSecondBean) item).getSdDesc());
                } else if (item instanceof AuditUserBean) {
                    tvText.setText(((AuditUserBean) item).getRealName());
                } else if (item instanceof DriveLevelBean) {
                    tvText.setText(((DriveLevelBean) item).getDriveName());
                } else if (item instanceof EntryContractNoBean) {
                    tvText.setText(((EntryContractNoBean) item).getContractNo());
                } else if (item instanceof EntryContractBodyBean) {
                    tvText.setText(((EntryContractBodyBean) item).getSdDesc());
                } else if (item instanceof EntryContractTypeBean) {
                    tvText.setText(((EntryContractTypeBean) item).getSdDesc());
                } else if (item instanceof MaintFacilityListBean) {
                    // Both values present gives "No(License)". For example "M12" and "X9" show
                    // "M12(X9)". If only one is present, it is shown alone. If both are empty, the
                    // label is empty.
                    if (!StringUtils.isEmpty(((MaintFacilityListBean) item).getManufacturingNo()) && !StringUtils.isEmpty(((MaintFacilityListBean) item).getVbiLicense())) {
                        tvText.setText(((MaintFacilityListBean) item).getManufacturingNo() + "(" + ((MaintFacilityListBean) item).getVbiLicense() + ")");
                    } else if (!StringUtils.isEmpty(((MaintFacilityListBean) item).getManufacturingNo())) {
                        tvText.setText(((MaintFacilityListBean) item).getManufacturingNo());
                    } else if (!StringUtils.isEmpty(((MaintFacilityListBean) item).getVbiLicense())) {
                        tvText.setText(((MaintFacilityListBean) item).getVbiLicense());
                    } else {
                        tvText.setText("");
                    }
                } else if (item instanceof CarInfoBean) {
                    // Same label rule as the branch above, using the inner project number and the
                    // vehicle license.
                    if (!StringUtils.isEmpty(((CarInfoBean) item).getProjectInnerNo()) && !StringUtils.isEmpty(((CarInfoBean) item).getVehLicense())) {
                        tvText.setText(((CarInfoBean) item).getProjectInnerNo() + "(" + ((CarInfoBean) item).getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(((CarInfoBean) item).getProjectInnerNo())) {
                        tvText.setText(((CarInfoBean) item).getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(((CarInfoBean) item).getVehLicense())) {
                        tvText.setText(((CarInfoBean) item).getVehLicense());
                    } else {
                        tvText.setText("");
                    }
                } else if (item instanceof DriverVehListBean) {
                    if (!StringUtils.isEmpty(((DriverVehListBean) item).getProjectInnerNo()) && !StringUtils.isEmpty(((DriverVehListBean) item).getVehLicense())) {
                        tvText.setText(((DriverVehListBean) item).getProjectInnerNo() + "(" + ((DriverVehListBean) item).getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(((DriverVehListBean) item).getProjectInnerNo())) {
                        tvText.setText(((DriverVehListBean) item).getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(((DriverVehListBean) item).getVehLicense())) {
                        tvText.setText(((DriverVehListBean) item).getVehLicense());
                    } else {
                        tvText.setText("");
                    }
                    // setTextSize(float) takes sp. Rows get size 20 only inside the activity named
                    // "AddOilDriverActivity3", just like the search field in onCreate.
                    if ("AddOilDriverActivity3".equals(context.getClass().getSimpleName())) {
                        tvText.setTextSize(20);
                    }
                } else if (item instanceof DriverAllVehListBean) {
                    if (!StringUtils.isEmpty(((DriverAllVehListBean) item).getProjectInnerNo()) && !StringUtils.isEmpty(((DriverAllVehListBean) item).getVehLicense())) {
                        tvText.setText(((DriverAllVehListBean) item).getProjectInnerNo() + "(" + ((DriverAllVehListBean) item).getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(((DriverAllVehListBean) item).getProjectInnerNo())) {
                        tvText.setText(((DriverAllVehListBean) item).getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(((DriverAllVehListBean) item).getVehLicense())) {
                        tvText.setText(((DriverAllVehListBean) item).getVehLicense());
                    } else {
                        tvText.setText("");
                    }
                    if ("AddOilDriverActivity3".equals(context.getClass().getSimpleName())) {
                        tvText.setTextSize(20);
                    }
                } else if (item instanceof SealTypeBean) {
                    SealTypeBean sealTypeBean = (SealTypeBean) item;
                    tvText.setText(!StringUtils.isEmpty(sealTypeBean.getSdDesc()) ? sealTypeBean.getSdDesc() : "");
                } else if (item instanceof SealContentBean) {
                    SealContentBean sealContentBean = (SealContentBean) item;
                    tvText.setText(!StringUtils.isEmpty(sealContentBean.getName()) ? sealContentBean.getName() : "");
                } else if (item instanceof SealContentTypeBean) {
                    SealContentTypeBean sealContentTypeBean = (SealContentTypeBean) item;
                    tvText.setText(!StringUtils.isEmpty(sealContentTypeBean.getName()) ? sealContentTypeBean.getName() : "");
                } else if (item instanceof ManufactorListBean.RowsBean) {
                    ManufactorListBean.RowsBean rowsBean = (ManufactorListBean.RowsBean) item;
                    tvText.setText(StringUtils.isEmpty(rowsBean.getName()) ? "" : rowsBean.getName());
                    tvText.setText(!StringUtils.isEmpty(rowsBean.getName()) ? rowsBean.getName() : "");
                } else if (item instanceof WfRoleMemberBean) {
                    WfRoleMemberBean bean = (WfRoleMemberBean) item;
                    // Shows "realName-roleName" only when the real name is non-empty. Otherwise
                    // the label is empty, even if a role name exists.
                    tvText.setText(!StringUtils.isEmpty(bean.getRealName()) ? bean.getRealName() + "-" + bean.getRoleName() : "");
                } else if (item instanceof IpBean) {
                    IpBean bean = (IpBean) item;
                    // The rows from here on pass their label field through StrUtil.getDefaultValue
                    // instead of using it directly.
                    tvText.setText(StrUtil.getDefaultValue(bean.getName()));
                } else if (item instanceof com.obravik.network_library.model.equip.AreaBean.DatasBean) {
                    com.obravik.network_library.model.equip.AreaBean.DatasBean bean = (com.obravik.network_library.model.equip.AreaBean.DatasBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getDictname()));
                } else if (item instanceof DictNameBean.DatasBean) {
                    DictNameBean.DatasBean bean = (DictNameBean.DatasBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getDictname()));
                } else if (item instanceof AreaToBean.FgssBean) {
                    AreaToBean.FgssBean bean = (AreaToBean.FgssBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getOrgname()));
                } else if (item instanceof PersonBean.PersonsBean) {
                    PersonBean.PersonsBean bean = (PersonBean.PersonsBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getName()));
                } else if (item instanceof QueryBeforeBean.DatasBean) {
                    QueryBeforeBean.DatasBean bean = (QueryBeforeBean.DatasBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getName()));
                } else if (item instanceof QualityEvaluateTypeBean) {
                    QualityEvaluateTypeBean bean = (QualityEvaluateTypeBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getEvaluateTypeName()));
                } else if (item instanceof QualityLocalListBean) {
                    QualityLocalListBean bean = (QualityLocalListBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getLocalName()));
                } else if (item instanceof QualityCheckListBean) {
                    QualityCheckListBean bean = (QualityCheckListBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getCheckName()));
                } else if (item instanceof ClothesSizeBean) {
                    ClothesSizeBean bean = (ClothesSizeBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getClothesSizeName()));
                } else if (item instanceof ShoeSizeBean) {
                    ShoeSizeBean bean = (ShoeSizeBean) item;
                    // This row type centers its text, unlike most other rows.
                    tvText.setGravity(Gravity.CENTER);
                    tvText.setText(StrUtil.getDefaultValue(bean.getShoeSizeName()));
                } else if (item instanceof ReportMsgMethodBean) {
                    ReportMsgMethodBean bean = (ReportMsgMethodBean) item;
                    tvText.setGravity(Gravity.CENTER);
                    tvText.setText(StrUtil.getDefaultValue(bean.getOrgName()));
                } else if (item instanceof DriverVehListBean) {
                    DriverVehListBean bean = (DriverVehListBean) item;
                    tvText.setGravity(Gravity.CENTER);
                    tvText.setText(StrUtil.getDefaultValue(bean.getVehLicense()));
                } else if (item instanceof QualityAreaKindSelectorBean) {
                    QualityAreaKindSelectorBean bean = (QualityAreaKindSelectorBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getQualityAreaKindName()));
                } else if (item instanceof FacilityInfoBean) {
                    FacilityInfoBean bean = (FacilityInfoBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getFacilityName()));
                } else if (item instanceof SupplierInfoListBean) {
                    SupplierInfoListBean bean = (SupplierInfoListBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getSupplierName()));
                } else if (item instanceof SafeSelfCheckGetAddrBean) {
                    SafeSelfCheckGetAddrBean bean = (SafeSelfCheckGetAddrBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getMainName()));
                } else if (item instanceof GetContractLockContrastBean) {
                    GetContractLockContrastBean bean = (GetContractLockContrastBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getSdDesc()));
                } else if (item instanceof DictListBean) {
                    DictListBean bean = (DictListBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getDataName()));
                    if (multipleChoice) {
                        if (bean.isSelect())
                            iv.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof FeedbackHandleTypeListBean) {
                    FeedbackHandleTypeListBean bean = (FeedbackHandleTypeListBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getFeedbackHandleTypeName()));
                } else if (item instanceof QualityGroupProjectBean) {
                    QualityGroupProjectBean bean = (QualityGroupProjectBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getProjectName()));
                } else if (item instanceof QualityAreaInfoTypeBean) {
                    QualityAreaInfoTypeBean bean = (QualityAreaInfoTypeBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getEvaluateTypeName()));
                } else if (item instanceof QuerySurveyMapMainPageBean) {
                    QuerySurveyMapMainPageBean bean = (QuerySurveyMapMainPageBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getCategoryName()));
                } else if (item instanceof QuerySurveyMapDetailPageBean) {
                    QuerySurveyMapDetailPageBean bean = (QuerySurveyMapDetailPageBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getCategoryStyleName()));
                    // The footprint image is drawn from the item's style type name, surface color,
                    // line color and transparency, together with the dialog's categoryType.
                    FootPrintImageView mImg =helper.getView(R.id.footImg);
                    mImg.setImage(categoryType,bean.getStyleTypeName(),bean.getSurfaceColor(),bean.getLineColor(),bean.getTransparency());
                } else if (item instanceof GetSurveyMapGroupBean) {
                    GetSurveyMapGroupBean bean = (GetSurveyMapGroupBean) item;
                    tvText.setText(StrUtil.getDefaultValue(bean.getGroupName()));
                    if (multipleChoice) {
                        // Multiple-choice mark for survey map groups, driven by their checked
                        // flag.
                        if (bean.isChecked())
                            iv.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        rvList.setAdapter(adapter);
        // Handles row taps. The position is a list index.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (multipleChoice) {
                // Only these four item types have a flag to flip. A tap on any other type in
                // multiple-choice mode changes nothing, except that its row is rebound.
                if (list.get(position) instanceof CarGroupBean) {
                    ((CarGroupBean) list.get(position)).setChecked(!((CarGroupBean) list.get(position)).isChecked());
                } else if (list.get(position) instanceof PeopleInfoBean) {
                    ((PeopleInfoBean) list.get(position)).setChecked(!((PeopleInfoBean) list.get(position)).isChecked());
                } else if (list.get(position) instanceof GetSurveyMapGroupBean) {
                    ((GetSurveyMapGroupBean) list.get(position)).setChecked(!((GetSurveyMapGroupBean) list.get(position)).isChecked());
                } else if (list.get(position) instanceof DictListBean) {
                    ((DictListBean) list.get(position)).setSelect(!((DictListBean) list.get(position)).isSelect());
                }
                // Rebinds just the tapped row, so its icon follows the flag that was just flipped.
                adapter.notifyItemChanged(position);
            } else {
                // The whole list is refreshed so that the row marked before is cleared and the new
                // row gets the mark.
                selectPosition = position;
                adapter.notifyDataSetChanged();
            }
            // Only single-choice taps are reported here. In multiple-choice mode the result goes
            // out through the confirm button.
            if (onItemClickListener != null && !multipleChoice) {
                onItemClickListener.onItemClickListener(adapter, list, position);
            }
            // Single choice closes on the first tap. selectPosition keeps the index for
            // getPositionInfo.
            if (!multipleChoice) {
                dismiss();
            }
        });
    }

    /**
     * Needs rvList and adapter, so it only works after onCreate. Before that both are still null.
     * Rows are laid out three to a line.
     */
    public void setGridLayout() {
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the item at selectPosition, or null when the list is empty or nothing is chosen. For
     * example, with five items and selectPosition 2 it returns the third item. Since setData
     * resets the index to -1, a new list reads as no selection.
     */
    public T getPositionInfo() {
        // 0或-1时，返回null
        if (list == null || list.size() == 0 || selectPosition == -1) {
            return null;
        }
        return list.get(selectPosition);
    }

    /**
     * Can be -1, or an index set by a tap or by setSelectPosition.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Lets a caller mark a row before or after the dialog is shown. The mark appears once the
     * adapter binds. The value is not checked against the list size.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnSearchListener(OnSearchListener mOnSearchListener) {
        this.onSearchListener = mOnSearchListener;
    }

    /**
     * Resets the single-choice mark, since an old index could point past the end of the new list.
     * A previously held list other than data is cleared before being replaced, so a caller still
     * holding that list object (for example one returned by getData) sees it emptied.
     */
    public void setData(List<T> data) {
        selectPosition = -1;
        if (this.list != null && this.list != data && this.list.size() != 0) {
            this.list.clear();
        }
        this.list = data;
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    /**
     * Returns the live list, so changes the caller makes show after the adapter is notified. A
     * later setData with a different list empties this object.
     */
    public List<T> getData() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    /**
     * Before onCreate only the title is stored, and onCreate applies it. A null or empty title
     * keeps the layout's own title.
     */
    public void setTitle(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(title) && titleTextView != null)
            titleTextView.setText(title);
    }

    /**
     * Null until onCreate has run.
     */
    public MyBaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns "" before onCreate or while the search row is hidden. Otherwise it returns the
     * field's text with all whitespace removed, so " ab c " gives "abc".
     */
    public String getEtText() {
        if(linSearch == null){
            return "";
        }
        return linSearch.getVisibility()==View.VISIBLE?etSearch.getText().toString().replaceAll("\\s",""):"";
    }

    /**
     * position is the tapped index for single choice and always 0 when confirm reports a multiple
     * choice.
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(MyBaseQuickAdapter adapter, List<T> list, int position);
    }

    /**
     * Gets every change to the search text while the dialog is showing, including an empty keyword
     * when the text is cleared.
     */
    public interface OnSearchListener {
        void onTextChanged(String keyWord);
    }

    /**
     * Stored in a field, so it can be set or replaced at any time. A null listener means taps
     * still select and dismiss, but no callback is made.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
