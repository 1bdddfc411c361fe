/*
 * Pairs a display name with an int icon value; both are fixed at construction.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 分享面板的一项：名称与图标
 */
public class ChatBean implements Serializable {
    private String name;
    /**
     * Plain int, so it defaults to 0 where no value is set.
     */
    private int icon;

    public ChatBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
