/*
 * Binds work-item rows of a maintenance order into adapter_order_project. The item type is
 * generic: convert fills the views from either of two item bean types in MaintainDetailBean.
 * isDirect "1" blanks the hours and amount columns but keeps their space, and it also reveals the
 * actual unit price for in-contract items. The bottom bar's visibility is derived from the
 * contract and unit-price sections after they are set, and repairType "1" then overrides it.
 * Tapping a title that has repeat records opens a dialog, and choosing an entry routes to that
 * order's detail screen.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonListDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainDetailBean;
import com.obravik.network_library.model.maintain.RepeatBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 项目Adapter
 */
public class OrderProjectAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    /**
     * Holds the repeat-order dialog most recently shown, so a new tap can dismiss it before
     * opening another.
     */
    private CommonListDialog commonListDialog;
    /**
     * Compared only against "1". This controls the hours and amount columns and the unit-price
     * section.
     */
    private String isDirect;
    /**
     * Defaults to "0". Only "1" hides the two sections and the bottom bar at the end of convert.
     */
    private String repairType = "0";

    public OrderProjectAdapter() {
        super(R.layout.adapter_order_project);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        // Rows are numbered from 1, so the item at adapter position 0 shows "1".
        helper.setText(R.id.tv_num, "" + (helper.getBindingAdapterPosition() + 1));
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_Cost = helper.getView(R.id.tv_cost);
        LinearLayout timeLinearLayout = helper.getView(R.id.timeLinearLayout);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAttribute = helper.getView(R.id.tv_attribute);
        LinearLayout moneyLinearLayout = helper.getView(R.id.moneyLinearLayout);
        TextView tvMoney = helper.getView(R.id.tv_money);
        LinearLayout bottomLinearLayout = helper.getView(R.id.bottomLinearLayout);
        LinearLayout contractTypeLinearLayout = helper.getView(R.id.contractTypeLinearLayout);
        TextView contractTypeTextView = helper.getView(R.id.contractTypeTextView);
        LinearLayout unitPriceLinearLayout = helper.getView(R.id.unitPriceLinearLayout);
        TextView unitPriceTextView = helper.getView(R.id.unitPriceTextView);
        // INVISIBLE keeps the columns' space, unlike GONE, so the row layout does not shift when
        // isDirect is "1".
        if (TextUtils.equals(isDirect, "1")) {
            timeLinearLayout.setVisibility(View.INVISIBLE);
            moneyLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            timeLinearLayout.setVisibility(View.VISIBLE);
            moneyLinearLayout.setVisibility(View.VISIBLE);
        }
        // Stays empty for an item of any other type, which hides the remark row below.
        String feeRemark = "";
        if (item instanceof MaintainDetailBean.MaintainItemListBean) {
            MaintainDetailBean.MaintainItemListBean bean = (MaintainDetailBean.MaintainItemListBean) item;
            feeRemark = bean.getFeeRemark();
            tvTitle.setText(StrUtil.getDefaultValue(bean.getTypeName()));
            tv_Cost.setText(StrUtil.getDefaultValue(bean.getPrice(),"0.00"));
            unitPriceTextView.setText(StrUtil.getDefaultValue(bean.getActualPrice(),"0.00"));
            // Work hours get "0" as the fallback, while the price fields get "0.00".
            tvTime.setText(StrUtil.getDefaultValue(bean.getWorkHour(), "0"));
            // Maps the platform code to a label: "0" means platform and "1" means self-built. Null
            // or any other code leaves the attribute blank.
            String platformType = "";
            if (bean.getPlatformType() != null) {
                if (bean.getPlatformType().equals("0")) {
                    platformType = "平台";
                } else if (bean.getPlatformType().equals("1")) {
                    platformType = "自建";
                }
            }
            tvAttribute.setText(platformType);
            tvMoney.setText(StrUtil.getDefaultValue(bean.getWorkHourPrice(),"0.00"));
            // Both sections are hidden before the check, so a recycled row shows them only when
            // this item qualifies.
            contractTypeLinearLayout.setVisibility(View.GONE);
            unitPriceLinearLayout.setVisibility(View.GONE);
            // A null or empty contract type keeps the section hidden. "1" shows in-contract in
            // green, and any other value shows out-of-contract in orange.
            if (!TextUtils.isEmpty(bean.getContractType())) {
                contractTypeLinearLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.getContractType(), "1")) {
                    contractTypeTextView.setText("合同内");
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    // Requires both in-contract and isDirect "1". For example, an out-of-contract
                    // item keeps the unit price hidden even when isDirect is "1".
                    if (TextUtils.equals(isDirect, "1")) {
                        unitPriceLinearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FA541C));
                    contractTypeTextView.setText("合同外");
                }
            }
            helper.setGone(R.id.referencePriceRelativeLayout, !TextUtils.isEmpty(bean.getReferencePrice()));
            helper.setText(R.id.referencePriceTextView, StrUtil.getDefaultValue(bean.getReferencePrice()));
            int repeatFlag = bean.getRepeatFlag();
            List<RepeatBean> repeatBeans = bean.getRepeatList();
            TextView repeatFlagTextView = helper.getView(R.id.repeatFlagTextView);
            setFlag(tvTitle, repeatFlagTextView, repeatFlag, repeatBeans);
        } else if (item instanceof MaintainDetailBean.RepairItemListBean) {
            MaintainDetailBean.RepairItemListBean bean = (MaintainDetailBean.RepairItemListBean) item;
            feeRemark = bean.getFeeRemark();
            tvTitle.setText(StrUtil.getDefaultValue(bean.getTypeName()));
            tv_Cost.setText(StrUtil.getDefaultValue(bean.getPrice(),"0.00"));
            unitPriceTextView.setText(StrUtil.getDefaultValue(bean.getActualPrice(),"0.00"));
            tvTime.setText(StrUtil.getDefaultValue(bean.getWorkHour(), "0"));
            String platformType = "";
            // Checks for emptiness rather than null. Either way, null or empty codes leave the
            // label blank, because neither matches "0" or "1".
            if (!TextUtils.isEmpty(bean.getPlatformType())) {
                if (bean.getPlatformType().equals("0")) {
                    platformType = "平台";
                } else if (bean.getPlatformType().equals("1")) {
                    platformType = "自建";
                }
            }
            tvAttribute.setText(platformType);
            tvMoney.setText(StrUtil.getDefaultValue(bean.getWorkHourPrice(),"0.00"));
            contractTypeLinearLayout.setVisibility(View.GONE);
            unitPriceLinearLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getContractType())) {
                contractTypeLinearLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.getContractType(), "1")) {
                    contractTypeTextView.setText("合同内");
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    if (TextUtils.equals(isDirect, "1")) {
                        unitPriceLinearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FA541C));
                    contractTypeTextView.setText("合同外");
                }
            }
            helper.setGone(R.id.referencePriceRelativeLayout, !TextUtils.isEmpty(bean.getReferencePrice()));
            helper.setText(R.id.referencePriceTextView, StrUtil.getDefaultValue(bean.getReferencePrice()));
            int repeatFlag = bean.getRepeatFlag();
            List<RepeatBean> repeatBeans = bean.getRepeatList();
            TextView repeatFlagTextView = helper.getView(R.id.repeatFlagTextView);
            setFlag(tvTitle, repeatFlagTextView, repeatFlag, repeatBeans);
        }
        // Runs after both sections are set: the bar shows if either one is visible. For example,
        // an out-of-contract item still shows the bar for its contract label.
        if (contractTypeLinearLayout.getVisibility() == View.VISIBLE || unitPriceLinearLayout.getVisibility() == View.VISIBLE) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLinearLayout.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null as empty, so a null remark hides the remark row.
        helper.setText(R.id.feeRemarkTextView, StrUtil.getDefaultValue(feeRemark));
        RelativeLayout feeRemarkRelativeLayout = helper.getView(R.id.feeRemarkRelativeLayout);
        if (TextUtils.isEmpty(feeRemark)) {
            feeRemarkRelativeLayout.setVisibility(View.GONE);
        } else {
            feeRemarkRelativeLayout.setVisibility(View.VISIBLE);
        }

        // The flag passed is true unless repairType is "1", and both sections use the same flag.
        helper.setGone(R.id.oneLinearLayout, !TextUtils.equals(repairType, "1"));
        helper.setGone(R.id.twoLinearLayout, !TextUtils.equals(repairType, "1"));
        // Placed after the bottom-bar decision so repairType "1" overrides it. Moving it above
        // that decision would let the bar be shown again.
        if (TextUtils.equals(repairType, "1")) {
            bottomLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置重复标识
     */
    private void setFlag(TextView tvTitle, TextView repeatFlagTextView, int repeatFlag, List<RepeatBean> repeatBeans) {
        // A repeat flag of 1 turns the title orange and shows the marker. Any other value restores
        // black and hides the marker, which resets recycled rows.
        if (repeatFlag == 1) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF9037));
            repeatFlagTextView.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            repeatFlagTextView.setVisibility(View.GONE);
        }
        // The listener captures this row's repeat list. Without repeat records it is removed, so a
        // recycled title cannot open another row's list.
        if (CollectionUtils.isNotEmpty(repeatBeans)) {
            tvTitle.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showRepeatDialog(OrderProjectAdapter.this, repeatBeans);
                }
            });
        } else {
            tvTitle.setOnClickListener(null);
        }
    }

    /**
     * 嵌套dialog 用户选中该单号
     */
    public static void showRepeatDialog(OrderProjectAdapter orderProjectAdapter, List repeatBeans) {
        // Takes the adapter explicitly and forwards to its showDialog, where that instance's
        // dialog field is kept.
        orderProjectAdapter.showDialog(repeatBeans);
    }

    private void showDialog(List<RepeatBean> repeatBeans) {
        // Dismisses a dialog still open from an earlier tap, so this adapter shows only one repeat
        // list at a time.
        if (this.commonListDialog != null && this.commonListDialog.isShowing()) {
            this.commonListDialog.dismiss();
        }
        // Only a RepeatBean selection navigates. Its id goes to the order detail route as the
        // "ordId" extra.
        this.commonListDialog = new CommonListDialog<>(mContext, repeatBeans, o -> {
            if (o instanceof RepeatBean) {
                RepeatBean repeatBean = (RepeatBean) o;
                ARouter.getInstance().build("/home/maintenanceOrderDetailActivity")
                        .withString("ordId", repeatBean.getId()).
                        navigation(mContext);
            }
        });
        // Without a confirm button, choosing an entry is the dialog's only action.
        this.commonListDialog.setShowConfirm(false)
                .setTitle("请选择查阅工单").show();
    }

    public void setIsDirect(String isDirect) {
        this.isDirect = isDirect;
        // Rebinds every row, because the flag changes column visibility and the unit-price section
        // in each row.
        this.notifyDataSetChanged();
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
        // Rebinds every row, because repairType changes the section and bottom-bar overrides in
        // each row.
        this.notifyDataSetChanged();
    }
}
