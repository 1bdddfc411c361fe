package com.obravik.base_library.utils;

/**
 * 全局常量
 */
public class Consts {

    /**
     * 服务器地址，只在本地没有保存地址(SPUtils "ip_address" 的 "ip")时使用。
     * 产品服务器的地址不在本工程中，这里指向本机；登录前选择环境时会改写它。
     */
    public static String HOST = "http://localhost:8080";

    /**
     * 友盟统计的AppKey与渠道；AppKey 随发布配置提供，本工程中为空
     */
    public static final String UM_KEY = "";
    public static final String UM_CHANNEL = "official";
}
