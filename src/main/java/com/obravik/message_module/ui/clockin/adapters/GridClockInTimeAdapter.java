/*
 * Binds each row of a punch-time timeline from a PeriodBean, using its string codes to decide
 * which connector lines, badges, time labels and underlined make-up link appear. For
 * start-of-shift rows, convert also reads the next row in getData(), so the order of the data
 * matters. Later steps depend on earlier ones: the result badge reads the visibility already set
 * on tv_createType, and the final free-shift check can overwrite the tv_date text chosen by the
 * shift-group branches. A tap on the underlined link passes the row's current bean to the
 * IClockInOnClick callback given at construction.
 */
package com.obravik.message_module.ui.clockin.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.message_module.R;
import com.obravik.network_library.model.clockin.PeriodBean;

/**
 * 类描述：打卡时间列表
 */

public class GridClockInTimeAdapter extends MyBaseQuickAdapter<PeriodBean, MyBaseViewHolder> {
        /**
         * Callback supplied once at construction and called from every row's link listener with
         * the tapped row's bean.
         */
        private IClockInOnClick iClockInOnClick;
    public GridClockInTimeAdapter(IClockInOnClick iClockInOnClick) {
        super(R.layout.message_item_grid_colock_in_time);
        this.iClockInOnClick = iClockInOnClick;
    }

