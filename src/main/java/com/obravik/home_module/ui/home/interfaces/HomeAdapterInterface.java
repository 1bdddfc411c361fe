package com.obravik.home_module.ui.home.interfaces;

import android.view.View;

import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;

/**
 * Clicks in the home page adapter, handed to the home fragment. The to-do, to-be-read and
 * person-or-car clicks do nothing unless the fragment overrides them.
 */
public interface HomeAdapterInterface {

    /**
     * 点击人员头像
     */
    void personImageOnClick(PersonCardBean.Person person);

    /**
     * 点击顶部菜单
     */
    void homeTopItemOnClick(HomeTopBean homeTopBean, View view);

    /**
     * 绑定任务车辆
     */
    void bindTaskCarOnClick(GetUserBindVehBean userBindVehBean);

    /**
     * 选择车牌号
     */
    void selectCarNumberOnClick();

    /**
     * 打卡
     */
    void doCardOnClick();

    /**
     * 日常运营
     */
    void dailyOperationsOnClick();

    /**
     * 待阅
     */
    default void toBeReadOnClick(GetProcessPerusalMethodBean getProcessPerusalMethodBean) {
    }

    /**
     * 切换人员或车辆
     */
    default void selectPersonOrCarOnClick(boolean canChange) {
    }

    /**
     * 待办处理
     */
    default void toDoDealOnClick(int position, ProcessCenterListBean processCenterList) {
    }
}
