/*
 * A reusable Android pick-list dialog that shows a list of items of type T in a RecyclerView,
 * turns each known bean type into one line of text, and reports taps through a listener. Each
 * setter stores its value in a field and, once the views exist after onCreate, also applies it at
 * once; onCreate then applies whatever was stored before the dialog was shown. In single-choice
 * mode one highlighted row is tracked by selectPosition and a tap closes the dialog. In
 * multiple-choice mode a tap toggles the checked flag on CarGroupBean or PeopleInfoBean items and
 * the dialog stays open. An optional search box forwards typed text to an OnSearchListener only
 * while the dialog is showing, and setData replaces the shown items.
 */
package com.obravik.common_library.widgets.dialog.select;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.obravik.network_library.model.LcPhoneBean;
import com.obravik.network_library.model.MaintFacilityListBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.QualityEventTransferListBean;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.SafeSelfCheckGetAddrBean;
import com.obravik.network_library.model.ShoeSizeBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.equip.AreaToBean;
import com.obravik.network_library.model.equip.DictNameBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.QueryBeforeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.home.GetApproveListBean;
import com.obravik.network_library.model.login.LoginBean;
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
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * The type parameter T is the item type. Items are rendered by the instanceof chain in
 * initAdapter, so a new bean type needs its own branch there to get any text.
 */
public class MySelectDialog<T> extends Dialog {
    private Context context;
    private RecyclerView rvList;
    /**
     * Raw-typed adapter built in initAdapter during onCreate, so it is null until the dialog is
     * first shown; getAdapter returns null before then.
     */
    private MyBaseQuickAdapter adapter;
    /**
     * This same list reference is handed to the adapter, and the click handler reads items from it
     * by position. The two must stay in step, which is why setData replaces both together.
     */
    private List<T> list;
    private TextView tvConfirm;

    /**
     * A value of -1 means nothing is selected. It drives the single-choice highlight and
     * getPositionInfo, and setData resets it to -1.
     */
    private int selectPosition = -1;
    private TextView titleTextView;
    private LinearLayout linSearch;
    private EditText etSearch;
    /**
     * Hint, preset search text and title are kept here so they can be set before show; onCreate
     * copies them into the views.
     */
    private String hintText = "";
    private String textSearch = "";
    private String title = "";

    /**
     * Search row and confirm button visibility, stored so they can be set before the views exist.
     */
    private boolean isShowSearch;
    private LinearLayout linCleanInput;
    private boolean showConfirm;
    private boolean multipleChoice;
    /**
     * Picks the row layout in initAdapter: true, the default, uses common_adapter_multiple_select,
     * and false uses common_adapter_multiple_selects.
     */
    private boolean layoutTag = true;


