/*
 * Binds one monthly quality row: the group name in 【】, a monthly line whose unfinished count is
 * highlighted through HTML, and a per-run standard of photos, hours and patrol points.
 */
package com.obravik.home_module.ui.their.adapter;

import android.text.Html;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.UserQualityAnalysisMonthBean;

/**
 * @Description: 用户月度质量分析列表项
 */
public class UserQualityAnalysisMonthAdapter extends MyBaseQuickAdapter<UserQualityAnalysisMonthBean, MyBaseViewHolder> {

    public UserQualityAnalysisMonthAdapter() {
        super(R.layout.home_user_quality_analys_month_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, UserQualityAnalysisMonthBean item) {
        // For example, a target of 4 with 1 unfinished gives "月度标准4次，未完成1次". The 1 sits inside a
        // font color tag that Html.fromHtml renders as colored text.
        String text2 = "月度标准" + item.getTargetNum() + "次，未完成<font color=\"#ff0000\">" + item.getUnCompletionNum() + "</font>次";
        String text3 = "(单次标准：" + item.getTargetPhotosNum() + "张·" + item.getTargetHours() + "小时·" + item.getTargetPatrolPoints() + "个巡拍点数)";
        helper.setText(R.id.text1, "【" + item.getQualityGroupName() + "】");
        helper.setText(R.id.text2, Html.fromHtml(text2));
        helper.setText(R.id.text3, text3);
    }
}
