/*
 * A modal picker dialog that lists items of one element type and lets the user pick one, or tick
 * several and confirm. The caller configures it with setters (data, title, hint, search bar,
 * confirm button, choice mode) that store values and also push them to views once those exist.
 * onCreate inflates the layout and builds the views and adapter, then applies every stored
 * setting. The adapter turns each item into a label by testing its runtime type. Clicks then go to
 * OnItemClickListener: in single-choice mode on the row tap, in multiple-choice mode on the
 * confirm button. Typing in the search box is forwarded to OnSearchListener, which is expected to
 * call setData with the filtered items.
 */
package com.obravik.common_library.widgets.dialog.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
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
import com.obravik.network_library.model.ProjectEmpListBean;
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
import com.obravik.network_library.model.maintain.GetBindSupplierBean;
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
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.QualityAreaInfoTypeBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityGroupProjectBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class CommonMySelectDialog<T> extends Dialog {
    /**
     * Raw adapter shared by initAdapter, getAdapter, setGridLayout and setSelectPosition; it stays
     * null until onCreate runs.
     */
    private MyBaseQuickAdapter adapter;
    private Context context;
    private String hintText = "";
    private TextView titleTextView;
    private boolean isShowSearch;
    private boolean showConfirm;
    private OnItemClickListener onItemClickListener;
    private LinearLayout linSearch;
    private LinearLayout linCleanInput;
    private EditText etSearch;
    private RecyclerView rvList;
    /**
     * The live item list the adapter displays; click handlers index into it by adapter position,
     * so it must stay in step with the adapter's data.
     */
    private List<T> list;
    private String textSearch = "";
    private String title = "";
    /**
     * Chooses the row layout in initAdapter: true (the default) uses
     * common_adapter_multiple_select_to, false uses common_adapter_multiple_selects_to.
     */
    private boolean layoutTag = true;
    /**
     * When true, taps toggle a per-item checked flag and results are delivered from the confirm
     * button; when false, a tap selects one row, reports it and closes.
     */
    private boolean multipleChoice;
    /**
     * Index of the single-choice selection, or -1 for none; it is only used when multipleChoice is
     * false and is reset by setData.
     */
    private int selectPosition = -1;
    /**
     * Public so callers can restyle or relabel the confirm button, but it is only assigned in
     * initView during onCreate.
     */
    public TextView tvConfirm;
    public OnSearchListener onSearchListener;

    /**
     * Uses the shared common_dialogstyle theme; no view work happens here because the content view
     * is set only in onCreate.
     */
    public CommonMySelectDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        // The field has no initializer, so this always creates an empty list, which guarantees
        // getData and the adapter never start from null.
        if (list == null) {
            list = new ArrayList<T>();
        }
    }

    /**
     * Same as the one-argument constructor, but also fixes which row layout initAdapter will
     * inflate.
     */
    public CommonMySelectDialog(Context context, boolean layoutTag) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.layoutTag = layoutTag;
        if (list == null) {
            list = new ArrayList<T>();
        }
    }

    /**
     * Needs rvList from initView, so onCreate calls it only after initView; the list is handed to
     * the adapter by reference.
     */
    private void initAdapter() {

        rvList.setLayoutManager(new LinearLayoutManager(context));
        int id = layoutTag ? R.layout.common_adapter_multiple_select_to : R.layout.common_adapter_multiple_selects_to;
        // Binds one row by testing the item's runtime type in order; the first matching branch
        // sets the label, so the order decides which branch handles a type.
        adapter = new MyBaseQuickAdapter<T, MyBaseViewHolder>(id, list) {
            @Override
            public void convert(MyBaseViewHolder helper, T item) {
                TextView tv = helper.getView(R.id.tv_text);
                ImageView imageView = helper.getView(R.id.imageView);
                // Rows are recycled, so the tick is hidden first and then re-shown only when this
                // item qualifies; otherwise a stale tick from an earlier item would remain.
                imageView.setVisibility(View.GONE);
                // In single-choice mode the tick follows selectPosition, e.g. with selectPosition
                // 2 only the row at layout position 2 shows it.
                if (!multipleChoice&& selectPosition == helper.getLayoutPosition()) {
                    imageView.setVisibility(View.VISIBLE);
                }
                if (item instanceof String) {
                    tv.setText(item.toString());
                } else if (item instanceof PeopleProjectBean) {
                    tv.setText(((PeopleProjectBean) item).getProjectName());
                } else if (item instanceof CarGroupBean) {
                    CarGroupBean bean = (CarGroupBean) item;
                    tv.setText(bean.getVehGroupName());
                    // In multiple-choice mode the tick reflects the bean's own checked flag, which
                    // the click handler toggles; CarGroupBean, PeopleInfoBean,
                    // GetSurveyMapGroupBean and DictListBean are the checkable types.
                    if (multipleChoice&&bean.isChecked()) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof CarTypeBean.VehClassListBean) {
                    tv.setText(((CarTypeBean.VehClassListBean) item).getVehClass());
                } else if (item instanceof AreaBean) {
                    tv.setText(((AreaBean) item).getName());
                } else if (item instanceof PeopleRoleBean) {
                    tv.setText(((PeopleRoleBean) item).getRoleName());
                } else if (item instanceof PeopleJobBean) {
                    tv.setText(((PeopleJobBean) item).getEmpWorkName());
                } else if (item instanceof PeopleInfoBean) {
                    PeopleInfoBean bean = (PeopleInfoBean) item;
                    tv.setText(bean.getEmpName());
                    if (multipleChoice&&bean.isChecked()) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof AlarmRecordHandleTypeBean) {
                    tv.setText(((AlarmRecordHandleTypeBean) item).getSdDesc());
                } else if (item instanceof AccidentReasonBean) {
                    tv.setText(((AccidentReasonBean) item).getSdDesc());
                } else if (item instanceof FacilityTypeBean) {
                    tv.setText(((FacilityTypeBean) item).getFacilityTypeName());
                } else if (item instanceof FeedbackBean) {
                    tv.setText(((FeedbackBean) item).getFeedbackTypeName());
                } else if (item instanceof SubsystemBean) {
                    tv.setText(((SubsystemBean) item).getSubsystemName());
                } else if (item instanceof CarSmallTypeBean) {
                    tv.setText(((CarSmallTypeBean) item).getVehSecondClassName());
                } else if (item instanceof CarModelBean) {
                    tv.setText(((CarModelBean) item).getVtiName());
                } else if (item instanceof DriversBean) {
                    DriversBean bean = (DriversBean) item;
                    // Label is the name and the phone number joined by a full-width space.
                    tv.setText(bean.getEmpName() + "　" + bean.getPhoneNum());
                } else if (item instanceof InsuranceTypeBean) {
                    tv.setText(((InsuranceTypeBean) item).getSdDesc());
                } else if (item instanceof ProjectOrgListBean) {
                    tv.setText(((ProjectOrgListBean) item).getOrgName());
                } else if (item instanceof RegisterLogListBean) {
                    tv.setText(((RegisterLogListBean) item).getEmployeeName());
                } else if (item instanceof NormalRegisterDetailViewBean.EmployeeListBean) {
                    tv.setText(((NormalRegisterDetailViewBean.EmployeeListBean) item).getRealName());
                } else if (item instanceof OvertimeTypeBean) {
                    tv.setText(((OvertimeTypeBean) item).getOvertimeTypeName());
                } else if (item instanceof ApproverListBean) {
                    tv.setText(((ApproverListBean) item).getHandlerEmpName());
                } else if (item instanceof RegisterStatusSecondBean) {
                    tv.setText(((RegisterStatusSecondBean) item).getSdDesc());
                } else if (item instanceof AuditUserBean) {
                    tv.setText(((AuditUserBean) item).getRealName());
                } else if (item instanceof DriveLevelBean) {
                    tv.setText(((DriveLevelBean) item).getDriveName());
                } else if (item instanceof EntryContractNoBean) {
                    tv.setText(((EntryContractNoBean) item).getContractNo());
                } else if (item instanceof EntryContractBodyBean) {
                    tv.setText(((EntryContractBodyBean) item).getSdDesc());
                } else if (item instanceof EntryContractTypeBean) {
                    tv.setText(((EntryContractTypeBean) item).getSdDesc());
                } else if (item instanceof MaintFacilityListBean) {
                    // The label combines the manufacturing number and the license: both present
                    // gives "M1(L9)", only one gives that value alone, neither gives an empty
                    // label.
                    MaintFacilityListBean bean = (MaintFacilityListBean) item;
                    if (!StringUtils.isEmpty(bean.getManufacturingNo()) && !StringUtils.isEmpty(bean.getVbiLicense())) {
                        tv.setText(bean.getManufacturingNo() + "(" + bean.getVbiLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getManufacturingNo())) {
                        tv.setText(bean.getManufacturingNo());
                    } else if (!StringUtils.isEmpty(bean.getVbiLicense())) {
                        tv.setText(bean.getVbiLicense());
                    } else {
                        tv.setText("");
                    }
                } else if (item instanceof CarInfoBean) {
                    CarInfoBean bean = (CarInfoBean) item;
                    // Same rule as the facility branch using the project inner number and vehicle
                    // license, e.g. "12(A345)", "12", "A345" or "".
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tv.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tv.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tv.setText(bean.getVehLicense());
                    } else {
                        tv.setText("");
                    }
                } else if (item instanceof DriverVehListBean) {
                    DriverVehListBean bean = (DriverVehListBean) item;
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tv.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tv.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tv.setText(bean.getVehLicense());
                    } else {
                        tv.setText("");
                    }
                    // The label text is enlarged to 20sp only when the hosting context's simple
                    // class name is AddOilDriverActivity3.
                    if ("AddOilDriverActivity3".equals(context.getClass().getSimpleName())) {
                        tv.setTextSize(20);
                    }
                } else if (item instanceof DriverAllVehListBean) {
                    // Same labelling and text-size rule as DriverVehListBean, for the all-vehicles
                    // bean type.
                    DriverAllVehListBean bean = (DriverAllVehListBean) item;
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tv.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tv.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tv.setText(bean.getVehLicense());
                    } else {
                        tv.setText("");
                    }
                    if ("AddOilDriverActivity3".equals(context.getClass().getSimpleName())) {
                        tv.setTextSize(20);
                    }
                } else if (item instanceof SealTypeBean) {
                    SealTypeBean bean = (SealTypeBean) item;
                    // The empty check turns a null or empty description into an empty label.
                    tv.setText(StringUtils.isEmpty(bean.getSdDesc()) ? "" : bean.getSdDesc());
                } else if (item instanceof SealContentBean) {
                    SealContentBean bean = (SealContentBean) item;
                    tv.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                } else if (item instanceof SealContentTypeBean) {
                    SealContentTypeBean bean = (SealContentTypeBean) item;
                    tv.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                } else if (item instanceof ManufactorListBean.RowsBean) {
                    ManufactorListBean.RowsBean bean = (ManufactorListBean.RowsBean) item;
                    tv.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                    tv.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                } else if (item instanceof WfRoleMemberBean) {
                    WfRoleMemberBean bean = (WfRoleMemberBean) item;
                    // A non-empty real name gives "<realName>-<roleName>"; an empty real name
                    // gives an empty label, even if a role name exists.
                    tv.setText(StringUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName() + "-" + bean.getRoleName());
                } else if (item instanceof IpBean) {
                    // From here most branches pass the field through StrUtil.getDefaultValue
                    // before display.
                    tv.setText(StrUtil.getDefaultValue(((IpBean) item).getName()));
                } else if (item instanceof com.obravik.network_library.model.equip.AreaBean.DatasBean) {
                    tv.setText(StrUtil.getDefaultValue(((com.obravik.network_library.model.equip.AreaBean.DatasBean) item).getDictname()));
                } else if (item instanceof DictNameBean.DatasBean) {
                    tv.setText(StrUtil.getDefaultValue(((DictNameBean.DatasBean) item).getDictname()));
                } else if (item instanceof AreaToBean.FgssBean) {
                    tv.setText(StrUtil.getDefaultValue(((AreaToBean.FgssBean) item).getOrgname()));
                } else if (item instanceof PersonBean.PersonsBean) {
                    tv.setText(StrUtil.getDefaultValue(((PersonBean.PersonsBean) item).getName()));
                } else if (item instanceof QueryBeforeBean.DatasBean) {
                    tv.setText(StrUtil.getDefaultValue(((QueryBeforeBean.DatasBean) item).getName()));
                } else if (item instanceof QualityEvaluateTypeBean) {
                    tv.setText(StrUtil.getDefaultValue(((QualityEvaluateTypeBean) item).getEvaluateTypeName()));
                } else if (item instanceof QualityLocalListBean) {
                    tv.setText(StrUtil.getDefaultValue(((QualityLocalListBean) item).getLocalName()));
                } else if (item instanceof QualityCheckListBean) {
                    tv.setText(StrUtil.getDefaultValue(((QualityCheckListBean) item).getCheckName()));
                } else if (item instanceof ClothesSizeBean) {
                    tv.setText(StrUtil.getDefaultValue(((ClothesSizeBean) item).getClothesSizeName()));
                } else if (item instanceof ShoeSizeBean) {
                    ShoeSizeBean bean = (ShoeSizeBean) item;
                    // Shoe size labels are centred within the row.
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(StrUtil.getDefaultValue(bean.getShoeSizeName()));
                } else if (item instanceof ReportMsgMethodBean) {
                    ReportMsgMethodBean bean = (ReportMsgMethodBean) item;
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(StrUtil.getDefaultValue(bean.getOrgName()));
                } else if (item instanceof DriverVehListBean) {
                    DriverVehListBean bean = (DriverVehListBean) item;
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(StrUtil.getDefaultValue(bean.getVehLicense()));
                } else if (item instanceof QualityAreaKindSelectorBean) {
                    tv.setText(StrUtil.getDefaultValue(((QualityAreaKindSelectorBean) item).getQualityAreaKindName()));
                } else if (item instanceof FacilityInfoBean) {
                    tv.setText(StrUtil.getDefaultValue(((FacilityInfoBean) item).getFacilityName()));
                } else if (item instanceof SupplierInfoListBean) {
                    tv.setText(StrUtil.getDefaultValue(((SupplierInfoListBean) item).getSupplierName()));
                } else if (item instanceof SafeSelfCheckGetAddrBean) {
                    tv.setText(StrUtil.getDefaultValue(((SafeSelfCheckGetAddrBean) item).getMainName()));
                } else if (item instanceof GetContractLockContrastBean) {
                    tv.setText(StrUtil.getDefaultValue(((GetContractLockContrastBean) item).getSdDesc()));
                } else if (item instanceof DictListBean) {
                    DictListBean bean = (DictListBean) item;
                    tv.setText(StrUtil.getDefaultValue(bean.getDataName()));
                    if (multipleChoice&&bean.isSelect()) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof FeedbackHandleTypeListBean) {
                    tv.setText(StrUtil.getDefaultValue(((FeedbackHandleTypeListBean) item).getFeedbackHandleTypeName()));
                } else if (item instanceof QualityGroupProjectBean) {
                    tv.setText(StrUtil.getDefaultValue(((QualityGroupProjectBean) item).getProjectName()));
                } else if (item instanceof QualityAreaInfoTypeBean) {
                    tv.setText(StrUtil.getDefaultValue(((QualityAreaInfoTypeBean) item).getEvaluateTypeName()));
                } else if (item instanceof QuerySurveyMapMainPageBean) {
                    tv.setText(StrUtil.getDefaultValue(((QuerySurveyMapMainPageBean) item).getCategoryName()));
                } else if (item instanceof QuerySurveyMapDetailPageBean) {
                    tv.setText(StrUtil.getDefaultValue(((QuerySurveyMapDetailPageBean) item).getCategoryStyleName()));
                } else if (item instanceof EmpListForQualityBean) {
                    tv.setText(StrUtil.getDefaultValue(((EmpListForQualityBean) item).getRealName()));
                } else if (item instanceof GetSurveyMapGroupBean) {
                    GetSurveyMapGroupBean bean = (GetSurveyMapGroupBean) item;
                    tv.setText(StrUtil.getDefaultValue(bean.getGroupName()));
                    if (multipleChoice&&bean.isChecked()) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else if (item instanceof GetBindSupplierBean) {
                    GetBindSupplierBean bean = (GetBindSupplierBean) item;
                    tv.setText(StrUtil.getDefaultValue(bean.getSupplierName()));
                } else if (item instanceof ProjectEmpListBean.RowsBean) {
                    ProjectEmpListBean.RowsBean bean = (ProjectEmpListBean.RowsBean) item;
                    // Both parts go through StrUtil.getDefaultValue first; "Ops" and "Kim" yield
                    // "Ops/Kim", while an empty organisation yields just "Kim".
                    String orgName = StrUtil.getDefaultValue(bean.getOrgName());
                    String realName = StrUtil.getDefaultValue(bean.getRealName());
                    if (TextUtils.isEmpty(orgName) || TextUtils.isEmpty(realName)) {
                        tv.setText(realName);
                    } else {
                        tv.setText(orgName + "/" + realName);
                    }
                }
            }
        };
        rvList.setAdapter(adapter);
        // Row tap handler; position is the adapter position and is used directly as an index into
        // list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.multipleChoice) {
                // Toggles the checked flag on one of the four checkable types; a tap on any other
                // type in this mode changes nothing but still rebinds the row.
                if (list.get(position) instanceof CarGroupBean) {
                    CarGroupBean bean = (CarGroupBean) list.get(position);
                    bean.setChecked(!bean.isChecked());
                } else if (list.get(position) instanceof PeopleInfoBean) {
                    PeopleInfoBean bean = (PeopleInfoBean) list.get(position);
                    bean.setChecked(!bean.isChecked());
                } else if (list.get(position) instanceof GetSurveyMapGroupBean) {
                    GetSurveyMapGroupBean bean = (GetSurveyMapGroupBean) list.get(position);
                    bean.setChecked(!bean.isChecked());
                }else if (list.get(position) instanceof DictListBean) {
                    DictListBean bean = (DictListBean) list.get(position);
                    bean.setSelect(!bean.isSelect());
                }
                // Only the tapped row is rebound, which is enough because ticks in this mode
                // depend on that item's own flag.
                adapter.notifyItemChanged(position);
            } else {
                // All rows are rebound so the tick moves off the previously selected row and onto
                // the new one.
                selectPosition = position;
                adapter.notifyDataSetChanged();
            }
            // Single choice reports the tapped index at once; multiple choice reports nothing here
            // and waits for the confirm button.
            if (onItemClickListener != null&& !multipleChoice) {
                onItemClickListener.onItemClickListener(adapter, list, position);
            }
            // Single choice closes on every tap, whether or not a listener is set.
            if (!multipleChoice) dismiss();
        });
    }

    /**
     * Looks up the views inflated from common_dialog_multiple_selects; it must run after
     * setContentView, and the setters use these fields being non-null to tell that the dialog has
     * been created.
     */
    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        linSearch = findViewById(R.id.lin_search);
        etSearch = findViewById(R.id.et_search);
        rvList = findViewById(R.id.rv_list);
        linCleanInput = findViewById(R.id.lin_close);
        tvConfirm = findViewById(R.id.tv_confirm);
        // The clear control empties the search box, which also runs the text watcher and so can
        // trigger a search callback.
        linCleanInput.setOnClickListener(view -> etSearch.setText(""));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // Confirm in multiple-choice mode passes the whole list with position 0, and the listener
        // reads the checked flags to find the choices. The dialog closes only when a listener is
        // set. In single-choice mode confirm simply closes.
        tvConfirm.setOnClickListener(view -> {
            if (this.multipleChoice) {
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
     * Centres the window, fills the screen width and wraps the height; -1 and -2 are the
     * MATCH_PARENT and WRAP_CONTENT layout constants.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(-1, -2);
    }

    /**
     * Null until onCreate has built the adapter.
     */
    public MyBaseQuickAdapter getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        // Returns the live list, not a copy, so edits by the caller change what the adapter shows;
        // it returns an empty list rather than null.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Returns the search text with all whitespace removed, e.g. " ab c " becomes "abc". It returns
     * an empty string before onCreate or while the search bar is hidden.
     */
    public String getEtText() {
        if (linSearch == null) return "";
        if (linSearch.getVisibility() == View.VISIBLE)
            return etSearch.getText().toString().replaceAll("\\s", "");
        else
            return "";
    }

    /**
     * Returns the single-choice selection, or null when the list is empty or nothing is selected;
     * a selectPosition set through setSelectPosition must be a valid index into the list.
     */
    public T getPositionInfo() {
        if (this.list == null || this.list.size() == 0 || selectPosition == -1)
            return null;
        else
            return this.list.get(selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Runs on first show. It builds the views, applies the title, attaches the search watcher,
     * applies the stored search text, hint and visibility flags, and then creates the adapter over
     * the current list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_multiple_selects);
        initWindow();
        // Applies DecorViewHelper to the decor view once the window is configured.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        // Title set before creation was only stored, so it is applied here now that titleTextView
        // exists.
        setTitle(title);
        // Sets the initial clear-button visibility, because the watcher below only reacts to later
        // edits.
        if (!etSearch.getText().toString().equals("")) linCleanInput.setVisibility(View.VISIBLE);
        else linCleanInput.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear control only while the box has text.
                if (!s.toString().equals("")) linCleanInput.setVisibility(View.VISIBLE);
                else linCleanInput.setVisibility(View.GONE);
                // The isShowing check limits search callbacks to edits made while the dialog is on
                // screen.
                if (isShowing() && onSearchListener != null)
                    onSearchListener.onTextChanged(s.toString());
            }
        });
        // Stored search settings are applied after the watcher is attached, so setting text here
        // goes through the same clear-button logic.
        etSearch.setText(textSearch);
        etSearch.setHint(hintText);
        linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // larger search text on the driver refuelling screen
        if (context != null && TextUtils.equals(context.getClass().getSimpleName(), "AddOilDriverActivity3")) {
            etSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60.0F);
        }
        // A tap outside the dialog window dismisses it, like the cancel button.
        setCanceledOnTouchOutside(true);
        initAdapter();
        // The stored text, hint and visibility flags are applied again after the adapter is built.
        etSearch.setText(textSearch);
        etSearch.setHint(hintText);
        linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // Points the adapter at the current list, which may have been replaced by setData before
        // creation.
        adapter.setNewData(list);
    }

    /**
     * Replaces the items and clears any single-choice selection, since an old index would not
     * match the new items.
     */
    public void setData(List<T> list) {
        selectPosition = -1;
        // The previously held list is emptied in place when it is a different, non-empty list. So
        // after setData(a) then setData(b), the caller's list a is empty. Passing the same list
        // again leaves it intact.
        if (this.list != null && this.list != list && this.list.size() != 0) this.list.clear();
        this.list = list;
        // Before onCreate only the reference is stored; onCreate hands it to the adapter.
        if (adapter != null) adapter.setNewData(list);
    }

    /**
     * Stored for onCreate and applied at once if the views already exist.
     */
    public void setEtHintText(String hintText) {
        this.hintText = hintText;
        if (etSearch != null) etSearch.setHint(hintText);
    }

    /**
     * Setting text on a created dialog runs the watcher, so while the dialog is showing this also
     * calls the search listener.
     */
    public void setEtText(String textSearch) {
        this.textSearch = textSearch;
        if (etSearch != null) etSearch.setText(textSearch);
    }

    /**
     * Switches to a three-column grid. rvList and adapter are only set in onCreate, so call this
     * after the dialog has been created.
     */
    public void setGridLayout() {
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.notifyDataSetChanged();
    }

    /**
     * Read at each bind and each click; rows already on screen are not rebound here, so set the
     * mode before showing.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    /**
     * The listener is stored raw; in single-choice mode it gets the tapped index, and from the
     * confirm button it gets position 0.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Called with the box's full text after each edit made while the dialog is showing.
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /**
     * Once views exist this also clears the search text, which runs the watcher like a user
     * clearing it.
     */
    public void setSearchShow(boolean search) {
        isShowSearch = search;
        // linSearch and etSearch are assigned together in initView, so checking linSearch guards
        // both.
        if (linSearch != null) etSearch.setText("");
        if (linSearch != null) linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebinds every row so the tick moves; the value must be -1 or a valid index into the list for
     * getPositionInfo to work.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Stored for onCreate and applied at once if the button already exists.
     */
    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        if (tvConfirm != null) tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty or null title keeps the current title. Before onCreate only the title is stored,
     * and onCreate applies it.
     */
    public void setTitle(String title) {
        // The title is always stored, so onCreate re-applies it, with the same empty-title rule.
        this.title = title;
        if (!TextUtils.isEmpty(title) && titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Receives the adapter, the dialog's live list and a position whose meaning depends on the
     * choice mode.
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(MyBaseQuickAdapter adapter, List<T> list, int position);
    }

    /**
     * Receives the raw search text, whitespace included, unlike getEtText.
     */
    public interface OnSearchListener {
        void onTextChanged(String s);
    }

}
