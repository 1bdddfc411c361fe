/*
 * Renders many kinds of selection lists through one single-check list adapter. Rows can be plain
 * strings or many response beans, and the label comes from whichever bean type the item turns out
 * to be at runtime. Callers fill the data through the base quick adapter and call
 * setSelectPosition when a row is picked. That stores the index and forces every row to rebind.
 * During binding, convert compares each row's adapter position with the stored index to show or
 * hide the check image, then walks an instanceof chain in which the first matching branch decides
 * the text. Some branches build the label from two fields or from HTML, and a few also change
 * gravity, text size or an extra text view.
 */
package com.obravik.common_library.widgets.dialog.select.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;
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
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.equip.AreaToBean;
import com.obravik.network_library.model.equip.DictNameBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.QueryBeforeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.home.attendance.GetSignAuthOrgListItemBean;
import com.obravik.network_library.model.home.attendance.PeopleTypeBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.manage.ManufactorListBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.message.ReportMsgMethodBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.seal.SealContentBean;
import com.obravik.network_library.model.seal.SealContentTypeBean;
import com.obravik.network_library.model.seal.SealTypeBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.model.substitute.OvertimePostEmpListBean;
import com.obravik.network_library.model.todo.GetAddableProcessBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.QualityAreaInfoTypeBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityGroupProjectBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

/**
 * T has no bound, so any element type is accepted. Labels come only from the runtime instanceof
 * tests in convert, and T only fixes the list element type for the base adapter.
 */
