/*
 * Binds each PeriodBean in the clock-in list to one row view, setting the make-up tag, the edit
 * button, the clock status text, a coloured result badge, the work-time label and a next-day icon.
 * For start-of-work rows, whether the edit button shows depends on the row after it in getData(),
 * so the result depends on the neighbour's data as well as the item itself. Tapping the edit
 * button passes the bean at the holder's current adapter position to the IClockInOnClick callback
 * supplied at construction. Steps run in a fixed order: the make-up tag's visibility is set first
 * because the result badge later reads it to choose between GONE and INVISIBLE, and the single
 * sign-in label at the end overwrites whatever work-time text was set before it.
 */
package com.obravik.message_module.ui.clockin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.message_module.R;
import com.obravik.network_library.model.clockin.PeriodBean;

/**
 * Row adapter for clock periods, inflating one item layout per PeriodBean and delegating edit taps
 * to the supplied callback.
 */
public class ClockInTimeAdapter extends MyBaseQuickAdapter<PeriodBean, MyBaseViewHolder> {
    /**
     * Receives the bean whose edit button was tapped; it is set once in the constructor and used
     * only inside the click listener.
     */
    private IClockInOnClick iClockInOnClick;

    /**
     * The callback is not checked here; it is first dereferenced when an edit button is tapped.
     */
    public ClockInTimeAdapter(IClockInOnClick iClockInOnClick) {
        super(R.layout.message_item_colock_in_time);
        this.iClockInOnClick = iClockInOnClick;
    }

