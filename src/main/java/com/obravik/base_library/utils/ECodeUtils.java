package com.obravik.base_library.utils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口报文编码。请求：整个参数表转成JSON文本后编码，作为 "datas" 一项发送；
 * 应答：服务器把JSON文本编码后放在 "datas" 中，由 deciphering 还原成JSON文本
 * (见 Api.MyInterceptor)。编码为 UTF-8 文本的 URL 安全 Base64，无换行、无填充。
 */
public class ECodeUtils {

    /**
     * 请求与应答里装编码内容的键
     */
    public static final String KEY = "datas";

    private static final int FLAGS = Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING;

    /**
     * 编码请求参数
     *
     * @param params 参数表
     * @return 只含 "datas" 一项的参数表，其值为编码后的参数JSON
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> encryptionCode(Map<String, ?> params) {
        String json = new Gson().toJson(params == null ? new HashMap<String, Object>() : params);
        Map<String, T> result = new HashMap<>();
        result.put(KEY, (T) encode(json));
        return result;
    }

    /**
     * 编码已写成JSON文本的请求参数
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> encryptionCode(String json) {
        Map<String, T> result = new HashMap<>();
        result.put(KEY, (T) encode(json));
        return result;
    }

    /**
     * 还原应答中的 datas
     *
     * @param datas 编码后的文本
     * @return JSON文本
     */
    public static String deciphering(String datas) {
        return new String(Base64.decode(datas, FLAGS), StandardCharsets.UTF_8);
    }

    /**
     * 把文本编码成 datas 的形式
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }
}
