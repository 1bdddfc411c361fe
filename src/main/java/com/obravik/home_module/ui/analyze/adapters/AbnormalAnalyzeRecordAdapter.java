/*
 * Renders one abnormal-record row as a 1-based row number and one line that joins the vehicle
 * identifier, vehicle class name and alarm count with full-width spaces. The identifier is the
 * inner number and the license as "A12(XYZ)" when both are non-empty. Otherwise it is whichever
 * one is non-empty, and otherwise it is empty.
 */
package com.obravik.home_module.ui.analyze.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.NoticeDataBean;

public class AbnormalAnalyzeRecordAdapter extends MyBaseQuickAdapter<NoticeDataBean, MyBaseViewHolder> {

    public AbnormalAnalyzeRecordAdapter() {
        super(R.layout.adapter_analyze_record);
    }

    @Override
    public void convert(MyBaseViewHolder holder, NoticeDataBean item) {

        // The layout position plus one gives the visible row number, so the first row shows "1".
        holder.setText(R.id.tv_number, "" + (holder.getLayoutPosition() + 1));
        TextView view = holder.getView(R.id.tv_text);
        String str = "";
        String itemNumber = "";
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())){
            itemNumber = item.getProjectInnerNo() + "(" + item.getVehLicense() + ")";
        }else if(!StringUtils.isEmpty(item.getProjectInnerNo())){
            itemNumber = item.getProjectInnerNo();
        }else if(!StringUtils.isEmpty(item.getVehLicense())){
            itemNumber =  item.getVehLicense();
        }

        String typeName = item.getVehClassName();
        String yichangNumberStr = "异常：" + item.getAlarmTotal() + "次";

        str = itemNumber + "　" + typeName + "　" + yichangNumberStr;

        view.setText(str);

    }
}