    /**
     * Runs on every bind of a possibly recycled holder, so visibilities are assigned explicitly
     * instead of relying on layout defaults; tv_date, however, is left untouched when the time
     * group is not 1, 2 or 3, or when a group 2/3 row has a type other than "0" or "1".
     */
    @Override
    public void convert(MyBaseViewHolder helper, PeriodBean item) {
        //设置默认不显示打卡类型
        helper.getView(R.id.tv_createType).setVisibility(View.GONE);

        //打卡类型判断
        if (StringUtils.equals("1", item.getClockType())) {
            //正常打卡
            if (StringUtils.equals("1", item.getCreateType())) {
                // Create type "1" keeps the make-up tag hidden, the same as the default set just
                // above.
                helper.getView(R.id.tv_createType).setVisibility(View.GONE);
            }
            //补卡
            else if (StringUtils.equals("2", item.getCreateType())) {
                // Create type "2" shows the make-up tag, and that visibility later makes a blank
                // result badge collapse with GONE instead of keeping its space with INVISIBLE.
                helper.getView(R.id.tv_createType).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_createType).setVisibility(View.GONE);
        }

        //判断是否可以编辑
        if (item.getUpdate()) {
            //上班
            if (StringUtils.equals("0", item.getType())) {
                //补卡
                try {
                    //下一条打卡时间判断
                    String clockDate = getData().get(helper.getPosition() + 1).getClockDate();
                    //下一条流程类型判断
                    String flowTypeBefore = getData().get(helper.getPosition() + 1).getFlowType();
                    //下一条异常类型判断
                    String resultTypeBefore = getData().get(helper.getPosition() + 1).getResultType();
                    // The button shows only when this row has create type "2" and the next row has
                    // no clock date, a flow type that is empty or "3", and no result type. For
                    // example, this row createType "2" and the next row clockDate "", flowType
                    // "3", resultType "" gives VISIBLE; a next row with resultType "0" gives GONE.
                    if (StringUtils.equals("2", item.getCreateType()) && StringUtils.isEmpty(clockDate) && (StringUtils.isEmpty(flowTypeBefore) || StringUtils.equals(flowTypeBefore, "3")) && StringUtils.isEmpty(resultTypeBefore)) {
                        helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // The last row has no following entry, so get(position + 1) throws and the
                    // button stays hidden.
                    helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
            //下班
            else {
                // End-of-work rows flagged as updatable are editable only when their result type
                // is "1".
                if (StringUtils.equals("1", item.getResultType())) {
                    helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_update).setVisibility(View.GONE);
                }
            }
        } else {
            //判断补卡
            //上班
            if (StringUtils.equals("0", item.getType())) {
                //补卡
                try {
                    //下一条打卡时间判断
                    String clockDate = getData().get(helper.getPosition() + 1).getClockDate();
                    //下一条流程类型判断
                    String flowTypeBefore = getData().get(helper.getPosition() + 1).getFlowType();
                    //下一条异常类型判断
                    String resultTypeBefore = getData().get(helper.getPosition() + 1).getResultType();
                    // Same neighbour rule as the updatable branch, so for start-of-work rows
                    // getUpdate() does not change the outcome; it only matters for the other
                    // types.
                    if (StringUtils.equals("2", item.getCreateType()) && StringUtils.isEmpty(clockDate) && (StringUtils.isEmpty(flowTypeBefore) || StringUtils.equals(flowTypeBefore, "3")) && StringUtils.isEmpty(resultTypeBefore)) {
                        helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Reached for the last row, where no following entry exists.
                    helper.getView(R.id.tv_update).setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                //下班无可编辑
                helper.getView(R.id.tv_update).setVisibility(View.GONE);
            }
        }

        //结果类型
        TextView clockInResultType = helper.getView(R.id.tv_resultType);
        // Hidden by default; the flow-type and result-type branches below decide whether it
        // becomes VISIBLE or INVISIBLE.
        clockInResultType.setVisibility(View.GONE);

        //打卡时间
        if (StringUtils.isEmpty(item.getClockDate())) {
            // Without a clock date the check icon is hidden and the row shows the not-clocked text
            // instead of a time.
            helper.getView(R.id.img).setVisibility(View.GONE);
            helper.setText(R.id.tv_content_date, "未打卡");
        } else {
            //国内打卡时间
            String date = DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));
            //海外时间
            if (!StringUtils.isEmpty(item.getAbroadClockDate())) {
                // The overseas clock time takes priority over the domestic one whenever it is
                // non-empty.
                date = DateUtils.formatTime(DateUtils.parseDate(item.getAbroadClockDate()));
            }
            //时间分割
            String[] dateString = date.split(":");
            //小时
            String hour = dateString[0];
            //分钟
            String minute = dateString[1];
            // Status label; for sign-in rows (time group "3" with clock count "1") the replace
            // turns "已打卡" into "已签到".
            String startContent = "已打卡";
            helper.getView(R.id.img).setVisibility(View.VISIBLE);
            //有权限时显示打卡时间
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ01150002")) {
                // With the permission code the time is prefixed to the label, e.g. hour "09" and
                // minute "05" give "09:05已打卡"; a value such as "09:05:30" splits into "09", "05"
                // and "30", and only the first two pieces are used.
                if (!StringUtils.isEmpty(item.getClockCount()) && StringUtils.equals("1", item.getClockCount()) && StringUtils.equals(item.getTimeGroupType(), "3")) {
                    helper.setText(R.id.tv_content_date, hour + ":" + minute + startContent.replace("打卡", "签到"));
                } else {
                    helper.setText(R.id.tv_content_date, hour + ":" + minute + startContent);
                }
            } else {
                // Without the permission only the status label is shown, still switched to the
                // sign-in wording for single sign-in rows.
                if (!StringUtils.isEmpty(item.getClockCount()) && StringUtils.equals("1", item.getClockCount()) && StringUtils.equals(item.getTimeGroupType(), "3")) {
                    helper.setText(R.id.tv_content_date, startContent.replace("打卡", "签到"));
                } else {
                    helper.setText(R.id.tv_content_date, startContent);
                }
            }
        }
        //流程类型为空了，只有异常时判断打卡情况
        if (StringUtils.isEmpty(item.getFlowType())) {
            //缺卡
            if (StringUtils.equals("0", item.getResultType())) {
                // Result type "0" marks a missing clock and gets the amber badge.
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("缺卡");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_D48806));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_fffbe6_radius_6));
            } else if (StringUtils.equals("1", item.getResultType())) {
                // A normal result keeps the badge out of sight; GONE when the make-up tag is
                // showing, otherwise INVISIBLE so the row keeps its spacing.
                if (helper.getView(R.id.tv_createType).getVisibility() == View.VISIBLE) {
                    clockInResultType.setVisibility(View.GONE);
                } else {
                    clockInResultType.setVisibility(View.INVISIBLE);
                }
            }
            //弹性
            else if (StringUtils.equals("2", item.getResultType())) {
                // Result type "2" shows the elastic label only when elasticDisplay is "1"; any
                // other value reports the row as late.
                if (StringUtils.equals("1", item.getElasticDisplay())) {
                    clockInResultType.setVisibility(View.VISIBLE);
                    clockInResultType.setText("弹性打卡");
                    clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.white));
                    clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_75d126_radius_6));
                } else {
                    clockInResultType.setVisibility(View.VISIBLE);
                    clockInResultType.setText("迟到");
                    clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_FA541C));
                    clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_fff2e8_radius_6));
                }

            }
            //早退
            else if (StringUtils.equals("3", item.getResultType())) {
                // Result type "3" reports early leave with the same orange style used for late.
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("早退");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_FA541C));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_fff2e8_radius_6));
            } else if (StringUtils.isEmpty(item.getResultType())) {
                // An empty result type is treated like the normal result: no badge, with the same
                // GONE/INVISIBLE choice.
                if (helper.getView(R.id.tv_createType).getVisibility() == View.VISIBLE) {
                    clockInResultType.setVisibility(View.GONE);
                } else {
                    clockInResultType.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            //补卡
            if (StringUtils.equals(item.getFlowType(), "1")) {
                // Flow types "1" to "5" each show a badge in the same green style, differing only
                // in the text.
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("补卡");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_75D126));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            }
            //出差
            else if (StringUtils.equals(item.getFlowType(), "2")) {
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("出差");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_75D126));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            }
            //请假
            else if (StringUtils.equals(item.getFlowType(), "3")) {
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("请假");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_75D126));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            }
            //休息
            else if (StringUtils.equals(item.getFlowType(), "4")) {
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("休息");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_75D126));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            }
            //外出
            else if (StringUtils.equals(item.getFlowType(), "5")) {
                clockInResultType.setVisibility(View.VISIBLE);
                clockInResultType.setText("外出");
                clockInResultType.setTextColor(clockInResultType.getResources().getColor(R.color.base_color_75D126));
                clockInResultType.setBackground(clockInResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            }
            //其他流程类型
            else {
                // Unrecognised flow types show no badge, collapsing it only when the make-up tag
                // is visible.
                if (helper.getView(R.id.tv_createType).getVisibility() == View.VISIBLE) {
                    clockInResultType.setVisibility(View.GONE);
                } else {
                    clockInResultType.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Work-time label by time group; group "3" fills it only for rows that are not single
        // sign-ins, since those are relabelled at the end of the method.
        if (StringUtils.equals(item.getTimeGroupType(), "3")) {
            //非单次签到，显示上班下班
            if (!StringUtils.equals("1", item.getClockCount())) {
                //更新打卡时间
                //国内打卡时间
                if (!StringUtils.isEmpty(item.getClockDate())) {
                    // Same overseas-over-domestic choice and hour:minute cut as the status text
                    // above.
                    String date = DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));
                    //海外打卡时间
                    if (!StringUtils.isEmpty(item.getAbroadClockDate())) {
                        date = DateUtils.formatTime(DateUtils.parseDate(item.getAbroadClockDate()));
                    }
                    //时间分割
                    String[] dateString = date.split(":");
                    //小时
                    String hour = dateString[0];
                    //分钟
                    String minute = dateString[1];
                    // Type "0" is start of work and "1" end of work; any other type leaves tv_date
                    // as it was.
                    if (StringUtils.equals("0", item.getType())) {
                        helper.setText(R.id.tv_date, "上班 " + hour + ":" + minute);
                    } else if (StringUtils.equals("1", item.getType())) {
                        helper.setText(R.id.tv_date, "下班 " + hour + ":" + minute);
                    }
                } else {
                    if (StringUtils.equals("0", item.getType())) {
                        helper.setText(R.id.tv_date, "上班 ");
                    } else if (StringUtils.equals("1", item.getType())) {
                        helper.setText(R.id.tv_date, "下班 ");
                    }
                }
            }
        } else if (StringUtils.equals(item.getTimeGroupType(), "2")) {
            // Group "2" treats every type other than "1" as start of work, so tv_date is always
            // written here.
            if (!StringUtils.isEmpty(item.getClockDate())) {
                String date = DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));
                if (!StringUtils.isEmpty(item.getAbroadClockDate())) {
                    date = DateUtils.formatTime(DateUtils.parseDate(item.getAbroadClockDate()));
                }
                //时间分割
                String[] dateString = date.split(":");
                //小时
                String hour = dateString[0];
                //分钟
                String minute = dateString[1];
                if (StringUtils.equals("0", item.getType())) {
                    helper.setText(R.id.tv_date, "上班 " + hour + ":" + minute);
                } else if (StringUtils.equals("1", item.getType())) {
                    helper.setText(R.id.tv_date, "下班 " + hour + ":" + minute);
                } else {
                    helper.setText(R.id.tv_date, "上班 " + hour + ":" + minute);
                }
            } else {
                if (StringUtils.equals("0", item.getType())) {
                    helper.setText(R.id.tv_date, "上班 ");
                } else if (StringUtils.equals("1", item.getType())) {
                    helper.setText(R.id.tv_date, "下班 ");
                } else {
                    helper.setText(R.id.tv_date, "上班 ");
                }
            }
        } else if (StringUtils.equals(item.getTimeGroupType(), "1")) {
            //上班
            if (StringUtils.equals("0", item.getType())) {
                // Group "1" prefers the scheduled workDate verbatim and falls back to the clock
                // time as hour:minute only when workDate is empty; with both empty the label reads
                // just "上班 ".
                String date = "";
                if (StringUtils.isEmpty(item.getWorkDate())) {
                    if (!StringUtils.isEmpty(item.getClockDate())) {
                        date = DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));
                        if (!StringUtils.isEmpty(item.getAbroadClockDate())) {
                            date = DateUtils.formatTime(DateUtils.parseDate(item.getAbroadClockDate()));
                        }
                        //时间分割
                        String[] dateString = date.split(":");
                        //小时
                        String hour = dateString[0];
                        //分钟
                        String minute = dateString[1];
                        date = hour + ":" + minute;
                    }
                } else {
                    if (!StringUtils.isEmpty(item.getWorkDate())) {
                        date = item.getWorkDate();
                    }
                }
                helper.setText(R.id.tv_date, "上班 " + date);
            }
            //下班
            else if (StringUtils.equals("1", item.getType())) {
                // Same rule as the start-of-work branch, with the end-of-work prefix.
                String date = "";
                if (StringUtils.isEmpty(item.getWorkDate())) {
                    if (!StringUtils.isEmpty(item.getClockDate())) {
                        date = DateUtils.formatTime(DateUtils.parseDate(item.getClockDate()));
                        if (!StringUtils.isEmpty(item.getAbroadClockDate())) {
                            date = DateUtils.formatTime(DateUtils.parseDate(item.getAbroadClockDate()));
                        }
                        //时间分割
                        String[] dateString = date.split(":");
                        //小时
                        String hour = dateString[0];
                        //分钟
                        String minute = dateString[1];
                        date = hour + ":" + minute;
                    }
                } else {
                    if (!StringUtils.isEmpty(item.getWorkDate())) {
                        date = item.getWorkDate();
                    }
                }
                helper.setText(R.id.tv_date, "下班 " + date);
            }
        }
        // Single sign-in rows (group "3", clock count "1") always end up labelled as a sign-in,
        // overriding the work-time text.
        if (!StringUtils.isEmpty(item.getClockCount()) && StringUtils.equals(item.getTimeGroupType(), "3") && StringUtils.equals("1", item.getClockCount())) {
            helper.setText(R.id.tv_date, "签到");
        }
        // The listener is attached again on each bind and looks the item up at click time, so it
        // acts on the bean currently at that position rather than one captured during binding.
        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                // getAdapterPosition() can be negative while the holder is detached or pending
                // layout; such taps, and any position beyond the current list, are ignored.
                if (position < 0 || position >= getData().size()) {
                    return;
                }
                // Passes the full bean so the callback decides what editing means for this period.
                iClockInOnClick.setonClick(getData().get(position));
            }
        });

        /**
         * 跨天打卡显示跨天标识
         * */
        ImageView tvNextDay = helper.getView(R.id.tv_next_day);
        // The next-day icon appears only on end-of-work rows (type "1") whose isNext is "1";
        // start-of-work rows never show it, even when flagged.
        if (item.getIsNext() != null && StringUtils.equals("1", item.getIsNext())) {
            if (StringUtils.equals("1", item.getType())) {
                //跨天
                tvNextDay.setVisibility(View.VISIBLE);
            } else {
                //非下班不显示
                tvNextDay.setVisibility(View.GONE);
            }

        } else {
            //不跨天
            tvNextDay.setVisibility(View.GONE);
        }
    }
}
