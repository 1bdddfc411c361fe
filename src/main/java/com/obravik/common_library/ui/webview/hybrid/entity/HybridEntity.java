package com.obravik.common_library.ui.webview.hybrid.entity;

/**
 * The bridge's message envelope (uuid, type, data) under the name the web screens use; the fields
 * live in com.obravik.web.bean.HybridEntity.
 */
public class HybridEntity<T> extends com.obravik.web.bean.HybridEntity<T> {

    public HybridEntity() {
    }

    public HybridEntity(String uuid, T data) {
        super(uuid, data);
    }
}
