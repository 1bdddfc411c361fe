/*
 * Binds each personnel status entry into a colored card that shows a start label, a status name
 * with a status-based color, a summary, and a type label. A tap on the card routes through ARouter
 * to a screen chosen by the entry's type: the clock-in page, the daily-report page, or a hybrid
 * web view opened on the abnormal-statistics URL. All display state is reset on each bind, so
 * recycled views carry nothing over.
 */
package com.obravik.home_module.ui.home.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.PersonCardBean;

import androidx.core.content.ContextCompat;

/**
 * 首页 人员信息状态列表
 **/
public class HomePersonnelInformationAdapter extends MyBaseQuickAdapter<PersonCardBean.TimeDailyBean, MyBaseViewHolder> {


    public HomePersonnelInformationAdapter() {
        super(R.layout.home_item_home_model_personnel_information);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PersonCardBean.TimeDailyBean item) {
        TextView oneView = helper.getView(R.id.oneTextView);
        TextView stateView = helper.getView(R.id.stateTextView);
        TextView threeView = helper.getView(R.id.threeTextView);
        TextView goView = helper.getView(R.id.goTextView);
        // addOnClickListener registers backgroundLayout as a child click target with the adapter
        // and returns the holder, which lets getView be chained.
        FilletRelativeLayout backgroundLayout = helper.addOnClickListener(R.id.backgroundLayout)
                .getView(R.id.backgroundLayout);

        oneView.setText(StrUtil.getDefaultValue(item.getTypeStart()));
        stateView.setText(StrUtil.getDefaultValue(item.getStatusName()));
        threeView.setText(StrUtil.getDefaultValue(item.getSoup()));

        //（1考勤，2日报，3异常）
        String type = item.getType();
        // A type other than "1", "2" or "3", null included, clears goView's text and the
        // background, so a recycled view does not show the previous item's label and color.
        if (TextUtils.equals(type, "1")) {
            goView.setText("考勤");
            backgroundLayout.setBackgroundResource(R.color.base_color_33C0FF);
        } else if (TextUtils.equals(type, "2")) {
            goView.setText("日报");
            backgroundLayout.setBackgroundResource(R.color.base_color_75D126);
        } else if (TextUtils.equals(type, "3")) {
            goView.setText("异常");
            backgroundLayout.setBackgroundResource(R.color.base_color_FF5306);
        } else {
            goView.setText("");
            backgroundLayout.setBackgroundResource(0);
        }

        //状态0、1正常 2异常
        String status = item.getStatus();
        // The text color is reset to green before the check, so a recycled view from a status "2"
        // row does not stay orange. Only "2" turns it orange; "0", "1", null and any other value
        // stay green.
        stateView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));

        if (TextUtils.equals("2", status)) {
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
        }

        // The listener captures this bind's type and is recreated on every bind, so each row
        // navigates according to its current item. A type other than "1", "2" or "3" makes the tap
        // do nothing.
        backgroundLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //（1考勤，2日报，3异常）
                if (TextUtils.equals(type, "1")) {
                    ARouter.getInstance()
                            .build("/message/clockInActivity")
                            .navigation(mContext);
                } else if (TextUtils.equals(type, "2")) {
                    // The daily-report screen is opened with the string extra showPosition set to
                    // "1".
                    ARouter.getInstance()
                            .build("/message/dailyManagerActivity")
                            .withString("showPosition", "1")
                            .navigation(mContext);
                } else if (TextUtils.equals(type, "3")) {
                    // The abnormal-statistics URL is fetched from the UrlPath singleton when the
                    // tap happens, and passed to the hybrid web view as the toUrl extra.
                    String abnormalStatistics = UrlPath.getInstance().getAbnormalStatistics();
                    ARouter.getInstance()
                            .build("/common/hybridWebViewActivity")
                            .withString("toUrl",abnormalStatistics)
                            .navigation(mContext);
                }
            }
        });
    }
}
