/*
 * Binds one card per organisation membership of an employee. Rows whose main-occupation value is
 * "1" are shown as the main organisation with required-field stars, a business-group field and a
 * job field. Other rows are shown as numbered part-time organisations without those extras. A
 * single isFirst flag, shared by every row, controls both the group-field hint and whether a group
 * tap is reported. The job tap is reported only for a main row whose job has no code. Clicks reach
 * the optional HorizontalViewClickInterface with a kind code of 0 for group and 1 for job.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;

public class OrganizationInformationAdapter extends MyBaseQuickAdapter<EmployeeInfoBean.EmpOrgListBean, MyBaseViewHolder> {

    private HorizontalViewClickInterface horizontalViewClickInterface;

    /**
     * This is adapter-wide state, not per row. The first bind of a main row with no business group
     * sets it to false, and no shown code sets it back. After that, group taps are reported and
     * other rows stop clearing the group hint.
     */
    private boolean isFirst = true;

    public OrganizationInformationAdapter() {
        super(R.layout.adapter_organization_information);
    }

    public void setHorizontalViewClickInterface(HorizontalViewClickInterface horizontalViewClickInterface) {
        this.horizontalViewClickInterface = horizontalViewClickInterface;
    }

    @Override
    public void convert(MyBaseViewHolder helper, final EmployeeInfoBean.EmpOrgListBean item) {
        TextView titleTextView = helper.getView(R.id.titleTextView);
        final EmployeeInfoBean.EmpOrgListBean.EmpJobBean empJob = item.getEmpJob();

        HorizontalView projectNameView = helper.getView(R.id.projectNameView);
        projectNameView.setText(StrUtil.getDefaultValue(item.getName()));
        HorizontalView groupIdName = helper.getView(R.id.busGroupIdName);
        groupIdName.setText(StrUtil.getDefaultValue(item.getBusGroupName()));
        HorizontalView jobNameView = helper.getView(R.id.jobNameView);
        HorizontalView jobLevelView = helper.getView(R.id.jobLevelView);
        // With no job bean, the job name and level are not set. A recycled view may then still
        // show another row's values.
        if (empJob != null) {
            jobNameView.setText(StrUtil.getDefaultValue(empJob.getJobName()));
            jobLevelView.setText(StrUtil.getDefaultValue(empJob.getJobLevel()));
        }
        final String mainOccupation = item.getMainOccupation();

        // A main row without a business group shows the placeholder hint and flips the shared
        // flag. Otherwise the hint is cleared only while the flag is still true.
        if (TextUtils.isEmpty(item.getBusGroupId()) && TextUtils.equals("1", mainOccupation)) {
            groupIdName.setRightHintText("请选择");
            isFirst = false;
        } else {
            if (isFirst) {
                groupIdName.setRightHintText("");
            }
        }
        if (TextUtils.equals("1", mainOccupation)) {
            titleTextView.setText("主机构");
            groupIdName.setVisibility(View.VISIBLE);
            projectNameView.setLeftText("所属项目机构");
            jobLevelView.setLeftText("职级职序");
            projectNameView.setShowRedStar(true);
            groupIdName.setShowRedStar(true);
            // The job hint appears only when a job bean exists but has no job code. A main row
            // with no job bean gets an empty hint.
            if (empJob != null && TextUtils.isEmpty(empJob.getJobCode())) {
                jobNameView.setRightHintText("请选择");
            } else {
                jobNameView.setRightHintText("");
            }
            jobNameView.setShowRedStar(true);
            jobLevelView.setShowRedStar(true);
        } else {
            // The title counts part-time rows by adapter position. A part-time card at position 2
            // reads "兼职机构2", so the number assumes the main card occupies position 0.
            titleTextView.setText("兼职机构" + (helper.getBindingAdapterPosition()));
            groupIdName.setVisibility(View.GONE);
            projectNameView.setLeftText("兼职机构");
            jobNameView.setRightHintText(null);
            jobLevelView.setLeftText("职序阶梯");
            projectNameView.setShowRedStar(false);
            groupIdName.setShowRedStar(false);
            jobNameView.setShowRedStar(false);
            jobLevelView.setShowRedStar(false);
            // For part-time rows the level field is overwritten with the job-level sort value set
            // earlier from getJobLevel.
            if (empJob != null) {
                jobLevelView.setText(StrUtil.getDefaultValue(empJob.getJobLevelSort()));
            }
        }

        // A group tap is reported only for a main row and only once the shared flag has turned
        // false. It passes kind 0 with the item.
        groupIdName.setHorizontalViewOnClickListener(new HorizontalView.HorizontalViewOnClickListener() {
            @Override
            public void onClick() {
                if (horizontalViewClickInterface != null) {
                    if (TextUtils.equals("1", mainOccupation)) {
                        if (!isFirst) {
                            horizontalViewClickInterface.clickPosition(0, item);
                        }
                    }

                }
            }
        });
        // A job tap is reported only for a main row whose job bean has no code, the same condition
        // that shows the job hint. It passes kind 1.
        jobNameView.setHorizontalViewOnClickListener(new HorizontalView.HorizontalViewOnClickListener() {
            @Override
            public void onClick() {
                if (horizontalViewClickInterface != null) {
                    if (TextUtils.equals("1", mainOccupation)) {
                        if (empJob != null && TextUtils.isEmpty(empJob.getJobCode())) {
                            horizontalViewClickInterface.clickPosition(1, item);
                        }
                    }

                }
            }
        });
    }

    public interface HorizontalViewClickInterface {
        /**
         * The int parameter is a click kind (0 for the group field, 1 for the job field), not a
         * list position.
         */
        public void clickPosition(int position, EmployeeInfoBean.EmpOrgListBean item);
    }
}
