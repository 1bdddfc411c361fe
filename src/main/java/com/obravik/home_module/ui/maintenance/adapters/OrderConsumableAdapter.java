/*
 * Binds consumable-material rows of a maintenance order into adapter_order_consumable. The item
 * type is generic: convert recognises two material bean types from MaintainDetailBean and fills
 * the same views from either. Items of any other type get only their row number and a hidden
 * remark. The caller sets two adapter-wide flags, isDirect and repairType, which decide which
 * price and layout sections show, and each setter rebinds all rows. Tapping a title that has
 * repeat records opens a list dialog, and choosing an entry opens that order's detail screen
 * through ARouter.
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
 * 消耗品Adapter
 */
public class OrderConsumableAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    /**
     * Holds the repeat-order dialog most recently shown, so a new tap can dismiss it before
     * opening another.
     */
    private CommonListDialog commonListDialog;
    /**
     * Only the value "1" matters here. With "1", in-contract rows also show the actual unit price.
     */
    private String isDirect;
    /**
     * Defaults to "0". Only "1" changes the layout, through the visibility overrides at the end of
     * convert.
     */
    private String repairType = "0";

    public OrderConsumableAdapter() {
        super(R.layout.adapter_order_consumable);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        // Rows are numbered from 1, so the item at adapter position 0 shows "1".
        helper.setText(R.id.tv_num, "" + (helper.getBindingAdapterPosition() + 1));
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvCost = helper.getView(R.id.tv_cost);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvAttribute = helper.getView(R.id.tv_attribute);
        TextView tvBrand = helper.getView(R.id.tv_brand);
        LinearLayout unitPriceLayout = helper.getView(R.id.unitPriceLinearLayout);
        TextView unitPriceTextView = helper.getView(R.id.unitPriceTextView);
        // The unit-price and contract-type sections start hidden on every bind and the branches
        // below only reveal them. A recycled row therefore never keeps an earlier row's state.
        unitPriceLayout.setVisibility(View.GONE);
        LinearLayout contractTypeLayout = helper.getView(R.id.contractTypeLinearLayout);
        TextView contractTypeTextView = helper.getView(R.id.contractTypeTextView);
        contractTypeLayout.setVisibility(View.GONE);
        // Stays empty for an item of any other type, which hides the remark row below.
        String feeRemark = "";
        if (item instanceof MaintainDetailBean.MaintainMaterialListBean) {
            MaintainDetailBean.MaintainMaterialListBean bean = (MaintainDetailBean.MaintainMaterialListBean) item;
            feeRemark = bean.getFeeRemark();
            tvTitle.setText(StrUtil.getDefaultValue(bean.getMaterialName()));
            tvCount.setText(StrUtil.getDefaultValue(bean.getMaterialQuantity()));
            tvCost.setText(StrUtil.getDefaultValue(bean.getSinglePrice(),"0.00"));
            tvMoney.setText(StrUtil.getDefaultValue(bean.getTotalPrice(),"0.00"));
            unitPriceTextView.setText(StrUtil.getDefaultValue(bean.getActualPrice(),"0.00"));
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
            tvBrand.setText(StrUtil.getDefaultValue(bean.getMaterialBrand()));
            // A null or empty contract type keeps the contract section hidden. "1" marks the row
            // in-contract in green, and any other non-empty value marks it out-of-contract in
            // orange.
            if (!TextUtils.isEmpty(bean.getContractType())) {
                contractTypeLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.getContractType(), "1")) {
                    contractTypeTextView.setText("合同内");
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    // The actual unit price shows only when the row is in-contract and isDirect is
                    // "1". For example, contract type "2" with isDirect "1" still keeps it hidden.
                    if (TextUtils.equals(isDirect, "1")) {
                        unitPriceLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FA541C));
                    contractTypeTextView.setText("合同外");
                }
            }
            // The flag passed is true exactly when the bean has a non-empty reference price.
            helper.setGone(R.id.referencePriceRelativeLayout, !TextUtils.isEmpty(bean.getReferencePrice()));
            helper.setText(R.id.referencePriceTextView, StrUtil.getDefaultValue(bean.getReferencePrice()));
            int repeatFlag = bean.getRepeatFlag();
            List<RepeatBean> repeatBeans = bean.getRepeatList();
            TextView repeatFlagTextView = helper.getView(R.id.repeatFlagTextView);
            // Applies the repeat highlight and the tap-to-list behaviour to this row's title.
            setFlag(tvTitle, repeatFlagTextView, repeatFlag, repeatBeans);
            helper.setText(R.id.supplierNameTextView, StrUtil.getDefaultValue(bean.getSupplierName()));
            helper.setText(R.id.materialSpecificationTextView, StrUtil.getDefaultValue(bean.getMaterialSpecification()));
            helper.setText(R.id.materialCodingTextView, StrUtil.getDefaultValue(bean.getMaterialCoding()));
        } else if (item instanceof MaintainDetailBean.RepairMaterialListBean) {
            MaintainDetailBean.RepairMaterialListBean bean = (MaintainDetailBean.RepairMaterialListBean) item;
            feeRemark = bean.getFeeRemark();
            tvTitle.setText(StrUtil.getDefaultValue(bean.getMaterialName()));
            tvCount.setText(StrUtil.getDefaultValue(bean.getMaterialQuantity()));
            tvCost.setText(StrUtil.getDefaultValue(bean.getSinglePrice(),"0.00"));
            unitPriceTextView.setText(StrUtil.getDefaultValue(bean.getActualPrice(),"0.00"));
            tvMoney.setText(StrUtil.getDefaultValue(bean.getTotalPrice(),"0.00"));
            String platformType = "";
            if (bean.getPlatformType() != null) {
                if (bean.getPlatformType().equals("0")) {
                    platformType = "平台";
                } else if (bean.getPlatformType().equals("1")) {
                    platformType = "自建";
                }
            }
            tvAttribute.setText(platformType);
            tvBrand.setText(StrUtil.getDefaultValue(bean.getMaterialBrand()));
            // These repeat the hidden state set at the top of convert before the contract type is
            // checked.
            contractTypeLayout.setVisibility(View.GONE);
            unitPriceLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getContractType())) {
                contractTypeLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.getContractType(), "1")) {
                    contractTypeTextView.setText("合同内");
                    contractTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    if (TextUtils.equals(isDirect, "1")) {
                        unitPriceLayout.setVisibility(View.VISIBLE);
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
            helper.setText(R.id.supplierNameTextView, StrUtil.getDefaultValue(bean.getSupplierName()));
            helper.setText(R.id.materialSpecificationTextView, StrUtil.getDefaultValue(bean.getMaterialSpecification()));
            helper.setText(R.id.materialCodingTextView, StrUtil.getDefaultValue(bean.getMaterialCoding()));
        }
        helper.setText(R.id.feeRemarkTextView, StrUtil.getDefaultValue(feeRemark));
        RelativeLayout feeRemarkRelativeLayout = helper.getView(R.id.feeRemarkRelativeLayout);
        // TextUtils.isEmpty treats null as empty, so a null remark also hides the row.
        if (TextUtils.isEmpty(feeRemark)) {
            feeRemarkRelativeLayout.setVisibility(View.GONE);
        } else {
            feeRemarkRelativeLayout.setVisibility(View.VISIBLE);
        }
        // Runs after the per-item binding, so it overrides visibility chosen above, including the
        // contract section. With any other repairType these five sections are not touched here.
        if (TextUtils.equals(repairType, "1")) {
            helper.setGone(R.id.self1LinearLayout, true);
            helper.setGone(R.id.self2LinearLayout, true);
            helper.setGone(R.id.twoLinearLayout, false);
            helper.setGone(R.id.threeLinearLayout, false);
            helper.setGone(R.id.contractTypeLinearLayout, false);
        }
    }

    /**
     * 设置重复标识
     */
    private void setFlag(TextView tvTitle, TextView repeatFlagTextView, int repeatFlag, List<RepeatBean> repeatBeans) {
        // A repeat flag of 1 shows the marker and turns the title orange. Any other value hides
        // the marker and restores black, which resets recycled rows.
        if (repeatFlag == 1) {
            repeatFlagTextView.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF9037));
        } else {
            repeatFlagTextView.setVisibility(View.GONE);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        // The listener captures this row's repeat list. Without repeat records it is removed, so a
        // recycled title cannot open another row's list.
        if (CollectionUtils.isNotEmpty(repeatBeans)) {
            tvTitle.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showRepeatDialog(OrderConsumableAdapter.this, repeatBeans);
                }
            });
        } else {
            tvTitle.setOnClickListener(null);
        }
    }

    /**
     * 弹窗提示用户
     */
    public static void showRepeatDialog(OrderConsumableAdapter orderConsumableAdapter, List repeatBeans) {
        // Takes the adapter explicitly and forwards to its showDialog, where that instance's
        // dialog field is kept.
        orderConsumableAdapter.showDialog(repeatBeans);
    }

    private void showDialog(List<RepeatBean> repeatBeans) {
        // Dismisses a dialog still open from an earlier tap, so this adapter shows only one repeat
        // list at a time.
        if (this.commonListDialog != null && this.commonListDialog.isShowing()) {
            this.commonListDialog.dismiss();
        }
        // The selection callback receives any object but only navigates for a RepeatBean. It
        // passes that bean's id as the "ordId" extra to the order detail route.
        this.commonListDialog = new CommonListDialog<>(mContext, repeatBeans, o -> {
            if (o instanceof RepeatBean) {
                RepeatBean repeatBean = (RepeatBean) o;
                ARouter.getInstance().build("/home/maintenanceOrderDetailActivity")
                        .withString("ordId", repeatBean.getId()).
                        navigation(mContext);
            }
        });
        // The dialog has no confirm button, so choosing an entry is its only action. The title
        // asks the user to pick an order to view.
        this.commonListDialog.setShowConfirm(false)
                .setTitle("请选择查阅工单").show();
    }

    public void setIsDirect(String isDirect) {
        this.isDirect = isDirect;
        // Rebinds every row, because the flag changes each row's unit-price visibility.
        this.notifyDataSetChanged();
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
        // Rebinds every row, because repairType changes the section overrides at the end of
        // convert.
        this.notifyDataSetChanged();
    }
}