    /**
     * convert
     * @param helper 帮助类
     * @param item 数据源
     */
    @Override
    public void convert(MyBaseViewHolder helper, PeriodBean item) {
        //下划线
        Paint paint =  ((TextView)helper.getView(R.id.tv_update)).getPaint();
        // setFlags replaces the whole flag set with only the underline flag, so anti-aliasing has
        // to be switched back on right after it.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        paint.setAntiAlias(true);//抗锯齿

        View linViewTop = helper.getView(R.id.lin_view_top);
        View linViewBottom = helper.getView(R.id.lin_view_bottom);
        // The connector above the first row is hidden and the connector below the last row is
        // removed, so the segments join into one timeline; inner rows show both.
        if (helper.getPosition() == 0){
            linViewTop.setVisibility(View.INVISIBLE);
            linViewBottom.setVisibility(View.VISIBLE);
        } else if (helper.getPosition() + 1 == getData().size()){
            linViewTop.setVisibility(View.VISIBLE);
            linViewBottom.setVisibility(View.GONE);
        } else {
            linViewTop.setVisibility(View.VISIBLE);
            linViewBottom.setVisibility(View.VISIBLE);
        }
        // The create-type tag defaults to GONE and becomes visible only when clockType is "1" and
        // createType is "2". The badge logic further down reads this visibility.
        helper.getView(R.id.tv_createType).setVisibility(View.GONE);
        if (StringUtils.equals("1",item.getClockType())) {//使用地点
            if (StringUtils.equals("1",item.getCreateType())) {//使用地点不显示
                helper.getView(R.id.tv_createType).setVisibility(View.GONE);
            } else if (StringUtils.equals("2",item.getCreateType())){//使用地点
                helper.getView(R.id.tv_createType).setVisibility(View.VISIBLE);
            }
        } else {//使用地点不显示
            helper.getView(R.id.tv_createType).setVisibility(View.GONE);
        }
        // getUpdate selects between two rules for the link. They differ only for rows whose type
        // is not "0": an updatable row shows the link when resultType is "1".
        if (item.getUpdate()) {//是否可以补卡
            if (StringUtils.equals("0",item.getType())) { //上班打卡
                try {
                    // For a start row the link depends on the next row in the data. It shows only
                    // when this row's createType is "2" and the next row has no clock date, no
                    // result type, and a flow type that is empty or "3". On the last row,
                    // get(position + 1) throws IndexOutOfBoundsException and the catch hides the
                    // link.
                    String getClockTime=  getData().get(helper.getPosition() + 1).getClockDate();
                    String getFlowType=  getData().get(helper.getPosition() + 1).getFlowType();
                    String getResultType=  getData().get(helper.getPosition() + 1).getResultType();
                    if (StringUtils.equals("2",item.getCreateType()) && StringUtils.isEmpty(getClockTime) && (StringUtils.isEmpty(getFlowType) || StringUtils.equals(getFlowType,"3")) && StringUtils.isEmpty(getResultType)) {
                        helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    e.printStackTrace();
                }

            } else if (StringUtils.equals("1",item.getResultType())) {
                helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_update).setVisibility(View.GONE);
            }
        } else {
            // On non-updatable rows, start rows use the same next-row test as above, and every
            // other type hides the link.
            if (StringUtils.equals("0",item.getType())) { //上班打卡
                try {
                    String getClockTime=  getData().get(helper.getPosition() + 1).getClockDate();
                    String getFlowType=  getData().get(helper.getPosition() + 1).getFlowType();
                    String getResultType=  getData().get(helper.getPosition() + 1).getResultType();
                    if (StringUtils.equals("2",item.getCreateType()) && StringUtils.isEmpty(getClockTime) && (StringUtils.isEmpty(getFlowType) || StringUtils.equals(getFlowType,"3")) && StringUtils.isEmpty(getResultType)) {
                        helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    e.printStackTrace();
                }

            } else {
                helper.getView(R.id.tv_update).setVisibility(View.GONE);
            }
        }

        TextView tvResultType = helper.getView(R.id.tv_resultType);
        // The badge is reset because holders are recycled; the flowType/resultType branches below
        // decide whether it shows again.
        tvResultType.setVisibility(View.GONE);
        if (StringUtils.isEmpty(item.getClockDate())) {
            helper.getView(R.id.img).setVisibility(View.GONE);
            helper.setText(R.id.tv_content_date,"未打卡");
        } else {
            // Keeps only the first two colon-separated fields of the formatted time, hours and
            // minutes, so formatTime must return text that contains a colon.
            String getTime =  DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));
            String hoursTime = getTime.split(":")[0];
            String minutesTime = getTime.split(":")[1];
            helper.getView(R.id.img).setVisibility(View.VISIBLE);
            // Holders of this permission code see the time followed by the label, and others see
            // only the label. Free-shift rows (group "3") with a clockCount of "1" get "已签到"
            // instead of "已打卡".
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ01150002")) {
                if (!StringUtils.isEmpty(item.getClockCount()) && StringUtils.equals("1",item.getClockCount()) && StringUtils.equals(item.getTimeGroupType(),"3")) {
                    helper.setText(R.id.tv_content_date,hoursTime +":"+minutesTime+" 已签到");
                } else {
                    helper.setText(R.id.tv_content_date,hoursTime +":"+minutesTime+" 已打卡");
                }
            } else {
                if (!StringUtils.isEmpty(item.getClockCount()) && StringUtils.equals("1",item.getClockCount()) && StringUtils.equals(item.getTimeGroupType(),"3")) {
                    helper.setText(R.id.tv_content_date,"已签到");
                } else {
                    helper.setText(R.id.tv_content_date,"已打卡");
                }
            }

        }
        // When flowType is empty, the badge follows resultType. Otherwise the flow type chooses
        // the badge and resultType is not consulted.
        if (StringUtils.isEmpty(item.getFlowType())) {
            if (StringUtils.equals("0",item.getResultType())) {//缺卡
                // "0" and "1" to "3" each get their own treatment; late ("2") and early leave
                // ("3") share the same text colour and background resources.
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("缺卡");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_D48806));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_fffbe6_radius_6));
            } else  if (StringUtils.equals("1",item.getResultType())) {
                // If the create-type tag is showing, the badge is removed so the tag takes its
                // place; otherwise the badge is INVISIBLE so the row keeps its width. This reads
                // the visibility set near the top of convert, so that block must run first.
                if(helper.getView(R.id.tv_createType).getVisibility() == View.VISIBLE) {
                    tvResultType.setVisibility(View.GONE);
                } else {
                    tvResultType.setVisibility(View.INVISIBLE);
                }
            } else if (StringUtils.equals("2",item.getResultType())) {//迟到
                // A late result with elasticDisplay "1" shows the flexible-punch badge instead of
                // the late badge.
                if (StringUtils.equals("1", item.getElasticDisplay())) { //弹性打卡
                    tvResultType.setVisibility(View.VISIBLE);
                    tvResultType.setText("弹性打卡");
                    tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.white));
                    tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_75d126_radius_6));
                } else {
                    tvResultType.setVisibility(View.VISIBLE);
                    tvResultType.setText("迟到");
                    tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_FA541C));
                    tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_fff2e8_radius_6));
                }
            } else if (StringUtils.equals("3",item.getResultType()))  { //早退
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("早退");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_FA541C));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_fff2e8_radius_6));
            } else if (StringUtils.isEmpty(item.getResultType())){
                if(helper.getView(R.id.tv_createType).getVisibility() == View.VISIBLE) {
                    tvResultType.setVisibility(View.GONE);
                } else {
                    tvResultType.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Flow types "1" to "5" each show their own label with identical colour and background
            // resources; unknown codes fall through to the last branch.
            if (StringUtils.equals(item.getFlowType(),"1")) {//补卡
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("补卡");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            } else  if (StringUtils.equals(item.getFlowType(),"2")) {//出差
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("出差");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            } else if (StringUtils.equals(item.getFlowType(),"3")) {//请假
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("请假");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            } else if (StringUtils.equals(item.getFlowType(),"4"))  { //休息
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("休息");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            } else if (StringUtils.equals(item.getFlowType(),"5"))  { //外出
                tvResultType.setVisibility(View.VISIBLE);
                tvResultType.setText("外出");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            } else {
                if(helper.getView(R.id.tv_createType).getVisibility() == View.VISIBLE) {
                    tvResultType.setVisibility(View.GONE);
                } else {
                    tvResultType.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (StringUtils.equals(item.getTimeGroupType(),"3")) { //自由班
            // A clockCount of "1" skips tv_date here; the check after the shift branches sets the
            // sign-in text for that case.
            if (!StringUtils.equals("1",item.getClockCount())) {
                if (!StringUtils.isEmpty(item.getClockDate())){
                    String getTime =  DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));//上班时间 下班时间
                    String hoursTime = getTime.split(":")[0];
                    String minutesTime = getTime.split(":")[1];
                    // Free-shift rows whose type is neither "0" nor "1" leave tv_date untouched.
                    if (StringUtils.equals("0",item.getType())) { //上班打卡
                        helper.setText(R.id.tv_date,"上班 "+hoursTime +":"+minutesTime);
                    } else if (StringUtils.equals("1",item.getType()))  { //下班打卡
                        helper.setText(R.id.tv_date,"下班 "+hoursTime +":"+minutesTime);
                    }
                } else {
                    if (StringUtils.equals("0",item.getType())) { //上班打卡
                        helper.setText(R.id.tv_date,"上班 ");
                    } else if (StringUtils.equals("1",item.getType()))  { //下班打卡
                        helper.setText(R.id.tv_date,"下班 ");
                    }
                }
            }
        } else  if (StringUtils.equals(item.getTimeGroupType(),"2")) { //加班班
            // str stays empty in this branch, so a row with no clock date shows only "上班 " or "下班
            // ". Any type other than "0" or "1" is labelled as a start.
            String str = "";
            if (!StringUtils.isEmpty(item.getClockDate())){
                String getTime =  DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));//上班时间 下班时间
                  String hoursTime = getTime.split(":")[0];
                String minutesTime = getTime.split(":")[1];
                if (StringUtils.equals("0",item.getType())) { //上班打卡
                    helper.setText(R.id.tv_date,"上班 "+hoursTime +":"+minutesTime);
                } else if (StringUtils.equals("1",item.getType()))  { //下班打卡
                   helper.setText(R.id.tv_date,"下班 "+hoursTime +":"+minutesTime);
                } else  {
                    helper.setText(R.id.tv_date,"上班 "+hoursTime +":"+minutesTime);
                }
            } else {
                if (StringUtils.equals("0",item.getType())) { //上班打卡
                    helper.setText(R.id.tv_date,"上班 "+str);
                } else if (StringUtils.equals("1",item.getType()))  { //下班打卡
                    helper.setText(R.id.tv_date,"下班 "+str);
                } else  {
                    helper.setText(R.id.tv_date,"上班 "+str);
                }
            }
        } else if (StringUtils.equals(item.getTimeGroupType(),"1")) { //普通班
            String str = "";
            if (StringUtils.equals("0",item.getType())) { //上班打卡
                // On normal shifts the workDate text wins, and the actual clock time
                // (hours:minutes) is used only when workDate is empty. With neither, the label has
                // nothing after it. Example: workDate "09:00" gives "上班 09:00" whatever the clock
                // time is.
                if (StringUtils.isEmpty(item.getWorkDate())){
                    if (!StringUtils.isEmpty(item.getClockDate())) {
                        String getTime =  DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));//上班时间 下班时间
                        String hoursTime = getTime.split(":")[0];
                        String minutesTime = getTime.split(":")[1];
                        str = hoursTime +":"+minutesTime;
                    }
                } else {
                    if (!StringUtils.isEmpty(item.getWorkDate())) {
                        str = item.getWorkDate();
                    }
                }
                helper.setText(R.id.tv_date,"上班 "+str);
            } else if (StringUtils.equals("1",item.getType())) { //下班打卡
                if (StringUtils.isEmpty(item.getWorkDate())){
                    if (!StringUtils.isEmpty(item.getClockDate())) {
                        String getTime =  DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));//上班时间 下班时间
                        String hoursTime = getTime.split(":")[0];
                        String minutesTime = getTime.split(":")[1];
                        str = hoursTime +":"+minutesTime;
                    }
                } else {
                    if (!StringUtils.isEmpty(item.getWorkDate())) {
                        str = item.getWorkDate();
                    }
                }
                helper.setText(R.id.tv_date,"下班 "+str);
            }
        }
        // Runs after all shift branches so that single-punch free-shift rows always read "签到",
        // overriding any text set above.
        if (!StringUtils.isEmpty(item.getClockCount()) && StringUtils.equals(item.getTimeGroupType(),"3") && StringUtils.equals("1",item.getClockCount())) {
            helper.setText(R.id.tv_date,"签到");
        }
        // Each bind sets a new listener, replacing the one left from the view's previous row.
        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so later inserts or
                // removals still resolve to the right bean. A tap is ignored when the position is
                // NO_POSITION (-1) or past the end of the data.
                int position = helper.getAdapterPosition();
                if (position < 0 || position >= getData().size()) {
                    return;
                }
                iClockInOnClick.setonClick(getData().get(position));
            }
        });

    }
}
