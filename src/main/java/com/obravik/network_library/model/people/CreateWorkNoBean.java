/*
 * Carries the single workNo string of a reply; callers can only read it.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class CreateWorkNoBean implements Serializable {
    private String workNo;

    public String getWorkNo() {
        return workNo;
    }
}
