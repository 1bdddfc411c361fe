/*
 * Binds each alarm row into the abnormal-notice item layout. It shows the time, type and position,
 * adding a trailing location icon only when a position exists. A rule block is shown or hidden
 * from the rule title and content, and the driver names are joined with commas. A tap on the
 * address is registered as a child click, which the owning fragment receives.
 */
package com.obravik.contacts_module.ui.device.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.HomeAlarmBean;

import androidx.core.content.ContextCompat;

public class AbnormalNoticeAdapter extends MyBaseQuickAdapter<HomeAlarmBean.RowsBean, MyBaseViewHolder> {

    /**
     * Kept so that convert can load the location drawable.
     */
    private Context context;
    public AbnormalNoticeAdapter(Context context) {
        super(R.layout.contacts_adapter_abnormal_notice);
        this.context=context;
    }
    @Override
    public void convert(MyBaseViewHolder baseViewHolder, HomeAlarmBean.RowsBean homeAlarmBean) {
        ((TextView) baseViewHolder.getView(R.id.tv_notice_time)).setText(homeAlarmBean.getAlarmTime());
        TextView view=(TextView) baseViewHolder.getView(R.id.tv_notice_address);
        view.setText(homeAlarmBean.getPosition());
        // The icon is set or cleared in both branches because recycled holders would otherwise
        // keep the previous row's drawable.
        if(!StringUtils.isEmpty(homeAlarmBean.getPosition())){
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_location_window_address2);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }else{
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        ((TextView) baseViewHolder.getView(R.id.tv_notice_type)).setText(homeAlarmBean.getAlarmType());//告警类型
        LinearLayout linRole=(LinearLayout) baseViewHolder.getView(R.id.lin_role);
        // The whole block is hidden only when both the title and the content are empty; otherwise
        // each line is toggled on its own, so an empty title with content "X" shows the block with
        // only the content line.
        if(StringUtils.isEmpty(homeAlarmBean.getRuleTitle())&&StringUtils.isEmpty(homeAlarmBean.getRuleContent())){
            linRole.setVisibility(View.GONE);
        }else{
            linRole.setVisibility(View.VISIBLE);
            View tvRoleTitle=baseViewHolder.getView(R.id.tv_notice_role1);
            TextView mViewRoleTitle= (TextView) tvRoleTitle;
            mViewRoleTitle.setText(homeAlarmBean.getRuleTitle());//规则标题
            if(StringUtils.isEmpty(homeAlarmBean.getRuleTitle())){
                mViewRoleTitle.setVisibility(View.GONE);
            }else{
                mViewRoleTitle.setVisibility(View.VISIBLE);
            }
            View tvRole=baseViewHolder.getView(R.id.tv_notice_role);
            TextView mViewRole= (TextView) tvRole;
            mViewRole.setText(homeAlarmBean.getRuleContent());//规则
            if(StringUtils.isEmpty(homeAlarmBean.getRuleContent())){
                mViewRole.setVisibility(View.GONE);
            }else{
                mViewRole.setVisibility(View.VISIBLE);
            }
        }
        View tvDriver=baseViewHolder.getView(R.id.tv_notice_driver);
        TextView mViewDriver= (TextView) tvDriver;
        // Each name is added with a leading comma, and substring(1) later drops the first one:
        // drivers A and B give ",A,B", which is shown as "A,B"; with no drivers the text is "".
        String empName="";
        for(int i=0;i<homeAlarmBean.getDrivers().size();i++){
            empName+=","+homeAlarmBean.getDrivers().get(i).getEmpName();
        }
        mViewDriver.setText(StringUtils.isEmpty(empName)?"":empName.substring(1));
        // The address view becomes a child-click target, delivered to the listener set with
        // setOnItemChildClickListener.
        baseViewHolder.addOnClickListener(R.id.tv_notice_address);
    }
}
