/*
 * Subclass of GridImageAdapter that passes the context, media list and add-picture listener
 * straight to it and adds no behaviour of its own.
 */
package com.obravik.common_library.adapters.upload;

import android.content.Context;

import com.obravik.network_library.model.LocalMedia;

import java.util.List;

/**
 * 打卡照片的宫格：与 GridImageAdapter 相同（添加、预览、删除），打卡页只放一张
 */
public class ClockInImageAdapter extends GridImageAdapter {

    public ClockInImageAdapter(Context context, List<LocalMedia> list, onAddPicClickListener mAddPicClickListener) {
        super(context, list, mAddPicClickListener);
    }
}