    public MySelectDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        // The field has no initializer, so this always creates an empty list. That lets getData
        // and the adapter work before any setData call.
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    /**
     * Same as the one-argument constructor, but also chooses the row layout through layoutTag.
     */
    public MySelectDialog(Context context, boolean layoutTag) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.layoutTag = layoutTag;
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    /**
     * The order matters: the content view must be set before initView looks up the child views,
     * and every stored setting is applied only after those lookups succeed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_multiple_select);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        setTitle(title);
        // Shows the clear button only when the box already holds text. At this point the box holds
        // only what the layout supplies, because the stored text is set further down.
        if (!etSearch.getText().toString().equals("")) {
            linCleanInput.setVisibility(View.VISIBLE);
        } else {
            linCleanInput.setVisibility(View.GONE);
        }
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
                // While onCreate runs, the dialog is not yet marked as showing. Setting the preset
                // text below therefore updates the clear button but does not send a search
                // callback; later edits, including setEtText and setSearchShow, do send one.
                if (isShowing()) {
                    if (onSearchListener != null) {
                        onSearchListener.onTextChanged(s.toString());
                    }
                }
            }
        });
        // Copies the values stored by the setters into the new views. The watcher is already
        // attached, so this text also sets the clear button's visibility.
        etSearch.setText(textSearch);
        etSearch.setHint(hintText);
        linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        if (context != null) {
            // When the hosting context's simple class name matches this literal, the search text
            // is set to 60 raw pixels instead of the layout's size.
            if (TextUtils.equals(context.getClass().getSimpleName(), "AddOilDriverActivity3")) {
                etSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60f);
            }
        }
        setCanceledOnTouchOutside(true);
        // Builds the adapter and its click handler. This must come before setNewData below, which
        // is called on the adapter created here.
        initAdapter();
        etSearch.setText(textSearch);
        etSearch.setHint(hintText);
        linSearch.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // Loads the current list, which is either the one given to setData before show or the
        // empty list from the constructor.
        adapter.setNewData(list);

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The anonymous adapter's convert method binds one row. It reads selectPosition and
        // multipleChoice each time it binds, so changes to them show after the next refresh.
        adapter = new MyBaseQuickAdapter<T, MyBaseViewHolder>(layoutTag ? R.layout.common_adapter_multiple_select : R.layout.common_adapter_multiple_selects, list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(@NonNull MyBaseViewHolder helper, T item) {
                TextView textView = helper.getView(R.id.tv_text);
                // Rows are recycled, so the background is first reset to white, and the highlight
                // is then added only where it applies. Without the reset, a reused row would keep
                // an old highlight.
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
                if (!multipleChoice) {
                    // In single-choice mode the row whose layout position equals selectPosition
                    // gets the highlight colour. With selectPosition at -1, no row matches.
                    if (selectPosition == helper.getLayoutPosition()) {
                        textView.setBackgroundColor(Color.parseColor("#E6FDD2"));
                    }
                }

                // The first matching instanceof branch wins, so each item type is shown by the
                // getter in the earliest branch that accepts it.
                if (item instanceof String) {
                    textView.setText((String) item);
                } else if (item instanceof PeopleProjectBean) {
                    textView.setText(((PeopleProjectBean) item).getProjectName());
                } else if (item instanceof CarGroupBean) {
                    CarGroupBean carGroupBean = (CarGroupBean) item;
                    textView.setText(carGroupBean.getVehGroupName());
                    // In multiple-choice mode the highlight comes from the bean's own checked flag
                    // instead of selectPosition. Only this type and PeopleInfoBean carry such a
                    // flag here.
                    if (multipleChoice && carGroupBean.isChecked()) {
                        textView.setBackgroundColor(Color.parseColor("#E6FDD2"));
                    }
                } else if (item instanceof CarTypeBean.VehClassListBean) {
                    textView.setText(((CarTypeBean.VehClassListBean) item).getVehClass());
                } else if (item instanceof AreaBean) {
                    textView.setText(((AreaBean) item).getName());
                } else if (item instanceof PeopleRoleBean) {
                    textView.setText(((PeopleRoleBean) item).getRoleName());
                } else if (item instanceof PeopleJobBean) {
                    textView.setText(((PeopleJobBean) item).getEmpWorkName());
                } else if (item instanceof PeopleInfoBean) {
                    PeopleInfoBean peopleInfoBean = (PeopleInfoBean) item;
                    textView.setText(peopleInfoBean.getEmpName());
                    if (multipleChoice && peopleInfoBean.isChecked()) {
                        textView.setBackgroundColor(Color.parseColor("#E6FDD2"));
                    }
                } else if (item instanceof AlarmRecordHandleTypeBean) {
                    textView.setText(((AlarmRecordHandleTypeBean) item).getSdDesc());
                } else if (item instanceof AccidentReasonBean) {
                    textView.setText(((AccidentReasonBean) item).getSdDesc());
                } else if (item instanceof FacilityTypeBean) {
                    textView.setText(((FacilityTypeBean) item).getFacilityTypeName());
                } else if (item instanceof FeedbackBean) {
                    textView.setText(((FeedbackBean) item).getFeedbackTypeName());
                } else if (item instanceof SubsystemBean) {
                    textView.setText(((SubsystemBean) item).getSubsystemName());
                } else if (item instanceof CarSmallTypeBean) {
                    textView.setText(((CarSmallTypeBean) item).getVehSecondClassName());
                } else if (item instanceof CarModelBean) {
                    textView.setText(((CarModelBean) item).getVtiName());
                } else if (item instanceof DriversBean) {
                    DriversBean driversBean = (DriversBean) item;
                    // Name and phone number are joined by a single space character.
                    textView.setText(driversBean.getEmpName() + "　" + driversBean.getPhoneNum());
                } else if (item instanceof InsuranceTypeBean) {
                    textView.setText(((InsuranceTypeBean) item).getSdDesc());
                } else if (item instanceof ProjectOrgListBean) {
                    textView.setText(((ProjectOrgListBean) item).getOrgName());
                } else if (item instanceof RegisterLogListBean) {
                    textView.setText(((RegisterLogListBean) item).getEmployeeName());
                } else if (item instanceof NormalRegisterDetailViewBean.EmployeeListBean) {
                    textView.setText(((NormalRegisterDetailViewBean.EmployeeListBean) item).getRealName());
                } else if (item instanceof OvertimeTypeBean) {
                    textView.setText(((OvertimeTypeBean) item).getOvertimeTypeName());
                } else if (item instanceof ApproverListBean) {
                    textView.setText(((ApproverListBean) item).getHandlerEmpName());
                } else if (item instanceof RegisterStatusSecondBean) {
                    textView.setText(((RegisterStatusSecondBean) item).getSdDesc());
                } else if (item instanceof AuditUserBean) {
                    textView.setText(((AuditUserBean) item).getRealName());
                } else if (item instanceof DriveLevelBean) {
                    textView.setText(((DriveLevelBean) item).getDriveName());
                } else if (item instanceof EntryContractNoBean) {
                    textView.setText(((EntryContractNoBean) item).getContractNo());
                } else if (item instanceof EntryContractBodyBean) {
                    textView.setText(((EntryContractBodyBean) item).getSdDesc());
                } else if (item instanceof EntryContractTypeBean) {
                    textView.setText(((EntryContractTypeBean) item).getSdDesc());
                } else if (item instanceof MaintFacilityListBean) {
                    MaintFacilityListBean bean = (MaintFacilityListBean) item;
                    // Shows both values when both are present, for example "M7" and "L9" become
                    // "M7(L9)". With only one of them, that one is shown alone, and with neither
                    // the row is blank.
                    if (!StringUtils.isEmpty(bean.getManufacturingNo()) && !StringUtils.isEmpty(bean.getVbiLicense())) {
                        textView.setText(bean.getManufacturingNo() + "(" + bean.getVbiLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getManufacturingNo())) {
                        textView.setText(bean.getManufacturingNo());
                    } else if (!StringUtils.isEmpty(bean.getVbiLicense())) {
                        textView.setText(bean.getVbiLicense());
                    } else {
                        textView.setText("");
                    }
                } else if (item instanceof CarInfoBean) {
                    CarInfoBean bean = (CarInfoBean) item;
                    // Same rule as the facility branch above: for example, inner number "12" with
                    // licence "X1" gives "12(X1)", and one missing part leaves just the other.
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        textView.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        textView.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        textView.setText(bean.getVehLicense());
                    } else {
                        textView.setText("");
                    }
                } else if (item instanceof DriverVehListBean) {
                    DriverVehListBean bean = (DriverVehListBean) item;
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        textView.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        textView.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        textView.setText(bean.getVehLicense());
                    } else {
                        textView.setText("");
                    }
                    // For the same matching host class as in onCreate, these rows use text size
                    // 20, which setTextSize(float) treats as scaled pixels.
                    if ("AddOilDriverActivity3".equals(MySelectDialog.this.context.getClass()
                            .getSimpleName())) {
                        textView.setTextSize(20);
                    }
                } else if (item instanceof DriverAllVehListBean) {
                    DriverAllVehListBean bean = (DriverAllVehListBean) item;
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        textView.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        textView.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        textView.setText(bean.getVehLicense());
                    } else {
                        textView.setText("");
                    }
                    // Same enlarged text as the branch above, applied to this list type.
                    if ("AddOilDriverActivity3".equals(MySelectDialog.this.context.getClass()
                            .getSimpleName())) {
                        textView.setTextSize(20);
                    }
                } else if (item instanceof SealTypeBean) {
                    SealTypeBean data = (SealTypeBean) item;
                    // An empty or null description shows as blank instead of the text "null".
                    textView.setText(StringUtils.isEmpty(data.getSdDesc())
                            ? "" : data.getSdDesc());
                } else if (item instanceof SealContentBean) {
                    SealContentBean data = (SealContentBean) item;
                    textView.setText(StringUtils.isEmpty(data.getName())
                            ? "" : data.getName());
                } else if (item instanceof SealContentTypeBean) {
                    SealContentTypeBean data = (SealContentTypeBean) item;
                    textView.setText(StringUtils.isEmpty(data.getName())
                            ? "" : data.getName());
                } else if (item instanceof ManufactorListBean.RowsBean) {
                    ManufactorListBean.RowsBean data = (ManufactorListBean.RowsBean) item;
                    textView.setText(StringUtils.isEmpty(data.getName())
                            ? "" : data.getName());
                } else if (item instanceof WfRoleMemberBean) {
                    WfRoleMemberBean data = (WfRoleMemberBean) item;
                    // When the real name is empty the row is blank even if a role name exists.
                    // Otherwise it shows name and role joined by a dash, so "Ann" and "Admin"
                    // become "Ann-Admin".
                    textView.setText(StringUtils.isEmpty(data.getRealName())
                            ? "" : data.getRealName() + "-" + data.getRoleName());
                } else if (item instanceof IpBean) {
                    IpBean data = (IpBean) item;
                    // From here on most branches pass one getter through StrUtil.getDefaultValue
                    // before showing it.
                    textView.setText(StrUtil.getDefaultValue(data.getName()));
                } else if (item instanceof com.obravik.network_library.model.equip.AreaBean.DatasBean) {
                    com.obravik.network_library.model.equip.AreaBean.DatasBean data = (com.obravik.network_library.model.equip.AreaBean.DatasBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getDictname()));
                } else if (item instanceof DictNameBean.DatasBean) {
                    DictNameBean.DatasBean data = (DictNameBean.DatasBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getDictname()));
                } else if (item instanceof AreaToBean.FgssBean) {
                    AreaToBean.FgssBean data = (AreaToBean.FgssBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getOrgname()));
                } else if (item instanceof PersonBean.PersonsBean) {
                    PersonBean.PersonsBean data = (PersonBean.PersonsBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getName()));
                } else if (item instanceof QueryBeforeBean.DatasBean) {
                    QueryBeforeBean.DatasBean data = (QueryBeforeBean.DatasBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getName()));
                } else if (item instanceof QualityEvaluateTypeBean) {
                    QualityEvaluateTypeBean data = (QualityEvaluateTypeBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getEvaluateTypeName()));
                } else if (item instanceof QualityLocalListBean) {
                    QualityLocalListBean data = (QualityLocalListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getLocalName()));
                } else if (item instanceof QualityCheckListBean) {
                    QualityCheckListBean data = (QualityCheckListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getCheckName()));
                } else if (item instanceof ClothesSizeBean) {
                    ClothesSizeBean data = (ClothesSizeBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getClothesSizeName()));
                } else if (item instanceof ShoeSizeBean) {
                    ShoeSizeBean data = (ShoeSizeBean) item;
                    // Centres the text for this type only; the other branches do not set gravity.
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(StrUtil.getDefaultValue(data.getShoeSizeName()));
                } else if (item instanceof ReportMsgMethodBean) {
                    ReportMsgMethodBean data = (ReportMsgMethodBean) item;
                    // Shows the organisation name, centred like the shoe-size rows.
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(StrUtil.getDefaultValue(data.getOrgName()));
                } else if (item instanceof DriverVehListBean) {
                    DriverVehListBean data = (DriverVehListBean) item;
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(StrUtil.getDefaultValue(data.getVehLicense()));
                } else if (item instanceof QualityAreaKindSelectorBean) {
                    QualityAreaKindSelectorBean data = (QualityAreaKindSelectorBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getQualityAreaKindName()));

                } else if (item instanceof FacilityInfoBean) {
                    FacilityInfoBean data = (FacilityInfoBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getFacilityName()));
                } else if (item instanceof SupplierInfoListBean) {
                    SupplierInfoListBean data = (SupplierInfoListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getSupplierName()));
                } else if (item instanceof SafeSelfCheckGetAddrBean) {
                    SafeSelfCheckGetAddrBean data = (SafeSelfCheckGetAddrBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getMainName()));
                } else if (item instanceof GetContractLockContrastBean) {
                    GetContractLockContrastBean data = (GetContractLockContrastBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getSdDesc()));
                } else if (item instanceof DictListBean) {
                    DictListBean data = (DictListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getDataName()));
                } else if (item instanceof FeedbackHandleTypeListBean) {
                    FeedbackHandleTypeListBean data = (FeedbackHandleTypeListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getFeedbackHandleTypeName()));
                } else if (item instanceof QualityEventTypeBean) {
                    QualityEventTypeBean data = (QualityEventTypeBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getEventTypeName()));
                } else if (item instanceof QualityAreaBean) {
                    QualityAreaBean data = (QualityAreaBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getAreaName()));
                } else if (item instanceof QualityEventPriorityBean) {
                    QualityEventPriorityBean data = (QualityEventPriorityBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getPriorityName()));
                } else if (item instanceof GetApproveListBean) {
                    GetApproveListBean data = (GetApproveListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getRealName()));
                } else if (item instanceof SysDicListInfoBean) {
                    SysDicListInfoBean data = (SysDicListInfoBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getSdDesc()));
                } else if (item instanceof CarHouseSysDicBean) {
                    CarHouseSysDicBean data = (CarHouseSysDicBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getSdDesc()));
                } else if (item instanceof LcPhoneBean) {
                    LcPhoneBean data = (LcPhoneBean) item;
                    // The name and phone each pass through the default-value helper, so a missing
                    // value is not shown as the text "null".
                    textView.setText(StrUtil.getDefaultValue(data.getName()) + "  " + StrUtil.getDefaultValue(data.getPhone()));
                } else if (item instanceof QualityEventTransferListBean.RowsBean) {
                    QualityEventTransferListBean.RowsBean data = (QualityEventTransferListBean.RowsBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getRealName()));
                } else if (item instanceof LoginBean.ProjectListBean) {
                    LoginBean.ProjectListBean data = (LoginBean.ProjectListBean) item;
                    textView.setText(StrUtil.getDefaultValue(data.getProjectName()));
                }

            }
        };
        rvList.setAdapter(adapter);
        // The item state is updated before the listener runs, so the callback sees the new checked
        // flag or selectPosition. In single-choice mode the dialog is dismissed only after the
        // callback returns.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (multipleChoice) {
                // Only these two types have a checked flag to toggle. For other item types in
                // multiple-choice mode nothing changes, but the row is still refreshed and the
                // listener still called.
                if (list.get(position) instanceof CarGroupBean) {
                    CarGroupBean carGroupBean = (CarGroupBean) list.get(position);
                    carGroupBean.setChecked(!carGroupBean.isChecked());
                } else if (list.get(position) instanceof PeopleInfoBean) {
                    PeopleInfoBean peopleInfoBean = (PeopleInfoBean) list.get(position);
                    peopleInfoBean.setChecked(!peopleInfoBean.isChecked());
                }
                // Only the tapped row changes in multiple-choice mode, so refreshing that one
                // position is enough.
                adapter.notifyItemChanged(position);
            } else {
                selectPosition = position;
                // A full refresh is needed here because the previously highlighted row must lose
                // its colour as well as the new row gaining it.
                adapter.notifyDataSetChanged();
            }
            if (onItemClickListener != null) {
                // The listener receives the dialog's own list object, not a copy, along with the
                // tapped position.
                onItemClickListener.onItemClickListener(adapter, list, position);
            }
            if (!multipleChoice) {
                dismiss();
            }
        });
    }

    /**
     * Before onCreate the hint is only stored; onCreate applies it.
     */
    public void setEtHintText(String etHintText) {
        this.hintText = etHintText;
        if (etSearch != null) {
            etSearch.setHint(hintText);
        }
    }

