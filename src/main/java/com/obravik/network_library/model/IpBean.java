/*
 * Name and address pair with no setters. Its constructor copies name into both name and dictname,
 * so the two getters always return the same value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class IpBean implements Serializable {
    private String address;
    private String dictname;
    private String name;

    /**
     * For example, new IpBean("A", "B") gives getName() and getDictname() both "A", and
     * getAddress() "B".
     */
    public IpBean(String name, String address) {
        this.name = name;
        this.dictname = name;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getDictname() {
        return dictname;
    }

    public String getName() {
        return name;
    }
}
