/*
 * Binds one overtime record of a single day into a row: approval state, type and mode names, the
 * amount of overtime, salary and the first attached photo. The amount is shown in hours when the
 * type code is "1" or "5" and the mode is "1". Any other combination where both codes are present
 * shows it in days. The salary block is hidden for mode "1". When photos exist, the first
 * thumbnail is loaded with its upload date and time, and tapping it opens an image dialog over the
 * full-size URLs of every photo.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeStatDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OvertimeOneDayRecordAdapter  extends MyBaseQuickAdapter<OvertimeStatDetailBean, MyBaseViewHolder> {

    public OvertimeOneDayRecordAdapter() {
        super(R.layout.adapter_overtime_one_day_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeStatDetailBean item) {
        // Status "0" shows the in-approval label. Any other status, including null, clears the
        // text. Both branches set the same orange colour, so a recycled row always ends up with
        // that tint.
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        if (StringUtils.equals(item.getOvertimeStatus(),"0")){
            tvState.setText("审批中");
            tvState.setTextColor(mContext.getResources().getColor(R.color.base_color_fd8332));
        }else {
            tvState.setText("");
            tvState.setTextColor(mContext.getResources().getColor(R.color.base_color_fd8332));
        }

        ((TextView) helper.getView(R.id.tv_overtime_type)).setText(item.getOvertimeTypeName() == null ? "" : item.getOvertimeTypeName());
        ((TextView) helper.getView(R.id.tv_overtime_model)).setText(item.getOvertimeModeName() == null ? "" : item.getOvertimeModeName());

        TextView tvTimes = (TextView) helper.getView(R.id.tv_overtime_times);
        // Both codes must be non-null before equals runs; if either is missing, the amount is
        // cleared. Example: type "5", mode "1" and calc "2.5" give "2.5小时". Type "2", mode "1" and
        // days "1" give "1天".
        if (item.getOvertimeTypeCode()!=null&&item.getOvertimeMode()!=null){
            if (item.getOvertimeTypeCode().equals("1")&&item.getOvertimeMode().equals("1")){
                tvTimes.setText(item.getOvertimeCalc() == null ? "" : item.getOvertimeCalc() + "小时");
            }else if (item.getOvertimeTypeCode().equals("5")&&item.getOvertimeMode().equals("1")){
                tvTimes.setText(item.getOvertimeCalc() == null ? "" : item.getOvertimeCalc() + "小时");
            }else {
                tvTimes.setText(item.getOvertimeDays() == null ? "" : item.getOvertimeDays() + "天");
            }
        }else {
            tvTimes.setText("");
        }

        LinearLayout linMoney = (LinearLayout) helper.getView(R.id.lin_money);
        // A null mode takes the else branch, so the salary block stays visible.
        if (item.getOvertimeMode()!=null&&item.getOvertimeMode().equals("1")){
            linMoney.setVisibility(View.GONE);
        }else {
            linMoney.setVisibility(View.VISIBLE);
        }
        ((TextView) helper.getView(R.id.tv_overtime_money)).setText(item.getOvertimeSalary()!=null?item.getOvertimeSalary():"");
        RelativeLayout linImg = (RelativeLayout) helper.getView(R.id.lin_img);
        // Only a non-null, non-empty photo list shows the image block. Only the first photo
        // supplies the thumbnail and the timestamp.
        if (!ObjectUtils.isEmpty(item.getPhotoList()) && item.getPhotoList().size() > 0) {
            linImg.setVisibility(View.VISIBLE);
            // The date and time row is shown only when the first photo has an upload time. The
            // same timestamp is formatted twice, as MM/dd and as HH:mm, and each result passes
            // through StrUtil.getDefaultValue.
            if (!StringUtils.isEmpty(item.getPhotoList().get(0).getUploadTime())) {
                String mm_dd = StrUtil.getDefaultValue(DateUtils.getmmddHHMM(item.getPhotoList().get(0).getUploadTime(), "MM/dd"));
                String HH_Mm = StrUtil.getDefaultValue(DateUtils.getmmddHHMM(item.getPhotoList().get(0).getUploadTime(), "HH:mm"));
                helper.getView(R.id.lin_date_time).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.date_text)).setText(mm_dd);
                ((TextView) helper.getView(R.id.time_text)).setText(HH_Mm);
            } else {
                helper.getView(R.id.lin_date_time).setVisibility(View.GONE);
            }
            ImageView imageView = (ImageView) helper.getView(R.id.fiv);
            LocalMedia localMedia = new LocalMedia();
            // The thumbnail uses the small-file URL. The dialog built on click uses each photo's
            // full file URL instead.
            localMedia.setPathUrl(item.getPhotoList().get(0).getFileMinUrl());
            GlideUtils.getInstance().loadLocalMedia(mContext, imageView, localMedia);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh list is built on each tap from the photo list of the item this row
                    // was bound to.
                    List<LocalMedia> lists = new ArrayList<>();
                    for (int i = 0; i < item.getPhotoList().size(); i++) {

                        // Only the last constructor argument carries data, the full-size URL; the
                        // zero and the empty strings fill the other fields.
                        LocalMedia bean = new LocalMedia(0, "", "", item.getPhotoList().get(i).getFileUrl());
                        lists.add(bean);
                    }
                    // Index 0 opens the viewer on the first photo.
                    CommonImageDialog pictureViewDialog = new CommonImageDialog(mContext, lists, 0);
                    pictureViewDialog.show();
                }
            });

        } else {
            linImg.setVisibility(View.GONE);
        }


    }
}
