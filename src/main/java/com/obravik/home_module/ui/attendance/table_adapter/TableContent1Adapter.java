/*
 * Binds each daily clock statistics row into a TableLinearlayout and stripes rows by position. A
 * row click is forwarded to the callback given at construction. GoRecordInterface lets a caller
 * implement only go(), because its default method routes the callback's click into go().
 */
package com.obravik.home_module.ui.attendance.table_adapter;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.table_adapter.interfaces.TableContentAdapterCallback;
import com.obravik.home_module.ui.attendance.widget.TableLinearlayout;
import com.obravik.home_module.ui.attendance.widget.interfaces.TableLinearlayoutClickCallback;
import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;

public class TableContent1Adapter extends MyBaseQuickAdapter<GetClockDailyStatisticsListBean, MyBaseViewHolder> {

    /**
     * 点击一行去看该人员的打卡记录
     */
    public interface GoRecordInterface extends TableContentAdapterCallback {
        /**
         * Receives the clicked row's bean, reached through the default method below.
         */
        void go(GetClockDailyStatisticsListBean contentBean);

        @Override
        default void getClockDailyStatisticsListBeanClick(GetClockDailyStatisticsListBean clockDailyStatisticsListBean) {
            go(clockDailyStatisticsListBean);
        }
    }

    /**
     * Set once in the constructor and may be null, in which case row clicks are dropped.
     */
    private TableContentAdapterCallback tableContentAdapterCallback;
    public TableContent1Adapter(TableContentAdapterCallback tableContentAdapterCallback) {
        super(R.layout.home_item_table_content1);
        this.tableContentAdapterCallback = tableContentAdapterCallback;
    }

    @Override
    public void convert(MyBaseViewHolder holder, GetClockDailyStatisticsListBean item) {
        TableLinearlayout tableLinearLayout = holder.getView(R.id.tableLinearLayout);
        tableLinearLayout.setValues(item);

        // Even positions get white and odd ones F9F9F9, so row 0 is white and row 1 grey.
        // NO_POSITION (-1) gives -1 % 2 == -1 in Java and lands in the grey branch.
        int itemPosition = holder.getBindingAdapterPosition();
        if(itemPosition%2==0){
            tableLinearLayout.setBackgroundResource(R.color.base_white);
        }else{
            tableLinearLayout.setBackgroundResource(R.color.base_color_F9F9F9);
        }

        // A fresh listener is set on every bind, so a recycled row view does not keep the listener
        // from the row it showed before.
        tableLinearLayout.setTableLinearlayoutClickCallback(new TableLinearlayoutClickCallback() {
            @Override
            public void onItemClick(GetClockDailyStatisticsListBean clockDailyStatisticsListBean) {
                if(tableContentAdapterCallback!=null){
                    tableContentAdapterCallback.getClockDailyStatisticsListBeanClick(clockDailyStatisticsListBean);
                }
            }
        });
    }
}