public class CommonSelectAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    /**
     * Adapter position of the row that shows the check image. The starting value of -1 is not a
     * valid row index, so a new adapter starts with nothing marked. It is written only by
     * setSelectPosition and read only by convert.
     */
    private int selectPosition = -1;

    /**
     * Every row inflates the same item layout, which must provide the textView, imageView and
     * exTextView ids that convert looks up.
     */
    public CommonSelectAdapter() {
        super(R.layout.common_item_commom_select);
    }

    /**
     * Called by the base adapter whenever a row is bound or rebound. It first sets the check
     * image, then sets the label from the first branch whose instanceof test passes, so branch
     * order decides the label whenever more than one test could match. If no branch matches,
     * setText is never called for that row.
     */
    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        // Both views are looked up by id on every bind. textView carries the label in every
        // branch.
        TextView textView = helper.getView(R.id.textView);
        ImageView imageView = helper.getView(R.id.imageView);
        // Both visibility states are set on every bind because row views are reused and may still
        // show a previous row's check. GONE rather than INVISIBLE means unmarked rows give the
        // image no space.
        if (helper.getBindingAdapterPosition() == selectPosition) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Plain strings are shown as they are, so callers can use this adapter for simple text
        // choices without wrapping them in a bean.
        if (item instanceof String) {
            textView.setText(item.toString());
        } else if (item instanceof PeopleProjectBean) {
            textView.setText(((PeopleProjectBean) item).getProjectName());
        } else if (item instanceof CarTypeBean.VehClassListBean) {
            textView.setText(((CarTypeBean.VehClassListBean) item).getVehClass());
        } else if (item instanceof AreaBean) {
            textView.setText(((AreaBean) item).getName());
        } else if (item instanceof PeopleRoleBean) {
            textView.setText(((PeopleRoleBean) item).getRoleName());
        } else if (item instanceof PeopleJobBean) {
            textView.setText(((PeopleJobBean) item).getEmpWorkName());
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
            // Name and phone are joined with a full-width space by plain string concatenation. A
            // null getter therefore appears as the word null in the label.
            textView.setText(((DriversBean) item).getEmpName() + "　" + ((DriversBean) item).getPhoneNum());
        } else if (item instanceof InsuranceTypeBean) {
            textView.setText(((InsuranceTypeBean) item).getSdDesc());
        } else if (item instanceof ProjectOrgListBean) {
            textView.setText(((ProjectOrgListBean) item).getOrgName());
        } else if (item instanceof RegisterLogListBean) {
            textView.setText(((RegisterLogListBean) item).getEmployeeName());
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
            // Label rule: when manufacturing number and licence are both non-empty, the label is
            // number(licence), e.g. M01 and AB123 give M01(AB123). When only one is non-empty,
            // that one is shown alone; when neither is, the label is empty. StringUtils.isEmpty
            // treats null and zero length alike, so a null field is never concatenated into the
            // text.
            MaintFacilityListBean maintFacilityListBean = (MaintFacilityListBean) item;
            if (!StringUtils.isEmpty(maintFacilityListBean.getManufacturingNo()) &&
                    !StringUtils.isEmpty(maintFacilityListBean.getVbiLicense())) {
                textView.setText(maintFacilityListBean.getManufacturingNo() + "(" + maintFacilityListBean.getVbiLicense() + ")");
            } else if (!StringUtils.isEmpty(maintFacilityListBean.getManufacturingNo())) {
                textView.setText(maintFacilityListBean.getManufacturingNo());
            } else if (!StringUtils.isEmpty(maintFacilityListBean.getVbiLicense())) {
                textView.setText(maintFacilityListBean.getVbiLicense());
            } else {
                // An empty string is set rather than skipping the call, so text left on a reused
                // row view is cleared.
                textView.setText("");
            }
        } else if (item instanceof CarInfoBean) {
            // Same fallback rule as the facility branch, using the project inner number in place
            // of the manufacturing number and the vehicle licence in place of the licence.
            CarInfoBean carInfoBean = (CarInfoBean) item;
            if (!StringUtils.isEmpty(carInfoBean.getProjectInnerNo()) &&
                    !StringUtils.isEmpty(carInfoBean.getVehLicense())) {
                textView.setText(carInfoBean.getProjectInnerNo() + "(" + carInfoBean.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(carInfoBean.getProjectInnerNo())) {
                textView.setText(carInfoBean.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(carInfoBean.getVehLicense())) {
                textView.setText(carInfoBean.getVehLicense());
            } else {
                textView.setText("");
            }
        } else if (item instanceof DriverVehListBean) {
            // Same label rule again, this time for the driver's vehicle list bean.
            DriverVehListBean driverVehListBean = (DriverVehListBean) item;

            if (!StringUtils.isEmpty(driverVehListBean.getProjectInnerNo()) &&
                    !StringUtils.isEmpty(driverVehListBean.getVehLicense())) {
                textView.setText(driverVehListBean.getProjectInnerNo() + "(" + driverVehListBean.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(driverVehListBean.getProjectInnerNo())) {
                textView.setText(driverVehListBean.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(driverVehListBean.getVehLicense())) {
                textView.setText(driverVehListBean.getVehLicense());
            } else {
                textView.setText("");
            }

            // Compares the simple class name of the context held by the base adapter with a fixed
            // string, so only a screen whose class has exactly that name gets the larger size.
            // setTextSize with a plain float uses scaled-pixel units.
            if (TextUtils.equals(mContext.getClass().getSimpleName(), "AddOilDriverActivity3")) {
                textView.setTextSize(20);//添加加油，选择车牌号为大字体
            }

        } else if (item instanceof DriverAllVehListBean) {
            // Same label rule and the same screen-name size check as the previous branch, applied
            // to the all-vehicles list bean.
            DriverAllVehListBean driverVehListBean = (DriverAllVehListBean) item;

            if (!StringUtils.isEmpty(driverVehListBean.getProjectInnerNo()) &&
                    !StringUtils.isEmpty(driverVehListBean.getVehLicense())) {
                textView.setText(driverVehListBean.getProjectInnerNo() + "(" + driverVehListBean.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(driverVehListBean.getProjectInnerNo())) {
                textView.setText(driverVehListBean.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(driverVehListBean.getVehLicense())) {
                textView.setText(driverVehListBean.getVehLicense());
            } else {
                textView.setText("");
            }

            if (TextUtils.equals(mContext.getClass().getSimpleName(), "AddOilDriverActivity3")) {
                textView.setTextSize(20);//添加加油，选择车牌号为大字体
            }

        } else if (item instanceof SealTypeBean) {
            SealTypeBean sealTypeBean = (SealTypeBean) item;
            // An empty or null description maps to an empty label instead of passing null to
            // setText.
            textView.setText(StringUtils.isEmpty(sealTypeBean.getSdDesc()) ? "" : sealTypeBean.getSdDesc());
        } else if (item instanceof SealContentBean) {
            SealContentBean sealContentBean = (SealContentBean) item;
            textView.setText(StringUtils.isEmpty(sealContentBean.getName()) ? "" : sealContentBean.getName());
        } else if (item instanceof SealContentTypeBean) {
            SealContentTypeBean sealContentTypeBean = (SealContentTypeBean) item;
            textView.setText(StringUtils.isEmpty(sealContentTypeBean.getName()) ? "" : sealContentTypeBean.getName());
        } else if (item instanceof ManufactorListBean.RowsBean) {
            ManufactorListBean.RowsBean rowsBean = (ManufactorListBean.RowsBean) item;
            textView.setText(StringUtils.isEmpty(rowsBean.getName())?"":rowsBean.getName());
            textView.setText(StringUtils.isEmpty(rowsBean.getName())?"":rowsBean.getName());
        } else if (item instanceof WfRoleMemberBean) {
            WfRoleMemberBean rowsBean = (WfRoleMemberBean) item;
            // The ternary covers the whole concatenation. An empty real name gives an empty label;
            // otherwise the label is realName-roleName, e.g. R and Admin give R-Admin, and the
            // role name is not checked.
            textView.setText(StringUtils.isEmpty(rowsBean.getRealName())?"":rowsBean.getRealName()+"-"+rowsBean.getRoleName());
        } else if (item instanceof IpBean){
            IpBean ipBean = (IpBean) item;
            // From this branch on, most labels pass through StrUtil.getDefaultValue instead of an
            // inline isEmpty check.
            textView.setText(StrUtil.getDefaultValue(ipBean.getName()));
        }else if (item instanceof com.obravik.network_library.model.equip.AreaBean.DatasBean){
            // The fully qualified name refers to the equip package's nested DatasBean, not the
            // AreaBean imported above and handled in its own earlier branch.
            com.obravik.network_library.model.equip.AreaBean.DatasBean datasBean = (com.obravik.network_library.model.equip.AreaBean.DatasBean) item;
            textView.setText(StrUtil.getDefaultValue(datasBean.getDictname()));
        }else if (item instanceof DictNameBean.DatasBean){
            DictNameBean.DatasBean datasBean = (DictNameBean.DatasBean) item;
            textView.setText(StrUtil.getDefaultValue(datasBean.getDictname()));
        }else if (item instanceof AreaToBean.FgssBean){
            AreaToBean.FgssBean fgsBean = (AreaToBean.FgssBean) item;
            textView.setText(StrUtil.getDefaultValue(fgsBean.getOrgname()));
        }else if (item instanceof PersonBean.PersonsBean){
            PersonBean.PersonsBean personsBean = (PersonBean.PersonsBean) item;
            textView.setText(StrUtil.getDefaultValue(personsBean.getName()));
        }else if (item instanceof QueryBeforeBean.DatasBean){
            QueryBeforeBean.DatasBean datasBean = (QueryBeforeBean.DatasBean) item;
            textView.setText(StrUtil.getDefaultValue(datasBean.getName()));
        }else if (item instanceof QualityEvaluateTypeBean){
            QualityEvaluateTypeBean bean = (QualityEvaluateTypeBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getEvaluateTypeName()));
        }else if (item instanceof QualityLocalListBean){
            QualityLocalListBean bean = (QualityLocalListBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getLocalName()));
        }
        else if (item instanceof QualityCheckListBean){
            QualityCheckListBean bean = (QualityCheckListBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getCheckName()));
        }

        else if (item instanceof ClothesSizeBean){
            ClothesSizeBean clothesSizeBean = (ClothesSizeBean) item;
            textView.setText(StrUtil.getDefaultValue(clothesSizeBean.getClothesSizeName()));
        } else if (item instanceof ShoeSizeBean){
            ShoeSizeBean shoeSizeBean = (ShoeSizeBean) item;
            // Shoe sizes and the report-method rows below are centered in the row.
            textView.setGravity(Gravity.CENTER);
            textView.setText(StrUtil.getDefaultValue(shoeSizeBean.getShoeSizeName()));
        } else if (item instanceof ReportMsgMethodBean){
            ReportMsgMethodBean shoeSizeBean = (ReportMsgMethodBean) item;
            textView.setGravity(Gravity.CENTER);
            textView.setText(StrUtil.getDefaultValue(shoeSizeBean.getOrgName()));
        } else if (item instanceof DriverVehListBean){
            DriverVehListBean shoeSizeBean = (DriverVehListBean) item;
            textView.setGravity(Gravity.CENTER);
            textView.setText(StrUtil.getDefaultValue(shoeSizeBean.getVehLicense()));
        } else if (item instanceof QualityAreaKindSelectorBean){
            QualityAreaKindSelectorBean kindSelectorBean = (QualityAreaKindSelectorBean) item;
            textView.setText(StrUtil.getDefaultValue(kindSelectorBean.getQualityAreaKindName()));
        } else if (item instanceof FacilityInfoBean){
            FacilityInfoBean kindSelectorBean = (FacilityInfoBean) item;
            textView.setText(StrUtil.getDefaultValue(kindSelectorBean.getFacilityName()));
        } else if (item instanceof SupplierInfoListBean){
            SupplierInfoListBean kindSelectorBean = (SupplierInfoListBean) item;
            textView.setText(StrUtil.getDefaultValue(kindSelectorBean.getSupplierName()));
        }else if (item instanceof SafeSelfCheckGetAddrBean){
            SafeSelfCheckGetAddrBean kindSelectorBean = (SafeSelfCheckGetAddrBean) item;
            textView.setText(StrUtil.getDefaultValue(kindSelectorBean.getMainName()));
        }else if (item instanceof GetContractLockContrastBean){
            GetContractLockContrastBean kindSelectorBean = (GetContractLockContrastBean) item;
            textView.setText(StrUtil.getDefaultValue(kindSelectorBean.getSdDesc()));
        }else if (item instanceof DictListBean){
            DictListBean kindSelectorBean = (DictListBean) item;
            textView.setText(StrUtil.getDefaultValue(kindSelectorBean.getDataName()));
        }else if (item instanceof FilterBean){
            FilterBean bean = (FilterBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getTitle()));
        } else if (item instanceof GetSignAuthOrgListItemBean){
            GetSignAuthOrgListItemBean bean = (GetSignAuthOrgListItemBean) item;
            // A signed organisation gets the signed marker in the extra text view. An unsigned one
            // gets an empty string, which clears any marker left there from a reused row.
            String stateValue = bean.isSignFlag() ? "(已签字)" : "";
            textView.setText(StrUtil.getDefaultValue(bean.getOrgName()));
            // Only this branch writes to exTextView; the organisation name still goes to the main
            // label.
            helper.setText(R.id.exTextView,stateValue);
        } else if (item instanceof RegisterStatusSecondBean){
            RegisterStatusSecondBean bean = (RegisterStatusSecondBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getSdDesc()));
        } else if (item instanceof PeopleTypeBean){
            PeopleTypeBean bean = (PeopleTypeBean) item;
            // The rest and leave types are matched by their exact type-name strings and rendered
            // as HTML, so the monthly count appears in green; e.g. a rest count of 2 shows the
            // rest label with 2 colored. Any other type name is shown as plain text.
            if (TextUtils.equals("休息",bean.getTypeName())){//(本月休息<font color="#75D126" size="40px" >0</font>次)
                textView.setText(Html.fromHtml("休息（本月休息<font color=\"#75D126\" size=\"40px\" >"+bean.getRest()+"</font>次）"));
            } else if (TextUtils.equals("请假",bean.getTypeName())){//(本月请假<font color="#75D126" size="40px" >0</font>次)
                textView.setText(Html.fromHtml("请假（本月请假<font color=\"#75D126\" size=\"40px\" >"+bean.getLeave()+"</font>次）"));
            } else {
                textView.setText(StrUtil.getDefaultValue(bean.getTypeName()));
            }
        } else if (item instanceof QualityGroupProjectBean){
            QualityGroupProjectBean bean = (QualityGroupProjectBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getProjectName()));
        } else if (item instanceof QualityAreaInfoTypeBean){
            QualityAreaInfoTypeBean qualityEvaluateTypeBean = (QualityAreaInfoTypeBean) item;
            textView.setText(StrUtil.getDefaultValue(qualityEvaluateTypeBean.getEvaluateTypeName()));
        } else if (item instanceof GetAddableProcessBean){
            GetAddableProcessBean getAddableProcessBean = (GetAddableProcessBean) item;
            textView.setText(StrUtil.getDefaultValue(getAddableProcessBean.getAccessName()));
        } else if (item instanceof ProjectIdGroupBean){
            ProjectIdGroupBean bean = (ProjectIdGroupBean) item;
            textView.setText(StrUtil.getDefaultValue(bean.getWorkGroupName()));
        } else if (item instanceof OvertimePostEmpListBean){
            OvertimePostEmpListBean bean = (OvertimePostEmpListBean) item;
            // Builds name(剩余Xh), leaving a part empty when its value is missing. For example, real
            // name R and hours 3 give R(剩余3h), and with both missing the result is (剩余h). Because
            // of the fixed parts, the built string is never empty.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(!StringUtils.isEmpty(bean.getRealName())?bean.getRealName():"");
            stringBuilder.append("(剩余");
            stringBuilder.append(!StringUtils.isEmpty(bean.getHours())?bean.getHours():"");
            stringBuilder.append("h)");
            textView.setText(StrUtil.getDefaultValue(stringBuilder.toString()));
        }
    }

    /**
     * Stores the picked row index and rebinds every row through notifyDataSetChanged, which hides
     * the old check and shows the new one in a single pass. Passing -1, or any index that no row
     * has, clears the mark. The index is positional, so after the data list is replaced or
     * reordered the check falls on whichever item now sits at that position unless the index is
     * set again.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }
}
