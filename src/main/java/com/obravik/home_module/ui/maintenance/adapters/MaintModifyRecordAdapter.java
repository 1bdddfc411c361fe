/*
 * Binds modification records. Each row acts either as a header or as a detail entry, depending on
 * whether it has an update date. Header rows show the title block and the image, while detail rows
 * show the content block with the image kept invisible. Every row also fills the price increment,
 * display name, operation text, and an operation label whose text and color come from the
 * operation code.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.CustomModifyRecordBean;

import androidx.core.content.ContextCompat;

public class MaintModifyRecordAdapter extends MyBaseQuickAdapter<CustomModifyRecordBean, MyBaseViewHolder> {
    private Context context;
    public MaintModifyRecordAdapter(Context context) {
        super(R.layout.adapter_maint_modify_record);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, CustomModifyRecordBean item) {
        ImageView imageView = helper.getView(R.id.image);
        LinearLayout lin_title = helper.getView(R.id.lin_title);
        LinearLayout lin_content = helper.getView(R.id.lin_content);
        // Rows with an update date become headers: the title shows and the content is removed.
        // Rows without one show content, and the image turns INVISIBLE rather than GONE, so it
        // still takes up its space.
        if (StringUtils.isEmpty(item.getUpdateDate())){
            lin_title.setVisibility(View.GONE);
            lin_content.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }else {
            lin_title.setVisibility(View.VISIBLE);
            lin_content.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_time.setText(StringUtils.isEmpty(item.getUpdateDate()) ? "" : item.getUpdateDate());

        LinearLayout lin_total_money = helper.getView(R.id.lin_total_money);
        TextView tv_total_money = (TextView) helper.getView(R.id.tv_total_money);
        // The increment line is removed entirely when empty; otherwise it shows the raw value
        // after ¥, e.g. "30" reads "¥30".
        if (StringUtils.isEmpty(item.getPriceIncrement())){
            lin_total_money.setVisibility(View.GONE);
            tv_total_money.setText("");
        }else {
            lin_total_money.setVisibility(View.VISIBLE);
            tv_total_money.setText("¥" + item.getPriceIncrement());
        }


        TextView tv_maintain_type = (TextView) helper.getView(R.id.tv_maintain_type);
        tv_maintain_type.setText(StringUtils.isEmpty(item.getShowName()) ? "" : item.getShowName());

        TextView tv_modify_desc = (TextView) helper.getView(R.id.tv_modify_desc);
        tv_modify_desc.setText(StringUtils.isEmpty(item.getOperationContent()) ? "" : item.getOperationContent());

        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        // Operation codes map as "1" to 新增 (green), "3" to 修改 (blue) and "2" to 删除 (red). A null
        // or unknown code gets blank text and the default 333333 color, and the color is set in
        // every branch so recycled rows never keep a previous row's color.
        if (item.getOperation() == null){
            tv_type.setText("");
            tv_type.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        }else {
            if (item.getOperation().equals("1")){
                tv_type.setText("新增");
                tv_type.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
            }else if (item.getOperation().equals("3")) {
                tv_type.setText("修改");
                tv_type.setTextColor(ContextCompat.getColor(context, R.color.base_blue));
            } else if (item.getOperation().equals("2")) {
                tv_type.setText("删除");
                tv_type.setTextColor(ContextCompat.getColor(context, R.color.base_red));
            } else {
                tv_type.setText("");
                tv_type.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
            }
        }
    }
}
