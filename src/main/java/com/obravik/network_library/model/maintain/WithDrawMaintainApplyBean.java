package com.obravik.network_library.model.maintain;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class WithDrawMaintainApplyBean implements Serializable {
}