    /**
     * After onCreate, setting the text fires the search watcher, so while the dialog is showing
     * the OnSearchListener receives this text.
     */
    public void setEtText(String text) {
        this.textSearch = text;
        if (etSearch != null) {
            etSearch.setText(textSearch);
        }
    }

    /**
     * The selection is reset because an old position may point at an unrelated item, or past the
     * end, of the new list. Before onCreate the list is only stored and is loaded in onCreate.
     */
    public void setData(List<T> list) {
        selectPosition = -1;
        this.list = list;
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    /**
     * Redraws every row so the highlight moves to this position. Unlike a tap, it does not call
     * the item listener or dismiss the dialog.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        linSearch = findViewById(R.id.lin_search);
        etSearch = findViewById(R.id.et_search);
        rvList = findViewById(R.id.rv_list);
        linCleanInput = findViewById(R.id.lin_close);
        tvConfirm = findViewById(R.id.tv_confirm);
        // Emptying the box goes through the watcher, which hides this clear button and, while
        // showing, sends an empty search string.
        linCleanInput.setOnClickListener(v -> {
            etSearch.setText("");
        });

        // Cancel and confirm both only dismiss the dialog; neither calls the item listener. In
        // multiple-choice mode the checked flags already live on the items, which stay reachable
        // through getData.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * A null or empty title keeps the layout's title. Before onCreate only the title is stored,
     * and onCreate applies it.
     */
    public void setTitle(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(title) && titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Returns null when the list is null or empty, or when nothing is selected. In multiple-choice
     * mode selectPosition is never set by taps, so this stays null unless setSelectPosition was
     * called.
     */
    public T getPositionInfo() {
        if (list != null && list.size() != 0 && selectPosition != -1) {
            return list.get(selectPosition);
        }
        return null;
    }

    /**
     * 设置window属性：居中，宽度铺满
     */
    private void initWindow() {
        Window mWindow = this.getWindow();
        // getWindow can return null, and in that case the layout parameters are left untouched.
        if (mWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        lp.height = height;
        mWindow.setAttributes(lp);
    }

    /**
     * Generic callback for taps. The dialog stores it raw, so the item type is not checked at
     * compile time.
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(MyBaseQuickAdapter adapter, List<T> items, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The null check on linSearch tells whether onCreate has run. After that, clearing the text
     * fires the watcher, which sends an empty search string while the dialog is showing.
     */
    public void setSearchShow(boolean isShow) {
        this.isShowSearch = isShow;
        if (linSearch != null) {
            etSearch.setText("");
        }
        if (linSearch != null) {
            linSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnSearchListener {
        void onTextChanged(String text);
    }

    public OnSearchListener onSearchListener;

    /**
     * Receives the full search text after every change while the dialog is showing; the filtering
     * and the new list through setData are left to the listener.
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public MyBaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Removes every whitespace character, so " a b " returns "ab". It returns an empty string
     * before onCreate or while the search row is hidden.
     */
    public String getEtText() {
        if (linSearch == null) {
            return "";
        }
        if (linSearch.getVisibility() == View.VISIBLE) {
            return etSearch.getText().toString().replaceAll("\\s", "");
        } else {
            return "";
        }
    }

    /**
     * Returns the live list when one is set, so callers can read the checked flags on its items;
     * it falls back to a fresh empty list only when the field is null.
     */
    public List<T> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Stored for onCreate if the views do not exist yet; otherwise it changes the button's
     * visibility at once.
     */
    public void setShowConfirm(boolean isShow) {
        this.showConfirm = isShow;
        if (tvConfirm != null) {
            tvConfirm.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches to a three-column grid. It uses rvList and adapter, which exist only after
     * onCreate, so it must be called after the dialog has been shown.
     */
    public void setGridLayout() {
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.notifyDataSetChanged();
    }


    /**
     * Only stores the flag. Row binding and the click handler read it on each use, so a change
     * while showing applies to the next tap and redraw, and it does not clear selectPosition or
     * any checked flags.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }


}
