package com.obravik.message_module.ui.overtimephotos.adapters.interfaces;

import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

/**
 * 加班照片勾选回调
 */
public interface OverTimePhotosAdapterOnClickLister {

    /**
     * @param item           被勾选的照片
     * @param position       照片在组内的位置
     * @param parentPosition 组在列表中的位置
     */
    void onItemCheckClick(OvertimeOrgPhotoItemBean item, int position, int parentPosition);
}
