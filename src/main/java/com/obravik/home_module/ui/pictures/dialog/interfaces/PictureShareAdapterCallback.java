/*
 * The adapter uses this callback to report the position of a photo it has deleted.
 */
package com.obravik.home_module.ui.pictures.dialog.interfaces;

/**
 * 描述:       adapter回调输出
 */
public interface PictureShareAdapterCallback {
    void delete(int position);
}
