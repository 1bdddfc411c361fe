/*
 * Holds an id and a name with no setters, both null until deserialization or reflection fills
 * them.
 */
package com.obravik.network_library.model.contacts;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetParentOrgBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
