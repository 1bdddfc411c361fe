/*
 * Holds one contract lock comparison item as a description and a code.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

/**
 * Description:合同锁对比项实体类
 */
public class GetContractLockContrastBean implements Serializable {

    private String sdDesc;
    private String sdCode;

    /**
     * Declared explicitly because adding the two-argument constructor removes Java's implicit
     * default one.
     */
    public GetContractLockContrastBean() {
    }

    public String getSdCode() {
        return sdCode;
    }

    public String getSdDesc() {
        return sdDesc;
    }

    public void setSdCode(String sdCode) {
        this.sdCode = sdCode;
    }

    public void setSdDesc(String sdDesc) {
        this.sdDesc = sdDesc;
    }

    /**
     * Argument order is description, then code; swapping them still compiles since both are
     * Strings.
     */
    public GetContractLockContrastBean(String sdDesc, String sdCode) {
        this.sdDesc = sdDesc;
        this.sdCode = sdCode;
    }
}
