/*
 * Turns the JSON string the page sends for a network request into a flat map. Its keys match
 * getNetData's parameters: uuid, url, method, params, data and headers.
 */
package com.obravik.common_library.saasWeb.bizExt.biz

import com.obravik.common_library.web.utils.WebUtils

object WebUtilsKt {
    /**
     * @param params json String
     */
    fun getCommonMap(params: String): Map<String, Any?> {
        // uuid comes from the outer JSON, while the request itself is read from the nested "data"
        // value.
        val uuid = WebUtils.getValue(params, "uuid")
        val jsonStr = WebUtils.getValue(params, "data")
        val result = mutableMapOf<String, Any?>()
        result["uuid"] = uuid
        // If getParmas returns null, the result holds only uuid.
        WebUtils.getParmas(jsonStr)?.apply {
            result["url"] = getString("url")
            result["method"] = getString("method")
            // Each of params, data and headers is copied into a plain map only when it is present
            // and has keys. Otherwise that key is absent from the result rather than mapped to an
            // empty map. Values are copied without conversion.
            getJSONObject("params")?.apply {
                if (keys.isNotEmpty()) {
                    val map = mutableMapOf<String, Any?>()
                    keys.forEach { key ->
                        map[key] = get(key)
                    }
                    result["params"] = map
                }
            }
            getJSONObject("data")?.apply {
                if (keys.isNotEmpty()) {
                    val map = mutableMapOf<String, Any?>()
                    keys.forEach { key ->
                        map[key] = get(key)
                    }
                    result["data"] = map
                }
            }
            getJSONObject("headers")?.apply {
                if (keys.isNotEmpty()) {
                    val map = mutableMapOf<String, Any?>()
                    keys.forEach { key ->
                        map[key] = get(key)
                    }
                    result["headers"] = map
                }
            }
        }
        return result
    }
}
