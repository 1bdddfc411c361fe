/*
 * Describes one selectable entry with an id, a name and a checked flag that callers toggle through
 * the setter.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class PeopleListBean implements Serializable {
    private String id;
    private String name;
    /**
     * Defaults to false, so a newly built entry reads as unchecked until setChecked(true) is
     * called.
     */
    private boolean checked;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
