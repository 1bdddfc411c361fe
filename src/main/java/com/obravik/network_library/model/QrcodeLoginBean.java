/*
 * Holds three strings: an operation type, a unique code and a system code; none has a setter, so
 * only deserialization or reflection fills them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class QrcodeLoginBean implements Serializable {
    private String operationType;
    private String uniqueCode;
    private String webSystemCode;

    public String getOperationType() {
        return operationType;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getWebSystemCode() {
        return webSystemCode;
    }
}
