/*
 * Binds one employee's daily attendance record into a list row. The row holds a photo that opens a
 * full-screen viewer, the name, four name and time pairs taken from the first four work-calendar
 * entries, and a coloured status badge. The time block is shown only when the project's register
 * time type, read once when the adapter is built, is "1" and the record has status "1", or status
 * "3" with second status "34". In that second case, blank or zero setting times are first cleared
 * to empty text, which the display then shows as "0".
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class ClockPeopleDetailsAdapter extends MyBaseQuickAdapter<NormalRegisterDetailViewBean.EmployeeListBean, MyBaseViewHolder> {

    private Context context;
    /**
     * Copied from the stored project info in the constructor only, so an adapter that already
     * exists keeps the value it read even if the project info changes later.
     */
    private String  type;//	登记的时间组件
    public ClockPeopleDetailsAdapter(Context context) {
        super(R.layout.adapter_clock_people_detail);
        this.context = context;

        type = Storage.getInstance().getProjectInfo().getRegisterTimeType();
    }


    @Override
    public void convert(MyBaseViewHolder holder, NormalRegisterDetailViewBean.EmployeeListBean item) {

        boolean setIsEdit0 = false;
        boolean setIsEdit1 = false;
        boolean setIsEdit2 = false;
        boolean setIsEdit3 = false;

        List<NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean> workCalendarListBeans = item.getWorkCalendarList();
        // Calendar entries are read by fixed position 0 to 3, so the list is treated as four slots
        // in a set order.
        if (workCalendarListBeans != null && workCalendarListBeans.size() > 0) {
            setIsEdit0 = workCalendarListBeans.get(0).isEditAuth();
            setIsEdit1 = workCalendarListBeans.get(1).isEditAuth();
            setIsEdit2 = workCalendarListBeans.get(2).isEditAuth();
            setIsEdit3 = workCalendarListBeans.get(3).isEditAuth();
        }

        ImageView img = holder.getView(R.id.icon_photo);
        // The mipmap people icon is given as the default image for the Glide load.
        GlideUtils.getInstance().loadImage(context, img, ImageUtils.urlPath(item.getPhotoUrl()), R.mipmap.icon_people1);
        // Rows are recycled, so the listener from an earlier binding is removed first; without
        // this, a row with no photo would still open the picture of the last person bound to that
        // view.
        img.setOnClickListener(null);
        if (!StringUtils.isEmpty(item.getPhotoUrl())) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    // The viewer gets a single media item whose only filled value is the photo
                    // address.
                    localMedias.add(new LocalMedia(0, "", "", ImageUtils.urlPath(item.getPhotoUrl())));
                    CommonImageDialog imageDialog = new CommonImageDialog(mContext, localMedias);
                    imageDialog.show();
                }
            });
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getRealName());
        TextView tv_text0 = holder.getView(R.id.tv_text0);
        TextView tv_input0 = holder.getView(R.id.tv_input0);
        TextView tv_text1 = holder.getView(R.id.tv_text1);
        TextView tv_input1 = holder.getView(R.id.tv_input1);
        TextView tv_text2 = holder.getView(R.id.tv_text2);
        TextView tv_input2 = holder.getView(R.id.tv_input2);
        TextView tv_text3 = holder.getView(R.id.tv_text3);
        TextView tv_input3 = holder.getView(R.id.tv_input3);
        LinearLayout lin_times = holder.getView(R.id.lin_times);
        // Hidden on every bind so that a recycled row never keeps a visible time block from
        // another employee; only the two branches below make it visible again.
        lin_times.setVisibility(View.GONE);

        // Both branches need the project type "1". With status "1" the times are shown exactly as
        // stored.
        if (type.equals("1")&&item.getRegisterStatus().equals("1")) {
            lin_times.setVisibility(View.VISIBLE);
        } else  if (type.equals("1")&&item.getRegisterStatus().equals("3") &&
                item.getRegisterStatusSecond().equals("34")
        ) {
            lin_times.setVisibility(View.VISIBLE);
            String time0=item.getWorkCalendarList().get(0).getSettingTime();
            String time1=item.getWorkCalendarList().get(1).getSettingTime();
            String time2=item.getWorkCalendarList().get(2).getSettingTime();
            String time3=item.getWorkCalendarList().get(3).getSettingTime();
            // A time counts as empty when it is blank or parses to zero. For example "0", "0.0"
            // and "00" all count as empty, while "7.5" is kept. A non-numeric value makes
            // parseDouble throw NumberFormatException.
            boolean time0Empty=StringUtils.isEmpty(time0) || Double.parseDouble(time0) == 0;
            boolean time1Empty=StringUtils.isEmpty(time1) || Double.parseDouble(time1) == 0;
            boolean time2Empty=StringUtils.isEmpty(time2)  || Double.parseDouble(time2) == 0;
            boolean time3Empty=StringUtils.isEmpty(time3)  || Double.parseDouble(time3) == 0;

            if (time0Empty) {
                // Writes the empty value back into the adapter's data list at this row's position,
                // so the stored record changes and not just the text. For example, "0.0" becomes
                // "", and the input below then shows "0".
                getData().get(holder.getAdapterPosition()).getWorkCalendarList().get(0).setSettingTime("");
            }
            if (time1Empty) {
                getData().get(holder.getAdapterPosition()).getWorkCalendarList().get(1).setSettingTime("");
            }
            if (time2Empty) {
                getData().get(holder.getAdapterPosition()).getWorkCalendarList().get(2).setSettingTime("");
            }
            if (time3Empty) {
                getData().get(holder.getAdapterPosition()).getWorkCalendarList().get(3).setSettingTime("");
            }
        }

        // Labels fall back to empty text and times fall back to "0" when an entry or its value is
        // blank, so a time cleared in the branch above is displayed as "0".
        if(CollectionUtils.isNotEmpty(item.getWorkCalendarList())) {
            NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean workCalendarListBean0 = item.getWorkCalendarList().get(0);
            NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean workCalendarListBean1 = item.getWorkCalendarList().get(1);
            NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean workCalendarListBean2 = item.getWorkCalendarList().get(2);
            NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean workCalendarListBean3 = item.getWorkCalendarList().get(3);

            tv_text0.setText(!ObjectUtils.isEmpty(workCalendarListBean0) && !StringUtils.isEmpty(workCalendarListBean0.getSettingName()) ? workCalendarListBean0.getSettingName() : "");
            tv_text1.setText(!ObjectUtils.isEmpty(workCalendarListBean1) && !StringUtils.isEmpty(workCalendarListBean1.getSettingName()) ? workCalendarListBean1.getSettingName() : "");
            tv_text2.setText(!ObjectUtils.isEmpty(workCalendarListBean2) && !StringUtils.isEmpty(workCalendarListBean2.getSettingName()) ? workCalendarListBean2.getSettingName() : "");
            tv_text3.setText(!ObjectUtils.isEmpty(workCalendarListBean3) && !StringUtils.isEmpty(workCalendarListBean3.getSettingName()) ? workCalendarListBean3.getSettingName() : "");
            tv_input0.setText(!ObjectUtils.isEmpty(workCalendarListBean0) && !StringUtils.isEmpty(workCalendarListBean0.getSettingTime()) ? workCalendarListBean0.getSettingTime() : "0");
            tv_input1.setText(!ObjectUtils.isEmpty(workCalendarListBean1) && !StringUtils.isEmpty(workCalendarListBean1.getSettingTime()) ? workCalendarListBean1.getSettingTime() : "0");
            tv_input2.setText(!ObjectUtils.isEmpty(workCalendarListBean2) && !StringUtils.isEmpty(workCalendarListBean2.getSettingTime()) ? workCalendarListBean2.getSettingTime() : "0");
            tv_input3.setText(!ObjectUtils.isEmpty(workCalendarListBean3) && !StringUtils.isEmpty(workCalendarListBean3.getSettingTime()) ? workCalendarListBean3.getSettingTime() : "0");
        }

        // Statuses 4 and 3 use the record's second-level name when one is present, and otherwise
        // the generic rest or leave label. Any code outside 1 to 4 gets the unknown label and the
        // pale badge.
        TextView tv_state = holder.getView(R.id.tv_state);
        //	登记状态；1：出勤；2：旷工；3：请假；4：休息
        if (item.getRegisterStatus().equals("1")) {
            tv_state.setText("出勤");
            tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_75d126_radius_10));
        } else if (item.getRegisterStatus().equals("4")) {
            tv_state.setText(StringUtils.isEmpty(item.getRegisterSecondName()) ? "休息" : item.getRegisterSecondName());
            tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_3e99f6_radius_10));
        } else if (item.getRegisterStatus().equals("2")) {
            tv_state.setText("旷工");
            tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_df0000_radius_10));
        } else if (item.getRegisterStatus().equals("3")) {
            tv_state.setText(StringUtils.isEmpty(item.getRegisterSecondName()) ? "请假" : item.getRegisterSecondName());
            tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_ff9813_radius_10));
        } else {
            tv_state.setText("未知");
            tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_edd1d2_radius_10));
        }
    }
}
