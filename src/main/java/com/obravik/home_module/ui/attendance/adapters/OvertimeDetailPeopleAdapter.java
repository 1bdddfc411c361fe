/*
 * Binds one person's monthly overtime summary: head image with name, work number, hours and pay,
 * each empty value shown as an empty string or zero.
 */
package com.obravik.home_module.ui.attendance.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.PersonOvertimeTotalSalaryListBean;

public class OvertimeDetailPeopleAdapter extends MyBaseQuickAdapter<PersonOvertimeTotalSalaryListBean, MyBaseViewHolder> {

    public OvertimeDetailPeopleAdapter() {
        super(R.layout.overttime_detail_people_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PersonOvertimeTotalSalaryListBean item) {
        HeadImageView headImage = (HeadImageView) helper.getView(R.id.headImageView);
        // The name is passed as well as the photo URL, as an empty string when missing.
        headImage.setImageUrl(item.getPhotoUrl(), StringUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        helper.setText(R.id.realName, StringUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        helper.setText(R.id.workNo, StringUtils.isEmpty(item.getWorkNo()) ? "" : item.getWorkNo());
        // Hours "12.5" give "本月加班12.5小时"; empty hours show 0 instead. Pay below follows the same
        // pattern with the yuan suffix.
        helper.setText(R.id.hourMonth, StringUtils.isEmpty(item.getHourMonth()) ? "本月加班0小时" : ("本月加班" + item.getHourMonth() + "小时"));
        helper.setText(R.id.salaryMonth, StringUtils.isEmpty(item.getSalaryMonth()) ? "加班费0元" : ("加班费" + item.getSalaryMonth() + "元"));
    }
}
