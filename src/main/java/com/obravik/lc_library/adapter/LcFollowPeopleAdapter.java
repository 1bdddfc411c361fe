/*
 * Lists the people following an event in one of two layouts chosen by hasPermission. One has a
 * check icon and a name; the other has a name and a main marker. setHasPermission stores the flag
 * and rebinds every row. Both layouts exist in each row, with one of them hidden.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcFollowEventListBean;

public class LcFollowPeopleAdapter extends MyBaseQuickAdapter< LcFollowEventListBean.EmployeeInfoListBean, MyBaseViewHolder> {
    private Context context;
    /**
     * Starts false through the field default, so the layout without the check icon is used until
     * setHasPermission(true) is called.
     */
    private boolean hasPermission;
    public LcFollowPeopleAdapter(Context context) {
        super(R.layout.adapter_lc_follow_people);
        this.context=context;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcFollowEventListBean.EmployeeInfoListBean item) {
        // linView1 holds lin_view0 and linView0 holds lin_view1; lin_view0 is the layout shown
        // with permission.
        LinearLayout linView1 = helper.getView(R.id.lin_view0);
        LinearLayout linView0 = helper.getView(R.id.lin_view1);
        if (hasPermission){
            linView1.setVisibility(View.VISIBLE);
            linView0.setVisibility(View.GONE);

            ImageView ivCheck = helper.getView(R.id.icon_check);
            // isMain equal to "1" marks the main person: with permission it picks
            // icon_lc_follow_check1, and without permission it shows rel_main; any other value,
            // including null, counts as not main.
            if (StringUtils.equals("1",item.getIsMain())){
                ivCheck.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_lc_follow_check1));
            }else{
                ivCheck.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_lc_follow_check));
            }
            ((TextView)helper.getView(R.id.tv_name)).setText(StrUtil.getDefaultValue(item.getRealName(),""));
        }else{
            linView1.setVisibility(View.GONE);
            linView0.setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.tv_name1)).setText(StrUtil.getDefaultValue(item.getRealName(),""));
            RelativeLayout relMain = helper.getView(R.id.rel_main);
            if (StringUtils.equals("1",item.getIsMain())){
                relMain.setVisibility(View.VISIBLE);
            }else{
                relMain.setVisibility(View.GONE);
            }

        }

    }
}
