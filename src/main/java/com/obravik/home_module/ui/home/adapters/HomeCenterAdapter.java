/*
 * Binds each home-screen summary tile: its title, its count, an optional marker image and a pair
 * of icons chosen by the tile's report type. It also wires a tap that routes by the same type,
 * where types 0 to 3 select day report, month report, event and notice artwork and destinations.
 * Icon size depends on how many items the adapter reports, using small artwork for exactly three
 * and middle artwork otherwise. The row layout is supplied by the caller through the constructor.
 */
package com.obravik.home_module.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.path.UrlPath;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.HomeCenterBean;

/**
 * <pre>
 * desc   : 首页中间模块
 * </pre>
 */
public class HomeCenterAdapter extends MyBaseQuickAdapter<HomeCenterBean, MyBaseViewHolder> {

    public HomeCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyBaseViewHolder holder,HomeCenterBean bean) {
        ImageView topImageView= holder.getView(R.id.topImageView);
        ImageView bottomImageView= holder.getView(R.id.bottomImageView);
        // Appending an empty string turns the title and count into String values before they are
        // set as text.
        holder.setText(R.id.titleTextView,bean.getTitle()+"");//标题
        holder.setText(R.id.countTextView,bean.getCount()+"");//数量

        ((ImageView) holder.getView(R.id.img_show)).setVisibility(bean.isShowImg()==1?View.VISIBLE:View.INVISIBLE);

        // Exactly three items take the small icon set, and any other count, such as two or four,
        // takes the middle set. A type outside 0 to 3 sets no background in either branch.
        if(getItemCount()==3){
            switch (bean.getReportType())
            {
                case 0:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_report_day_small);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_report_day_position_small);
                    break;
                case 1:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_report_month_small);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_report_month_position_small);
                    break;
                case 2:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_home_event_small);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_home_event_position_small);
                    break;
                case 3:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_home_notice_small);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_home_notice_position_small);
                    break;
            }
        }else {
            switch (bean.getReportType())
            {
                case 0:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_report_day_middle);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_report_day_position_middle);
                    break;
                case 1:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_report_month_middle);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_report_month_position_middle);
                    break;
                case 2:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_home_event_middle);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_home_event_position_middle);
                    break;
                case 3:
                    topImageView.setBackgroundResource(R.mipmap.home_icon_home_notice_middle);
                    bottomImageView.setBackgroundResource(R.mipmap.home_icon_home_notice_position_middle);
                    break;
            }
        }
        // The listener is reattached on every bind and reads the bean it captured, so a recycled
        // row routes by its current item and not by a previous one.
        holder.itemView.setOnClickListener(v -> {
            switch (bean.getReportType())
            {
                case 0://日报
                    // The day report opens the shared web-view route with the day report URL, a
                    // fixed title and pageTag 1.
                    String url = UrlPath.getInstance().getDayReportUrl();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title", "运营日报").withString("toUrl", url).withInt("pageTag", 1).navigation();
                    break;
                case 1://月报
                    // The month report opens the operating report screen with position 1 instead
                    // of a web page.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/operatingReportActivity").withInt("position", 1).navigation();
                    break;
                case 2:
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/todoActivity").navigation();;
                    break;
                case 3:
                    // The notice type opens the same web-view route as the day report, with the
                    // unread-notice URL built from a null argument and an empty title.
                    String toUrl = UrlPath.getInstance().getUnReadNoticeUrl(null);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title","").withString("toUrl", toUrl).withInt("pageTag", 1).navigation();
                    break;
            }
        });

    }

}
