package com.obravik.network_library.model.message;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetHomePageMsgTotalCountMethodBean implements Serializable {
}
