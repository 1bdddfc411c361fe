package com.obravik.common_library.ui.webview.hybrid;

import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;

/**
 * Hands the results of the page's native calls back to the page.
 */
public interface HybridListener {

    void onSelectPhoto(HybridEntity entity);

    void onTakePhoto(HybridEntity entity);

    void onHandleEvent(HybridEntity entity);
}
