/*
 * Inflates one banner page per LcEventIngListBean, filling code, address, start time and reporter
 * name, each passed through StrUtil.getDefaultValue with an empty-string default. A tap on the
 * page asks for the location permission group and passes PermissionUtil a callback that opens the
 * real-time map screen for that event id.
 */
package com.obravik.home_module.ui.home.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.to.aboomy.banner.HolderCreator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.permission.PermissionUtil;

import java.util.List;

public class ImageHolderCreatorLc implements HolderCreator {

    private List<LcEventIngListBean> list;


    public ImageHolderCreatorLc(List<LcEventIngListBean> list) {

        this.list = list;
    }

    @Override
    public View createView(Context context, int position, Object item) {

        // Inflated with a null parent, so the banner decides how the page is laid out.
        View view1 = View.inflate(context, R.layout.home_banner_item_lc, null);
        // If the item is not an LcEventIngListBean, the cast throws, the exception is printed, and
        // the inflated view is returned with its layout's own text and no click listener.
        try {
            LcEventIngListBean lcEventIngListBean = (LcEventIngListBean) item;
            TextView tv_code = view1.findViewById(R.id.tv_code);
            tv_code.setText(StrUtil.getDefaultValue(lcEventIngListBean.getEventCode(), ""));
            TextView tv_address = view1.findViewById(R.id.tv_address);
            tv_address.setText(StrUtil.getDefaultValue(lcEventIngListBean.getPositionAddress(), ""));
            TextView tv_time = view1.findViewById(R.id.tv_time);
            tv_time.setText(StrUtil.getDefaultValue(lcEventIngListBean.getStartTime(), ""));
            TextView tv_report_name1 = view1.findViewById(R.id.tv_report_name1);
            tv_report_name1.setText(StrUtil.getDefaultValue(lcEventIngListBean.getReportPersonName(), ""));
            // The event bean is captured here, so each page's callback sends the id of the event
            // it shows.
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //判断是否开启位置权限
                    PermissionUtil.requestPermission(context,
                            Permission2MessageUtils.LOCATION_TIPS,
                            () -> ARouter.getInstance()
                                    .build("/longcheng/LcMapRealtimeActivity")
                                    .withString("eventId", lcEventIngListBean.getId())
                                    .navigation(), PermissionData.Group.LOCATION);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view1;
    }
}
