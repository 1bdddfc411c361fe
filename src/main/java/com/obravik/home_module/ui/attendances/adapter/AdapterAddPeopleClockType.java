/*
 * Binds each clock entry to one of two sub-layouts of the same item view, lin_type1 or lin_type2,
 * chosen for the whole adapter by typeTag. For each row, the clock node code becomes a label and
 * the time text is reset to plain defaults. Then infoTag, item.isCanAddClock() and whether
 * item.getClockId() is empty together decide several things: the time text and its colour, whether
 * the tv_type action text is shown and how it looks, and whether tapping the row reports the
 * position and item to iAdapter.myOnClick.
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.presenter.IAdapter;
import com.obravik.network_library.model.attendances.RegisterPointListBean;

public class AdapterAddPeopleClockType extends MyBaseQuickAdapter<RegisterPointListBean.EmpListBean.ClockListBean, MyBaseViewHolder> {

    /**
     * Fixed for the adapter's life: true shows lin_type1 and hides lin_type2 in every row, false
     * does the reverse, and each layout has its own divider rule and view ids.
     */
    private boolean typeTag;
    /**
     * When true, a row is tappable only if it has a clock id. When false, rows with add-clock
     * permission are tappable even when their clock is missing, and rows without permission are
     * tappable only if they have a clock id.
     */
    private boolean infoTag;
    private boolean hasAuth;
    /**
     * Receives row taps with the holder position read at tap time and the item bound to that row.
     */
    private IAdapter iAdapter;

    public AdapterAddPeopleClockType(boolean typeTag, boolean hasAuth,boolean infoTag, IAdapter iAdapter) {
        super(R.layout.item_add_people_types);
        this.typeTag = typeTag;
        this.hasAuth = hasAuth;
        this.infoTag = infoTag;
        this.iAdapter = iAdapter;
    }

    /**
     * Runs on every bind, including rebinds of recycled views, so the defaults set before the
     * infoTag checks clear what a previous item left on the same views.
     */
    @Override
    public void convert(MyBaseViewHolder helper, RegisterPointListBean.EmpListBean.ClockListBean item) {
        if (typeTag) {
            helper.getView(R.id.lin_type1).setVisibility(View.VISIBLE);
            helper.getView(R.id.lin_type2).setVisibility(View.GONE);
            View viewLine = helper.getView(R.id.view_line);
            // The divider shows from the third row on, and only on odd 1-based positions: position
            // 2 gives 3 and shows it, 3 gives 4 and hides it, and positions 0 and 1 always hide
            // it.
            if (helper.getPosition() + 1 >= 3) {
                if (((helper.getPosition() + 1) % 2) != 0) {
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.GONE);
                }
            } else {
                viewLine.setVisibility(View.GONE);
            }
            // Maps node codes "1", "2" and "0" to the work-start, work-end and sign-in labels; any
            // other code, null included, leaves the label empty.
            String nodeStr = "";
            if (StringUtils.equals("1", item.getClockNode())) {
                nodeStr = "上班";
            } else if (StringUtils.equals("2", item.getClockNode())) {
                nodeStr = "下班";
            } else if (StringUtils.equals("0", item.getClockNode())) {
                nodeStr = "签到";
            }
            helper.setText(R.id.tv_c1, nodeStr);
            TextView tvType1 = helper.getView(R.id.tv_type1);
            TextView tvTime1 = (TextView) helper.getView(R.id.tv_time1);
            // A null or empty clock time shows as an empty string, and this text and the grey
            // colour stay unless a branch below overrides them.
            tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
            tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
            // Clears only the underline bit and keeps the other paint flags, so a recycled row
            // that was underlined before starts out plain.
            tvTime1.getPaint().setFlags(tvTime1.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            // Drops any listener left from an earlier bind, so only the branches below that attach
            // one make the row tappable.
            helper.getView(R.id.lin_type1).setOnClickListener(null);
            if (!infoTag) {
                // With permission the action text is always visible and the row is always
                // tappable, whether or not a clock exists.
                if (item.isCanAddClock()) {//有打卡点补卡权限
                    tvType1.setVisibility(View.VISIBLE);
                    // An empty clock id means no clock was recorded. The time slot then shows the
                    // missing label in the alert colour, and the action text is underlined on a
                    // transparent background.
                    if (StringUtils.isEmpty(item.getClockId())){//缺卡
                        tvTime1.setText("缺卡");
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                        tvType1.setText("补卡");
                        // setFlags replaces every paint flag rather than adding one, which is why
                        // anti-aliasing is switched back on right after.
                        tvType1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                        tvType1.getPaint().setAntiAlias(true);//抗锯齿
                        tvType1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                        tvType1.setBackground(mContext.getResources().getDrawable(R.color.base_transparent));
                    }else {
                        // A recorded clock shows its time underlined in the accent colour, with
                        // the action text in white on the rounded drawable.
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                        tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                        tvTime1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                        tvTime1.getPaint().setAntiAlias(true);//抗锯齿
                        tvType1.setText("补卡");
                        tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1s_12dp));
                    }
                    helper.getView(R.id.lin_type1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // helper.getPosition() is evaluated when the tap happens, not when the
                            // row is bound, while item is the object bound in this call.
                            iAdapter.myOnClick(helper.getPosition(),item);
                        }
                    });
                } else {
                    if (StringUtils.isEmpty(item.getClockId())) {//没有补卡权限且无打卡记录时隐藏
                        // INVISIBLE rather than GONE keeps the hidden action text's space in the
                        // layout.
                        tvType1.setVisibility(View.INVISIBLE);
                    } else {
                        tvType1.setVisibility(View.VISIBLE);
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                        tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                        tvTime1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                        tvTime1.getPaint().setAntiAlias(true);//抗锯齿
                        tvType1.setText("补卡");
                        tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1s_12dp));
                        helper.getView(R.id.lin_type1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iAdapter.myOnClick(helper.getPosition(),item);
                            }
                        });
                    }
                }
            } else {
                // In this mode a missing clock is never tappable. The time slot shows the missing
                // label only when the item has add-clock permission; otherwise it shows the raw
                // clock time in grey.
                if (StringUtils.isEmpty(item.getClockId())) {//缺卡
                    tvType1.setVisibility(View.INVISIBLE);
                    if (item.isCanAddClock()) {//有打卡点补卡权限
                        tvTime1.setText("缺卡");
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                    } else {
                        tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
                    }
                    tvType1.setText("补卡");
                    tvType1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                    tvType1.getPaint().setAntiAlias(true);//抗锯齿
                    tvType1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                    tvType1.setBackground(mContext.getResources().getDrawable(R.color.base_transparent));
                } else {
                    // A recorded clock looks and behaves the same as in the other mode: accent
                    // time, white action text and a tappable row.
                    tvType1.setVisibility(View.VISIBLE);
                    tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                    tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                    tvTime1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                    tvTime1.getPaint().setAntiAlias(true);//抗锯齿
                    tvType1.setText("补卡");
                    tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1s_12dp));
                    helper.getView(R.id.lin_type1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iAdapter.myOnClick(helper.getPosition(),item);
                        }
                    });
                }
            }
        } else {
            // The second layout applies the same decisions as above to the ids ending in s, with
            // its own divider rule.
            helper.getView(R.id.lin_type1).setVisibility(View.GONE);
            helper.getView(R.id.lin_type2).setVisibility(View.VISIBLE);
            View viewLine = helper.getView(R.id.view_lines);
            // The divider shows on odd 1-based positions starting with the first row, so positions
            // 0, 2 and 4 show it. The others use INVISIBLE, so the divider still takes its space.
            if (((helper.getPosition() + 1) % 2) != 0) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.INVISIBLE);
            }
            String nodeStr = "";
            if (StringUtils.equals("1", item.getClockNode())) {
                nodeStr = "上班";
            } else if (StringUtils.equals("2", item.getClockNode())) {
                nodeStr = "下班";
            } else if (StringUtils.equals("0", item.getClockNode())) {
                nodeStr = "签到";
            }
            helper.setText(R.id.tv_c1s, nodeStr);
            TextView tvType1 = helper.getView(R.id.tv_type1s);
            TextView tvTime1 = (TextView) helper.getView(R.id.tv_time1s);
            tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
            tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
            helper.getView(R.id.lin_type2).setOnClickListener(null);
            if (!infoTag) {
                if (item.isCanAddClock()) {//有打卡点补卡权限
                    tvType1.setVisibility(View.VISIBLE);
                    // The listener is attached before the missing/recorded split, so with
                    // permission the row is tappable in both cases, as in the first layout.
                    helper.getView(R.id.lin_type2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iAdapter.myOnClick(helper.getPosition(),item);
                        }
                    });
                    if (StringUtils.isEmpty(item.getClockId())){//缺卡
                        tvTime1.setText("缺卡");
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                        tvType1.setText("补卡");
                        tvType1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                        tvType1.getPaint().setAntiAlias(true);//抗锯齿
                        tvType1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                        tvType1.setBackground(mContext.getResources().getDrawable(R.color.base_transparent));
                    }else {
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                        tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                        tvTime1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                        tvTime1.getPaint().setAntiAlias(true);//抗锯齿
                        tvType1.setText("补卡");
                        tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1s_12dp));
                    }
                } else {
                    if (StringUtils.isEmpty(item.getClockId())) {//没有补卡权限且无打卡记录时隐藏
                        tvType1.setVisibility(View.INVISIBLE);
                    } else {
                        tvType1.setVisibility(View.VISIBLE);
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                        tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                        tvTime1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                        tvTime1.getPaint().setAntiAlias(true);//抗锯齿
                        tvType1.setText("补卡");
                        tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1s_12dp));
                    }
                }
            } else {
                if (StringUtils.isEmpty(item.getClockId())) {//缺卡
                    if (item.isCanAddClock()) {//有打卡点补卡权限
                        tvTime1.setText("缺卡");
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                    } else {
                        tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                        tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
                    }
                    tvType1.setText("补卡");
                    tvType1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                    tvType1.getPaint().setAntiAlias(true);//抗锯齿
                    tvType1.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
                    tvType1.setBackground(mContext.getResources().getDrawable(R.color.base_transparent));
                    // Unlike the first layout, which uses INVISIBLE here, GONE frees the action
                    // text's space entirely.
                    tvType1.setVisibility(View.GONE);
                } else {
                    tvType1.setVisibility(View.VISIBLE);
                    tvTime1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                    tvTime1.setText(StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
                    tvTime1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
                    tvTime1.getPaint().setAntiAlias(true);//抗锯齿
                    tvType1.setText("补卡");
                    tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1s_12dp));
                    helper.getView(R.id.lin_type2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iAdapter.myOnClick(helper.getPosition(),item);
                        }
                    });
                }
            }
        }
    }
}
